/*
 * Connects LoginActivity to its layout: each view is looked up by id, cast to its expected type
 * and stored on the activity, and each clickable one calls its handler method. The constructor
 * must run after the layout is set, since every lookup is required to succeed. Clicks pass through
 * debouncing listeners before reaching the activity.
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

/**
 * Binds the login form's fields and routes each button and link to its handler in
 * LoginActivity; the skip link is bound for its click only.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The description string given with each lookup names the field or method, so a missing or
     * wrongly typed view fails with a message saying which binding broke.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        // One local is reused for every clickable view, so each listener goes on the view fetched
        // just before it.
        View view;
        // The two text fields and the checkbox are only stored; no listener is attached to them.
        target.edtemail = Utils.findRequiredViewAsType(source, R.id.edtemail, "field 'edtemail'", EditText.class);
        target.edtpass = Utils.findRequiredViewAsType(source, R.id.edtpass, "field 'edtpass'", EditText.class);
        target.chSave = Utils.findRequiredViewAsType(source, R.id.chSave, "field 'chSave'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btnlogin, "field 'btnlogin' and method 'onClickLogin'");
        target.btnlogin = Utils.castView(view, R.id.btnlogin, "field 'btnlogin'", Button.class);
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls onClickLogin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.btngoogle, "field 'btngoogle' and method 'onClickGoogle'");
        target.btngoogle = Utils.castView(view, R.id.btngoogle, "field 'btngoogle'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGoogle();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnfacebook, "field 'btnfacebook' and method 'onClickFacebook'");
        target.btnfacebook = Utils.castView(view, R.id.btnfacebook, "field 'btnfacebook'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFacebook();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvsignup, "field 'tvsignup' and method 'onTextSignUP'");
        target.tvsignup = Utils.castView(view, R.id.tvsignup, "field 'tvsignup'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextSignUP();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvForgot, "field 'tvForgot' and method 'onForgotClick'");
        target.tvForgot = Utils.castView(view, R.id.tvForgot, "field 'tvForgot'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgotClick();
            }
        });
        // tvSkip is fetched only to attach its listener and is stored on no field of target.
        Utils.findRequiredView(source, R.id.tvSkip, "method 'skipLogin'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipLogin();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
