/*
 * Registration screen: onClickRegister validates the fields in order and hands them to
 * registerUser, which sends them as plain-text multipart parts and reacts to the server's answer.
 * A successful answer shows the server's message and finishes back to the previous screen; a false
 * status keeps the form, a missing body or non-network failure shows the error dialog, and a
 * network failure offers a retry with the same values. The sign-in, Google and Facebook links also
 * just finish, skip opens the home screen in a fresh task and the terms link opens the privacy
 * policy screen.
 */
package com.belriza.metrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.jaeger.library.StatusBarUtil;
import com.belriza.metrol.R;
import com.belriza.metrol.models.RegistrationModel;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.network.RetryDialog;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates an account from name, e-mail, phone and password once the terms are accepted; the
 * user then signs in on the login screen it was opened from.
 */
public class RegistrationActivity extends AppCompatActivity {

    public EditText edtname, edtemails, edtphone, edtpwd;
    public Button btnRegister;
    public TextView tvsignin, tvskip;
    public CheckBox checkBox;

    public ProgressDialog progressDialog;
    public ErrorDialog errorDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.gradiant), 112);
        // ButterKnife.bind runs after setContentView, since binding needs the inflated layout.
        ButterKnife.bind(this);

        progressDialog = new ProgressDialog(this);
        errorDialog = new ErrorDialog(this, new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        });
    }

    /**
     * Checks run in order and only the first failure is shown, as on the login screen.
     */
    public void onClickRegister() {
        // The inputs are not trimmed, so a name or password of only spaces passes the emptiness
        // checks.
        String name = edtname.getText().toString();
        String email = edtemails.getText().toString();
        String phone = edtphone.getText().toString();
        String password = edtpwd.getText().toString();

        if (TextUtils.isEmpty(name)) {
            // Every message is anchored on edtname, which only serves to find the layout the
            // Snackbar is shown in.
            Snackbar.make(edtname, "Enter Name", Snackbar.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(email)) {
            Snackbar.make(edtname, "Enter Email Address", Snackbar.LENGTH_SHORT).show();
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Snackbar.make(edtname, "Enter Valid Email Address", Snackbar.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(phone)) {
            Snackbar.make(edtname, "Enter Phone number", Snackbar.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password)) {
            Snackbar.make(edtname, "Enter Password", Snackbar.LENGTH_SHORT).show();
        } else if (!checkBox.isChecked()) {
            Snackbar.make(edtname, "Accept the Terms and Conditions", Snackbar.LENGTH_SHORT).show();
        } else {
            registerUser(name, email, phone, password);
        }
    }

    /**
     * An empty u_id asks the server to create the user; the parts left null are not sent.
     */
    public void registerUser(final String name, final String email, final String phone, final String password) {
        // Every part, password included, goes as text/plain.
        MediaType text = MediaType.parse("text/plain");
        // Parts are positional: auth header, empty u_id, name, email, phone, two unset parts,
        // password, then five more unset parts.
        RetrofitProvider.createService(progressDialog, ApiService.class)
                .registerUser(BasicAuth.buildAuthHeader(), RequestBody.create(text, ""), RequestBody.create(text, name),
                        RequestBody.create(text, email), RequestBody.create(text, phone), null, null,
                        RequestBody.create(text, password), null, null, null, null, null)
                .enqueue(new Callback<RegistrationModel>() {
                    @Override
                    public void onResponse(Call<RegistrationModel> call, Response<RegistrationModel> response) {
                        progressDialog.dismiss();
                        RegistrationModel model = response.body();
                        if (model != null) {
                            Toast.makeText(RegistrationActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                            // On a false status the message is shown and the form stays filled for
                            // correction.
                            if (model.getStatus()) {
                                // Back to the login screen, where the new user signs in.
                                finish();
                            }
                        } else {
                            errorDialog.dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RegistrationModel> call, Throwable t) {
                        progressDialog.dismiss();
                        if (t instanceof IOException) {
                            RetryDialog retryDialog = new RetryDialog(RegistrationActivity.this, new RetryDialog.RetryListener() {
                                @Override
                                public void onRetry() {
                                    // The retry reuses the values from the first tap rather than
                                    // re-reading the fields.
                                    registerUser(name, email, phone, password);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                            try {
                                retryDialog.dialog.show();
                            } catch (Exception e) {

                            }
                        } else {
                            // Any failure other than a network one shows the error dialog, with no
                            // retry.
                            errorDialog.dialog.show();
                        }
                    }
                });
    }

    // The sign-in link returns to the login screen that opened this one
    public void onSignInClick() {
        finish();
    }

    // Skip goes on to the home screen as a guest, as on the login screen
    public void onSkipClick() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Clearing the task removes this screen and those beneath it, so Back from home leaves the
        // app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void onTermsButtonClicked() {
        // The terms screen opens on top, so Back returns to the filled form.
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
    }

    // Google and Facebook accounts are registered by their first sign-in, which the login screen
    // runs
    public void onGoogleClick() {
        finish();
    }

    public void onFacebookClick() {
        // Same as the Google link: this screen closes and the login screen takes over.
        finish();
    }
}
