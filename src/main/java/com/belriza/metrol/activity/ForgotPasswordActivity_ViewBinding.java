/*
 * Binds the email field and the forgot button of ForgotPasswordActivity. Button clicks go through
 * a debouncing listener to onForgotClick, so a quick double tap sends one request. A missing view
 * of either id makes the lookup throw when the activity binds.
 */
package com.belriza.metrol.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
    public ForgotPasswordActivity_ViewBinding (final ForgotPasswordActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.btn_forgot, "field 'btnForgot' and method 'onForgotClick'");
        target.btnForgot = Utils.castView(view, R.id.btn_forgot, "field 'btnForgot'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgotClick();
            }
        });
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmailForgot, "field 'edtEmail'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}
