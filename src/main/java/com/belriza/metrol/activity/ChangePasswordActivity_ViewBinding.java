package com.belriza.metrol.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import e.b.b_2;
import e.b.c_2;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity ChangePasswordActivity, View view) {
        ChangePasswordActivity.edtcurrentpass = c_2.b(view, R.id.edtCurrentPass, "field 'edtcurrentpass'", EditText.class);
        ChangePasswordActivity.edtnewpass = c_2.b(view, R.id.edtNewPass, "field 'edtnewpass'", EditText.class);
        ChangePasswordActivity.edtconfpass = c_2.b(view, R.id.edtConfPass, "field 'edtconfpass'", EditText.class);
        View view2 = c_2.a(view, R.id.btn_ChangePass, "field 'btnchangePass' and method 'onChangeClick'");
        ChangePasswordActivity.btnchangePass = c_2.a(view2, R.id.btn_ChangePass, "field 'btnchangePass'", Button.class);
        view2.setOnClickListener(new b_2() {
            @Override
            public void doClick(View view) {
                ChangePasswordActivity.onChangeClick();
            }
        });
        ChangePasswordActivity.linearLayout = c_2.b(view, R.id.currentpassword, "field 'linearLayout'", LinearLayout.class);
        ChangePasswordActivity.tvtitle = c_2.b(view, R.id.tvtitlePass, "field 'tvtitle'", TextView.class);
    }
}
