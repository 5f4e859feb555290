/*
 * Connects the registration layout to RegistrationActivity. Each view is looked up in source by id
 * and stored into a field of the target, and clickable views get a listener that calls the
 * matching target method. Listeners are ButterKnife DebouncingOnClickListeners, which filter rapid
 * repeated clicks. Each required lookup throws if its id is missing from the layout, and the
 * quoted text names the field or method in that error message.
 */
package com.belriza.metrol.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegistrationActivity_ViewBinding implements Unbinder {
    public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
        target.edtname = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtname'", EditText.class);
        target.edtemails = Utils.findRequiredViewAsType(source, R.id.edtEmails, "field 'edtemails'", EditText.class);
        target.edtphone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtphone'", EditText.class);
        target.edtpwd = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'edtpwd'", EditText.class);
        // The register button is looked up once as a plain View, so the same instance both fills
        // btnRegister and receives the click listener.
        View registerView = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClickRegister'");
        target.btnRegister = Utils.castView(registerView, R.id.btn_register, "field 'btnRegister'", Button.class);
        registerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewClick) {
                target.onClickRegister();
            }
        });
        // The sign-in text view is bound as a field and also forwards its clicks to onSignInClick.
        View signInView = Utils.findRequiredView(source, R.id.tvSignin, "field 'tvsignin' and method 'onSignInClick'");
        target.tvsignin = Utils.castView(signInView, R.id.tvSignin, "field 'tvsignin'", TextView.class);
        signInView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewClick) {
                target.onSignInClick();
            }
        });

        // The skip link follows the same pattern as sign-in, filling tvskip and forwarding clicks
        // to onSkipClick.
        View skipView = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvskip' and method 'onSkipClick'");
        target.tvskip = Utils.castView(skipView, R.id.tvSkip, "field 'tvskip'", TextView.class);
        skipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewClick) {
                target.onSkipClick();
            }
        });
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.chAgree, "field 'checkBox'", CheckBox.class);
        // From here on, the terms text and the Google and Facebook buttons are not kept in fields,
        // and only their click handlers are wired.
        Utils.findRequiredView(source, R.id.tvAgreeTerms, "method 'onTermsButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewClick) {
                target.onTermsButtonClicked();
            }
        });

        Utils.findRequiredView(source, R.id.btn_Google, "method 'onGoogleClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewClick) {
                target.onGoogleClick();
            }
        });
        Utils.findRequiredView(source, R.id.btn_Facebook, "method 'onFacebookClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewClick) {
                target.onFacebookClick();
            }
        });
    }

    /**
     * unbind does nothing, so the target's fields and listeners stay set after unbinding.
     */
    @Override
    public void unbind() {
    }
}
