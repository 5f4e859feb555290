package com.belriza.metrol.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChatActivity_ViewBinding implements Unbinder {
    public ChatActivity_ViewBinding(final ChatActivity target, View view) {
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.rvChat, "field 'recyclerView'", RecyclerView.class);
        target.etMessage = Utils.findRequiredViewAsType(view, R.id.etMessage, "field 'etMessage'", EditText.class);
        target.progressbar = Utils.findRequiredViewAsType(view, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        View view2 = Utils.findRequiredView(view, R.id.tvPostTitle, "field 'tvPostTitle' and method 'onPostTitleClicked'");
        target.tvPostTitle = Utils.castView(view2, R.id.tvPostTitle, "field 'tvPostTitle'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPostTitleClicked();
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.ivcall, "field 'ivCall' and method 'onClickCall'");
        target.ivCall = Utils.castView(view3, R.id.ivcall, "field 'ivCall'", TextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCall();
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.tvOne, "field 'tvOne' and method 'onViewClicked'");
        target.tvOne = Utils.castView(view4, R.id.tvOne, "field 'tvOne'", TextView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.tvTwo, "field 'tvTwo' and method 'onViewClicked'");
        target.tvTwo = Utils.castView(view5, R.id.tvTwo, "field 'tvTwo'", TextView.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.tvThree, "field 'tvThree' and method 'onViewClicked'");
        target.tvThree = Utils.castView(view6, R.id.tvThree, "field 'tvThree'", TextView.class);
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.tvFour, "field 'tvFour' and method 'onViewClicked'");
        target.tvFour = Utils.castView(view7, R.id.tvFour, "field 'tvFour'", TextView.class);
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view8 = Utils.findRequiredView(view, R.id.tvFive, "field 'tvFive' and method 'onViewClicked'");
        target.tvFive = Utils.castView(view8, R.id.tvFive, "field 'tvFive'", TextView.class);
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view9 = Utils.findRequiredView(view, R.id.tvSix, "field 'tvSix' and method 'onViewClicked'");
        target.tvSix = Utils.castView(view9, R.id.tvSix, "field 'tvSix'", TextView.class);
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view10 = Utils.findRequiredView(view, R.id.tvSeven, "field 'tvSeven' and method 'onViewClicked'");
        target.tvSeven = Utils.castView(view10, R.id.tvSeven, "field 'tvSeven'", TextView.class);
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view11 = Utils.findRequiredView(view, R.id.tvEight, "field 'tvEight' and method 'onViewClicked'");
        target.tvEight = Utils.castView(view11, R.id.tvEight, "field 'tvEight'", TextView.class);
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        Utils.findRequiredView(view, R.id.ivSelectImage, "method 'openGallery'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openGallery();
            }
        });
        Utils.findRequiredView(view, R.id.ivSendMessage, "method 'onSendMesageButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSendMesageButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
