/*
 * Connects ChatActivity's list, message box, progress bar, post title, call view and eight
 * quick-reply TextViews to its layout, and attaches debounced click listeners. The title, call,
 * image and send views each call their own method on the activity. The eight quick-reply views all
 * share onViewClicked and pass the clicked view, so the activity tells them apart by that
 * argument. The image picker and send controls are looked up only to receive listeners and get no
 * field. Every lookup is required, so a missing id or wrong view type makes binding fail at once.
 */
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
        // A missing rvChat, etMessage or progressbar id throws during binding instead of leaving
        // the field null.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.rvChat, "field 'recyclerView'", RecyclerView.class);
        target.etMessage = Utils.findRequiredViewAsType(view, R.id.etMessage, "field 'etMessage'", EditText.class);
        target.progressbar = Utils.findRequiredViewAsType(view, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        // The post title is both stored as a field and made clickable, so one lookup serves both.
        View postTitleView = Utils.findRequiredView(view, R.id.tvPostTitle, "field 'tvPostTitle' and method 'onPostTitleClicked'");
        target.tvPostTitle = Utils.castView(postTitleView, R.id.tvPostTitle, "field 'tvPostTitle'", TextView.class);
        postTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPostTitleClicked();
            }
        });
        View callView = Utils.findRequiredView(view, R.id.ivcall, "field 'ivCall' and method 'onClickCall'");
        // The ivcall view is cast to TextView, so the layout element there must be a TextView or a
        // subclass or binding fails.
        target.ivCall = Utils.castView(callView, R.id.ivcall, "field 'ivCall'", TextView.class);
        callView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCall();
            }
        });
        // The clicked view itself is handed to onViewClicked; this is how the eight quick replies
        // share one handler.
        View replyOneView = Utils.findRequiredView(view, R.id.tvOne, "field 'tvOne' and method 'onViewClicked'");
        target.tvOne = Utils.castView(replyOneView, R.id.tvOne, "field 'tvOne'", TextView.class);
        replyOneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View replyTwoView = Utils.findRequiredView(view, R.id.tvTwo, "field 'tvTwo' and method 'onViewClicked'");
        target.tvTwo = Utils.castView(replyTwoView, R.id.tvTwo, "field 'tvTwo'", TextView.class);
        replyTwoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View replyThreeView = Utils.findRequiredView(view, R.id.tvThree, "field 'tvThree' and method 'onViewClicked'");
        target.tvThree = Utils.castView(replyThreeView, R.id.tvThree, "field 'tvThree'", TextView.class);
        replyThreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View replyFourView = Utils.findRequiredView(view, R.id.tvFour, "field 'tvFour' and method 'onViewClicked'");
        target.tvFour = Utils.castView(replyFourView, R.id.tvFour, "field 'tvFour'", TextView.class);
        replyFourView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Quick replies five to eight follow the same pattern as one to four, each passing its own
        // view.
        View replyFiveView = Utils.findRequiredView(view, R.id.tvFive, "field 'tvFive' and method 'onViewClicked'");
        target.tvFive = Utils.castView(replyFiveView, R.id.tvFive, "field 'tvFive'", TextView.class);
        replyFiveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View replySixView = Utils.findRequiredView(view, R.id.tvSix, "field 'tvSix' and method 'onViewClicked'");
        target.tvSix = Utils.castView(replySixView, R.id.tvSix, "field 'tvSix'", TextView.class);
        replySixView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View replySevenView = Utils.findRequiredView(view, R.id.tvSeven, "field 'tvSeven' and method 'onViewClicked'");
        target.tvSeven = Utils.castView(replySevenView, R.id.tvSeven, "field 'tvSeven'", TextView.class);
        replySevenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View replyEightView = Utils.findRequiredView(view, R.id.tvEight, "field 'tvEight' and method 'onViewClicked'");
        target.tvEight = Utils.castView(replyEightView, R.id.tvEight, "field 'tvEight'", TextView.class);
        replyEightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The image-picker control is only used for its click, so no field holds it.
        Utils.findRequiredView(view, R.id.ivSelectImage, "method 'openGallery'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openGallery();
            }
        });
        // Sending goes through a debounced listener, so a fast double tap on the send control
        // produces one call.
        Utils.findRequiredView(view, R.id.ivSendMessage, "method 'onSendMesageButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSendMesageButtonClicked();
            }
        });
    }

    /**
     * unbind leaves the fields and listeners in place.
     */
    @Override
    public void unbind() {
    }
}
