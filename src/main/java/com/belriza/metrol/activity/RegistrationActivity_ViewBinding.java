package com.belriza.metrol.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import e.b.b_2;
import e.b.c_2;

/**
 * Wires the registration layout's views and click handlers into the target activity. Every lookup
 * names the field or method it serves, so a view that is missing or has the wrong type can be
 * traced back to its binding.
 */
public class RegistrationActivity_ViewBinding implements Unbinder {
    public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
        target.edtname = c_2.b(source, R.id.edtName, "field 'edtname'", EditText.class);
        target.edtemails = c_2.b(source, R.id.edtEmails, "field 'edtemails'", EditText.class);
        target.edtphone = c_2.b(source, R.id.edtPhone, "field 'edtphone'", EditText.class);
        target.edtpwd = c_2.b(source, R.id.edtPwd, "field 'edtpwd'", EditText.class);
        // Register is bound twice over one view: first as a plain view that takes the click
        // listener, then cast to Button for the field. Both calls must use the same id.
        View childAt = c_2.a(source, R.id.btn_register, "field 'btnRegister' and method 'onClickRegister'");
        target.btnRegister = c_2.a(childAt, R.id.btn_register, "field 'btnRegister'", Button.class);
        // The listener keeps a reference to target, so every click forwards to the activity that
        // was bound here.
        childAt.setOnClickListener(new b_2() {
            @Override
            public void doClick(View viewClick) {
                target.onClickRegister();
            }
        });
        // The sign-in text view is bound as a field and also forwards its clicks to onTextSignUP.
        View childAt2 = c_2.a(source, R.id.tvSignin, "field 'tvsignin' and method 'onTextSignUP'");
        target.tvsignin = c_2.a(childAt2, R.id.tvSignin, "field 'tvsignin'", TextView.class);
        childAt2.setOnClickListener(new b_2() {
            @Override
            public void doClick(View viewClick) {
                target.onTextSignUP();
            }
        });

        View childAt3 = c_2.a(source, R.id.tvSkip, "field 'tvskip' and method 'ontext'");
        target.tvskip = c_2.a(childAt3, R.id.tvSkip, "field 'tvskip'", TextView.class);
        childAt3.setOnClickListener(new b_2() {
            @Override
            public void doClick(View viewClick) {
                target.ontext();
            }
        });
        // The checkbox is bound as a field only. It has no click handler.
        target.checkBox = c_2.b(source, R.id.chAgree, "field 'checkBox'", CheckBox.class);
        // The terms, Google and Facebook views are bound only for their clicks. No field keeps
        // them.
        c_2.a(source, R.id.tvAgreeTerms, "method 'onTermsButtonClicked'").setOnClickListener(new b_2() {
            @Override
            public void doClick(View viewClick) {
                target.onTermsButtonClicked();
            }
        });

        c_2.a(source, R.id.btn_Google, "method 'onGoogleClick'").setOnClickListener(new b_2() {
            @Override
            public void doClick(View viewClick) {
                target.onGoogleClick();
            }
        });
        c_2.a(source, R.id.btn_Facebook, "method 'onFacebookClick'").setOnClickListener(new b_2() {
            @Override
            public void doClick(View viewClick) {
                target.onFacebookClick();
            }
        });
    }
}
