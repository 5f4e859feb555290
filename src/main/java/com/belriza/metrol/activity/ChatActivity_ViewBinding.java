package com.belriza.metrol.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import e.b.b_2;
import e.b.c_2;

public class ChatActivity_ViewBinding implements Unbinder {
    public ChatActivity_ViewBinding(final ChatActivity target, View view) {
        target.recyclerView = c_2.b(view, R.id.rvChat, "field 'recyclerView'", RecyclerView.class);
        target.etMessage = c_2.b(view, R.id.etMessage, "field 'etMessage'", EditText.class);
        target.progressbar = c_2.b(view, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        View view2 = c_2.a(view, R.id.tvPostTitle, "field 'tvPostTitle' and method 'onPostTitleClicked'");
        target.tvPostTitle = c_2.a(view2, R.id.tvPostTitle, "field 'tvPostTitle'", TextView.class);
        view2.setOnClickListener(new b_2() {
            @Override
            public void doClick(View view) {
                target.onPostTitleClicked();
            }
        });
        View view3 = c_2.a(view, R.id.ivcall, "field 'ivCall' and method 'onClickCall'");
        target.ivCall = c_2.a(view3, R.id.ivcall, "field 'ivCall'", TextView.class);
        view3.setOnClickListener(new b_2() {
            @Override
            public void doClick(View view) {
                target.onClickCall();
            }
        });
        View view4 = c_2.a(view, R.id.tvOne, "field 'tvOne' and method 'onViewClicked'");
        target.tvOne = c_2.a(view4, R.id.tvOne, "field 'tvOne'", TextView.class);
        view4.setOnClickListener(new b_2() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view5 = c_2.a(view, R.id.tvTwo, "field 'tvTwo' and method 'onViewClicked'");
        target.tvTwo = c_2.a(view5, R.id.tvTwo, "field 'tvTwo'", TextView.class);
        view5.setOnClickListener(new b_2() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view6 = c_2.a(view, R.id.tvThree, "field 'tvThree' and method 'onViewClicked'");
        target.tvThree = c_2.a(view6, R.id.tvThree, "field 'tvThree'", TextView.class);
        view6.setOnClickListener(new b_2() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view7 = c_2.a(view, R.id.tvFour, "field 'tvFour' and method 'onViewClicked'");
        target.tvFour = c_2.a(view7, R.id.tvFour, "field 'tvFour'", TextView.class);
        view7.setOnClickListener(new b_2() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view8 = c_2.a(view, R.id.tvFive, "field 'tvFive' and method 'onViewClicked'");
        target.tvFive = c_2.a(view8, R.id.tvFive, "field 'tvFive'", TextView.class);
        view8.setOnClickListener(new b_2() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view9 = c_2.a(view, R.id.tvSix, "field 'tvSix' and method 'onViewClicked'");
        target.tvSix = c_2.a(view9, R.id.tvSix, "field 'tvSix'", TextView.class);
        view9.setOnClickListener(new b_2() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view10 = c_2.a(view, R.id.tvSeven, "field 'tvSeven' and method 'onViewClicked'");
        target.tvSeven = c_2.a(view10, R.id.tvSeven, "field 'tvSeven'", TextView.class);
        view10.setOnClickListener(new b_2() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view11 = c_2.a(view, R.id.tvEight, "field 'tvEight' and method 'onViewClicked'");
        target.tvEight = c_2.a(view11, R.id.tvEight, "field 'tvEight'", TextView.class);
        view11.setOnClickListener(new b_2() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        c_2.a(view, R.id.ivSelectImage, "method 'openGallery'").setOnClickListener(new b_2() {
            @Override
            public void doClick(View view) {
                target.openGallery();
            }
        });
        c_2.a(view, R.id.ivSendMessage, "method 'onSendMesageButtonClicked'").setOnClickListener(new b_2() {
            @Override
            public void doClick(View view) {
                target.onSendMesageButtonClicked();
            }
        });
    }
}
