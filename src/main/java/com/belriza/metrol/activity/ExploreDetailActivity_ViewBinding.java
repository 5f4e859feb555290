package com.belriza.metrol.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import e.b.b_2;
import e.b.c_2;

public class ExploreDetailActivity_ViewBinding implements Unbinder {
    public ExploreDetailActivity_ViewBinding (final ExploreDetailActivity target, View source) {
        View view;
        view = c_2.a(source, R.id.ivimgdetail, "field 'imageView' and method 'onClick'");
        target.imageView = c_2.a(view, R.id.ivimgdetail, "field 'imageView'", ImageView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = c_2.a(source, R.id.tvUsNamedetail, "field 'tvname' and method 'onClickName'");
        target.tvname = c_2.a(view, R.id.tvUsNamedetail, "field 'tvname'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void doClick(View p0) {
                target.onClickName();
            }
        });
        target.tvTime = c_2.b(source, R.id.txtTimedetail, "field 'tvTime'", TextView.class);
        target.tvText = c_2.b(source, R.id.txtDiscriptiondetail, "field 'tvText'", TextView.class);
        target.ivPostLike = c_2.b(source, R.id.ivPostLike, "field 'ivPostLike'", ImageView.class);
        target.tvCountLike = c_2.b(source, R.id.tvCountLike, "field 'tvCountLike'", TextView.class);
        target.tvCountComment = c_2.b(source, R.id.tvCountComment, "field 'tvCountComment'", TextView.class);
        view = c_2.a(source, R.id.linearCommentdetail, "field 'linearLayoutComment' and method 'onCommentClick'");
        target.linearLayoutComment = c_2.a(view, R.id.linearCommentdetail, "field 'linearLayoutComment'", LinearLayout.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void doClick(View p0) {
                target.onCommentClick();
            }
        });
        view = c_2.a(source, R.id.linearLayoutLike, "field 'linearLayoutLike' and method 'postLikeUnlike'");
        target.linearLayoutLike = c_2.a(view, R.id.linearLayoutLike, "field 'linearLayoutLike'", LinearLayout.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void doClick(View p0) {
                target.postLikeUnlike();
            }
        });
        target.viewPager = c_2.b(source, R.id.viewpagedetail, "field 'viewPager'", ViewPager.class);
        target.relativeLayoutPost = c_2.b(source, R.id.relavitveImagePost, "field 'relativeLayoutPost'", RelativeLayout.class);
    }
}
