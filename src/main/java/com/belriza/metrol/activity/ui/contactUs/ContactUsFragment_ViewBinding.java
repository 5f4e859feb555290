/*
 * Assigns the form's three EditText fields and the send button from the inflated view, and throws
 * if an id is missing or has another type. Clicks on the send button are routed to onClickSave.
 */
package com.belriza.metrol.activity.ui.contactUs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.metrol.R;

public class ContactUsFragment_ViewBinding implements Unbinder {

    public ContactUsFragment_ViewBinding(ContactUsFragment contactUsFragment, View view) {

        contactUsFragment.edtEmail = Utils.findRequiredViewAsType(view, R.id.edtEmailContact,
                "field 'edtEmail'", EditText.class);
        contactUsFragment.edtsubject = Utils.findRequiredViewAsType(view, R.id.edtSubject,
                "field 'edtsubject'", EditText.class);
        contactUsFragment.edtMessage = Utils.findRequiredViewAsType(view, R.id.edtmsg,
                "field 'edtMessage'", EditText.class);
        // The button is looked up once as a plain View, so the same instance can be cast into
        // btnsave and given the click listener.
        View view1 = Utils.findRequiredView(view, R.id.btnSend, "field 'btnsave' and method 'onClickSave'");
        contactUsFragment.btnsave = Utils.castView(view1, R.id.btnSend, "field 'btnsave'",
                Button.class);
        // The debouncing listener drops further clicks until the main thread has finished with the
        // current one, so a quick double tap calls onClickSave once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                contactUsFragment.onClickSave();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
