/*
 * Connects ChangePasswordActivity's fields to the views of its layout and routes the change
 * button's clicks to onChangeClick. Each lookup uses a required view, so a layout missing any of
 * these ids fails at bind time instead of leaving a null field.
 */
package com.belriza.metrol.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belriza.metrol.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity ChangePasswordActivity, View view) {
        ChangePasswordActivity.edtcurrentpass = Utils.findRequiredViewAsType(view, R.id.edtCurrentPass, "field 'edtcurrentpass'", EditText.class);
        ChangePasswordActivity.edtnewpass = Utils.findRequiredViewAsType(view, R.id.edtNewPass, "field 'edtnewpass'", EditText.class);
        ChangePasswordActivity.edtconfpass = Utils.findRequiredViewAsType(view, R.id.edtConfPass, "field 'edtconfpass'", EditText.class);
        // The description string is what ends up in the exception message if the id is absent or
        // the cast fails.
        View changePassView = Utils.findRequiredView(view, R.id.btn_ChangePass, "field 'btnchangePass' and method 'onChangeClick'");
        ChangePasswordActivity.btnchangePass = Utils.castView(changePassView, R.id.btn_ChangePass, "field 'btnchangePass'", Button.class);
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a double tap sends one request.
        changePassView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ChangePasswordActivity.onChangeClick();
            }
        });
        ChangePasswordActivity.linearLayout = Utils.findRequiredViewAsType(view, R.id.currentpassword, "field 'linearLayout'", LinearLayout.class);
        ChangePasswordActivity.tvtitle = Utils.findRequiredViewAsType(view, R.id.tvtitlePass, "field 'tvtitle'", TextView.class);
    }

    /**
     * unbind leaves the fields and the click listener in place.
     */
    @Override
    public void unbind() {
    }
}
