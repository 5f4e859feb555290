package com.belriza.metrol.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import e.b.b_2;
import e.b.c_2;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
    public ForgotPasswordActivity_ViewBinding (final ForgotPasswordActivity target, View source) {
        View view;
        view = c_2.a(source, R.id.btn_forgot, "field 'btnForgot' and method 'onForgotClick'");
        target.btnForgot = c_2.a(view, R.id.btn_forgot, "field 'btnForgot'", Button.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void doClick(View p0) {
                target.onForgotClick();
            }
        });
        target.edtEmail = c_2.b(source, R.id.edtEmailForgot, "field 'edtEmail'", EditText.class);
    }
}
