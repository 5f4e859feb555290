/*
 * Connects ExploreDetailActivity's view fields to the views in its layout. Clicks on the avatar,
 * the name, the comment area and the like area go to the matching activity methods.
 * ButterKnife.bind in the activity's onCreate creates it, so it runs after setContentView and
 * before initViews reads the fields.
 */
package com.belriza.metrol.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExploreDetailActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup is required. findRequiredView throws with the description string, which names
     * the field and method, when the id is absent, so a layout missing any of these views stops
     * the screen in onCreate.
     */
    public ExploreDetailActivity_ViewBinding (final ExploreDetailActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.ivimgdetail, "field 'imageView' and method 'onImageClick'");
        target.imageView = Utils.castView(view, R.id.ivimgdetail, "field 'imageView'", ImageView.class);
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap on the like area sends one request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUsNamedetail, "field 'tvname' and method 'onClickName'");
        target.tvname = Utils.castView(view, R.id.tvUsNamedetail, "field 'tvname'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickName();
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.txtTimedetail, "field 'tvTime'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.txtDiscriptiondetail, "field 'tvText'", TextView.class);
        target.ivPostLike = Utils.findRequiredViewAsType(source, R.id.ivPostLike, "field 'ivPostLike'", ImageView.class);
        target.tvCountLike = Utils.findRequiredViewAsType(source, R.id.tvCountLike, "field 'tvCountLike'", TextView.class);
        target.tvCountComment = Utils.findRequiredViewAsType(source, R.id.tvCountComment, "field 'tvCountComment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearCommentdetail, "field 'linearLayoutComment' and method 'onCommentClick'");
        target.linearLayoutComment = Utils.castView(view, R.id.linearCommentdetail, "field 'linearLayoutComment'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayoutLike, "field 'linearLayoutLike' and method 'postLikeUnlike'");
        target.linearLayoutLike = Utils.castView(view, R.id.linearLayoutLike, "field 'linearLayoutLike'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.postLikeUnlike();
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpagedetail, "field 'viewPager'", ViewPager.class);
        // The same view is also looked up by id in initViews, and both assignments give the same
        // view.
        target.relativeLayoutPost = Utils.findRequiredViewAsType(source, R.id.relavitveImagePost, "field 'relativeLayoutPost'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
