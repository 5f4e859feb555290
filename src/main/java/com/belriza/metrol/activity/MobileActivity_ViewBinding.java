/*
 * Binds MobileActivity's views by id when ButterKnife.bind finds this class, and wires the send
 * button to onSendClick. Each required lookup throws if its id is missing from the layout.
 */
package com.belriza.metrol.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.hbb20.CountryCodePicker;
import com.belriza.metrol.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MobileActivity_ViewBinding implements Unbinder {

    public MobileActivity_ViewBinding(final MobileActivity target, View view) {

        target.edtmobile = Utils.findRequiredViewAsType(view, R.id.etMobile, "field 'edtmobile'", EditText.class);

        View sendOtpView = Utils.findRequiredView(view, R.id.btnSendOtp, "field 'btnOtp' and method 'onSendClick'");
        target.btnOtp = Utils.castView(sendOtpView, R.id.btnSendOtp, "field 'btnOtp'", Button.class);

        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap starts only one OTP screen.
        sendOtpView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onSendClick();
            }
        });

        target.countryCodePicker = Utils.findRequiredViewAsType(view, R.id.ccp, "field 'countryCodePicker'", CountryCodePicker.class);
    }

    @Override
    public void unbind() {
    }
}
