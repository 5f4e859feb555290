/*
 * Connects the profile-details layout to ProfileDetailsActivity's public view fields and routes
 * taps on the chat button to its chatUser method. It runs once from ButterKnife.bind, looks up
 * each view id in the source view and writes it straight into the target's field.
 */
package com.belriza.metrol.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.belriza.metrol.R;

public class ProfileDetailsActivity_ViewBinding implements Unbinder {
    public ProfileDetailsActivity_ViewBinding(ProfileDetailsActivity target, View source) {
        target.pProfileImage = Utils.findRequiredViewAsType(source, R.id.pProfileImage, "field 'pProfileImage'", CircularImageView.class);
        target.pTvUserName = Utils.findRequiredViewAsType(source, R.id.pTvUserName, "field 'pTvUserName'", TextView.class);
        target.pTvGender = Utils.findRequiredViewAsType(source, R.id.pTvGender, "field 'pTvGender'", TextView.class);
        target.pTvAge = Utils.findRequiredViewAsType(source, R.id.pTvAge, "field 'pTvAge'", TextView.class);
        // The id names differ from the field names here: pTvCity goes into userCity, and
        // tvfacebook goes into userFacebook.
        target.userCity = Utils.findRequiredViewAsType(source, R.id.pTvCity, "field 'userCity'", TextView.class);
        target.pRecCep = Utils.findRequiredViewAsType(source, R.id.pRecCep, "field 'pRecCep'", RecyclerView.class);
        target.pTvgoogle = Utils.findRequiredViewAsType(source, R.id.pTvgoogle, "field 'pTvgoogle'", TextView.class);
        target.userFacebook = Utils.findRequiredViewAsType(source, R.id.tvfacebook, "field 'userFacebook'", TextView.class);
        target.pLinearMainSocical = Utils.findRequiredViewAsType(source, R.id.pLinearMainSocical, "field 'pLinearMainSocical'", LinearLayout.class);
        target.pLinearGooleLink = Utils.findRequiredViewAsType(source, R.id.pLinearGooleLink, "field 'pLinearGooleLink'", LinearLayout.class);
        target.pLinearFacebookLink = Utils.findRequiredViewAsType(source, R.id.pLinearFacebookLink, "field 'pLinearFacebookLink'", LinearLayout.class);
        // A single lookup serves both the pBtnChat field and the click handler, so both always
        // refer to the same view.
        View view = Utils.findRequiredView(source, R.id.pBtnChat, "field 'pBtnChat' and method 'chatUser'");
        target.pBtnChat = Utils.castView(view, R.id.pBtnChat, "field 'pBtnChat'", LinearLayout.class);
        // ButterKnife's debouncing listener drops a second click arriving in the same frame, so a
        // double tap starts only one ChatActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.chatUser();
            }
        });
    }

    /**
     * Nothing is released, so the target's fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
