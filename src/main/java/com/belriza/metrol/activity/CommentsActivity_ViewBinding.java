/*
 * Connects CommentsActivity's public view fields to the views with matching ids under the given
 * root view. Utils fails when a required view is missing or has the wrong type.
 * ButterKnife.bind(this) in the activity looks up this class by its name and runs this
 * constructor.
 */
package com.belriza.metrol.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.metrol.R;

public class CommentsActivity_ViewBinding implements Unbinder {
  public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {


    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleComments, "field 'recyclerView'", RecyclerView.class);
    target.edtcomment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtcomment'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.ivSendComment, "field 'imagecomment' and method 'onClickComment'");
    target.imagecomment = Utils.castView(view, R.id.ivSendComment, "field 'imagecomment'", ImageView.class);
    // Taps on the send icon reach onClickComment through a debouncing listener, which ignores
    // rapid repeat taps, so one burst of taps sends the comment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickComment();
      }
    });

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.notfoundComments, "field 'relativeLayout'", RelativeLayout.class);
    target.linearLayout= Utils.findRequiredViewAsType(source, R.id.linearcomment, "field 'linearLayout'", LinearLayout.class);
    target.swipeRefrefreshLayout =  Utils.findRequiredViewAsType(source, R.id.swipeRefrefreshLayout, "field 'swipeRefrefreshLayout'", SwipeRefreshLayout.class);



  }

  @Override
  public void unbind() {

  }
}
