/*
 * Collects an email address, a subject and a message, checks them when the send button is pressed,
 * and posts them with the stored user id through addContact. ButterKnife wires the fields and the
 * click through ContactUsFragment_ViewBinding. initView builds the preferences and dialogs. A
 * SendCallback that carries the fragment and the three values handles the reply and any retry.
 */
package com.belriza.metrol.activity.ui.contactUs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.belriza.metrol.activity.HomeActivity;

import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.prefs.UserPrefs;

public class ContactUsFragment extends Fragment {

    public EditText edtEmail;
    public EditText edtsubject;
    public EditText edtMessage;
    public Button btnsave;

    public ProgressDialog progressDialog;
    public UserPrefs session;
    public ErrorDialog errorDialog;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_contactus, container, false);
        ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    public void initView() {
        HomeActivity.titleView.setVisibility(View.GONE);
        // session supplies the user id that sendMessage includes in every request.
        session = new UserPrefs(getContext());
        progressDialog = new ProgressDialog(getContext());
        errorDialog = new ErrorDialog(getContext(), () -> {

        });
    }

    public void sendMessage(String email, String sub, String msg) {

        // The SendCallback keeps the sent values, so a retry can resend exactly the same message.
        ApiService apiService = RetrofitProvider.createService(progressDialog, ApiService.class);

        apiService
                .addContact(BasicAuth.buildAuthHeader(), session.getUId(), email, sub, msg)
                .enqueue(new SendCallback(this, email, sub, msg));
    }

    public void onClickSave() {

        String email = edtEmail.getText().toString();
        String sub = edtsubject.getText().toString();
        String msg = edtMessage.getText().toString();

        // The checks run in order and stop at the first failure, which shows one toast. Text is
        // not trimmed, so a single space counts as filled in.
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(getContext(), "Enter a Email Address", Toast.LENGTH_SHORT).show();
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(getContext(), "Enter a Valid Email Address", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(sub)) {
            Toast.makeText(getContext(), "Enter a Subject", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), "Enter a Message", Toast.LENGTH_SHORT).show();

        } else {
            sendMessage(email, sub, msg);
        }
    }
}
