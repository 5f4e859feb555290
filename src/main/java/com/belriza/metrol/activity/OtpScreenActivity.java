/*
 * Checks a one-time code and then either opens the password change or reports a verified contact
 * to the server. onCreate reads the extras into fields and, for mobile, asks Firebase to send an
 * SMS at once; onVerifyClick routes the typed code by those flags. E-mail codes are compared with
 * the otp extra on the device, the mobile code first goes through Firebase sign-in, and both
 * verification flows end in verifyUser, which posts to the API and finishes with RESULT_OK on
 * success.
 */
package com.belriza.metrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belriza.metrol.R;
import com.belriza.metrol.models.ForgotModel;
import com.belriza.metrol.models.StatusModel;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.network.RetryDialog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The one-time code step of three flows: a forgotten password ("otp", "forgot_data"), the e-mail
 * verification started by the profile ("isVerify", "uId", answered with RESULT_OK) and the mobile
 * verification ("isMobile", "uId", "mobile").
 */
public class OtpScreenActivity extends AppCompatActivity {

    public TextView tvOtpInfo;
    public EditText edtOtp;
    public Button btnVerify;
    /**
     * otp is the expected e-mail code; verificationId stays null until Firebase reports the SMS as
     * sent in onCodeSent.
     */
    public String otp, userId, mobile, verificationId;
    public ForgotModel forgotModel;
    /**
     * These flags choose the flow; both false means the forgotten-password flow.
     */
    public boolean isVerify, isMobile;
    public ProgressDialog progressDialog;
    public ErrorDialog errorDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_screen);
        tvOtpInfo = findViewById(R.id.tvOtpInfo);
        edtOtp = findViewById(R.id.edtOtp);
        btnVerify = findViewById(R.id.btnVerifyOtp);

        progressDialog = new ProgressDialog(this);
        // Closing the error dialog does nothing more, so the user stays on this screen and can try
        // again.
        errorDialog = new ErrorDialog(this, new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        });

        otp = getIntent().getStringExtra("otp");
        forgotModel = getIntent().getParcelableExtra("forgot_data");
        isVerify = getIntent().getBooleanExtra("isVerify", false);
        isMobile = getIntent().getBooleanExtra("isMobile", false);
        userId = getIntent().getStringExtra("uId");
        mobile = getIntent().getStringExtra("mobile");

        // The mobile flow brings no code in its extras, so the SMS is requested as soon as the
        // screen opens.
        if (isMobile) {
            tvOtpInfo.setText("Enter the code sent to " + mobile);
            sendMobileCode();
        } else {
            // Every non-mobile flow takes the address from forgot_data, so that extra is needed
            // even when isVerify is set.
            tvOtpInfo.setText("Enter the code sent to " + forgotModel.getUEmail());
        }

        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVerifyClick();
            }
        });
    }

    /**
     * The e-mail codes come with the extras and are compared here; the mobile code is checked by
     * Firebase phone auth.
     */
    public void onVerifyClick() {
        String code = edtOtp.getText().toString().trim();
        // Checks run in this order: empty input, then a mismatch with otp for e-mail flows only,
        // then the flow itself. Example: isVerify with the matching code reaches
        // verifyUser("email"), while any mobile code skips the local comparison and goes to
        // Firebase.
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "Enter OTP", Toast.LENGTH_SHORT).show();
        } else if (!isMobile && !code.equals(otp)) {
            Toast.makeText(this, "Invalid OTP", Toast.LENGTH_SHORT).show();
        } else if (isVerify) {
            verifyUser("email");
        } else if (isMobile) {
            verifyMobileCode(code);
        } else {
            // In the forgot flow, forgot_data goes on to ChangePasswordActivity, and finishing
            // keeps back from returning to the code step.
            Intent intent = new Intent(this, ChangePasswordActivity.class);
            intent.putExtra("isForgot", true);
            intent.putExtra("forgot_data", forgotModel);
            startActivity(intent);
            finish();
        }
    }

    /** Asks Firebase phone auth to send the code by SMS; its verification id is kept for Verify. */
    public void sendMobileCode() {
        // The code is valid for a 60-second window, and passing this activity ties the callbacks
        // to its lifecycle.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(mobile, 60, TimeUnit.SECONDS, this,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                        verificationId = id;
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                        Toast.makeText(OtpScreenActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Signs in with the typed code; only a code that signs in marks the number verified. */
    public void verifyMobileCode(String code) {
        // getCredential pairs the id from onCodeSent with the typed code; a wrong code makes the
        // task fail, which shows Invalid OTP.
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(verificationId, code))
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            verifyUser("mobile");
                        } else {
                            Toast.makeText(OtpScreenActivity.this, "Invalid OTP", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Marks the user's e-mail or mobile number verified; the caller learns it from RESULT_OK.
     */
    public void verifyUser(final String type) {
        // progressDialog is handed to createService, and both callbacks below dismiss it before
        // doing anything else.
        RetrofitProvider.createService(progressDialog, ApiService.class)
                .verifyUser(BasicAuth.buildAuthHeader(), userId, type)
                .enqueue(new Callback<StatusModel>() {
                    @Override
                    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                        progressDialog.dismiss();
                        StatusModel status = response.body();
                        // A null body, as Retrofit gives for a non-success HTTP status, shows the
                        // generic error; a body with status false shows its message and keeps the
                        // screen open.
                        if (status != null) {
                            Toast.makeText(OtpScreenActivity.this, status.getMessage(), Toast.LENGTH_SHORT).show();
                            if (status.getStatus()) {
                                // The starting screen learns of success only through RESULT_OK;
                                // leaving any other way returns the default cancelled result.
                                setResult(RESULT_OK);
                                finish();
                            }
                        } else {
                            errorDialog.dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusModel> call, Throwable t) {
                        progressDialog.dismiss();
                        // An IOException means no answer came back, so Retry sends the same type
                        // again; any other throwable, such as a body conversion failure, gets the
                        // generic error dialog.
                        if (t instanceof IOException) {
                            RetryDialog retryDialog = new RetryDialog(OtpScreenActivity.this, new RetryDialog.RetryListener() {
                                @Override
                                public void onRetry() {
                                    verifyUser(type);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                            // show throws if the activity's window is already gone; that exception
                            // is ignored and no dialog appears.
                            try {
                                retryDialog.dialog.show();
                            } catch (Exception e) {

                            }
                        } else {
                            errorDialog.dialog.show();
                        }
                    }
                });
    }
}
