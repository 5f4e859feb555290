/*
 * Runs the screen for changing a known password or, in forgot mode, setting a new one. init reads
 * the mode and any forgot_data extra from the launching Intent and hides the current-password row
 * in forgot mode. onChangeClick validates the three fields and only then calls
 * submitPasswordChange, which shows the loading dialog and sends the profile and new password
 * through the registerUser endpoint. PasswordChangeCallback handles the reply and dismisses that
 * dialog, and PasswordChangeRetryListener can call submitPasswordChange again with the same
 * password.
 */
package com.belriza.metrol.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.belriza.metrol.models.ForgotModel;
import com.belriza.metrol.models.RegistrationModel;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;

import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;

import app.prefs.UserPrefs;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;

public class ChangePasswordActivity extends AppCompatActivity {
    public Button btnchangePass;
    public LinearLayout linearLayout;
    public TextView tvtitle;
    public String userId, username, email;
    public boolean isForgot;
    public ErrorDialog errorDialog;
    public ProgressDialog loadingDialog;
    public UserPrefs session;
    public ForgotModel forgotModel;

    // Hides the soft keyboard when a touch lands outside the focused EditText.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();
        // Only release and drag events with an EditText in focus are checked; classes under
        // android.webkit are skipped so web content keeps its own input handling.
        if (view != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int[] scrcoords = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Converts the screen touch point into the focused view's parent coordinates so it can
            // be compared with getLeft/getRight. Example: view left 20, on-screen x 100, raw touch
            // x 90 gives 90 + 20 - 100 = 10, which is below 20, so the keyboard is hidden.
            float x = ev.getRawX() + view.getLeft() - scrcoords[0];
            float y = ev.getRawY() + view.getTop() - scrcoords[1];
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Checks run in order and the first failing one shows a toast and stops, so at most one
     * message appears per click. Forgot mode skips both current-password checks because that row
     * is hidden.
     */
    public void onChangeClick() {
        String CurrentPassword = edtcurrentpass.getText().toString();
        String NewPassword = edtnewpass.getText().toString();
        String ConfirmPassword = edtconfpass.getText().toString();
        if (isForgot) {
            if (NewPassword.length() == 0) {
                Toast.makeText(ChangePasswordActivity.this, "Enter New Password", Toast.LENGTH_SHORT).show();
            } else if (ConfirmPassword.length() == 0) {
                Toast.makeText(ChangePasswordActivity.this, "Enter Confirm Password", Toast.LENGTH_SHORT).show();
            } else if (!ConfirmPassword.equals(NewPassword)) {
                Toast.makeText(ChangePasswordActivity.this, "New Password and Confirm Password did not match!", Toast.LENGTH_SHORT).show();
            } else {
                submitPasswordChange(ConfirmPassword);
            }
        } else {
            if (CurrentPassword.length() == 0) {
                Toast.makeText(ChangePasswordActivity.this, "Enter Current Password", Toast.LENGTH_SHORT).show();
            } else if (!CurrentPassword.equals(session.prefs.getString("u_password", ""))) {
                Toast.makeText(ChangePasswordActivity.this, "Current password is wrong", Toast.LENGTH_SHORT).show();
            } else if (NewPassword.length() == 0) {
                Toast.makeText(ChangePasswordActivity.this, "Enter New Password", Toast.LENGTH_SHORT).show();
            } else if (ConfirmPassword.length() == 0) {
                Toast.makeText(ChangePasswordActivity.this, "Enter Confirm Password", Toast.LENGTH_SHORT).show();
            } else if (!ConfirmPassword.equals(NewPassword)) {
                Toast.makeText(ChangePasswordActivity.this, "New Password and Confirm Password did not match!", Toast.LENGTH_SHORT).show();
            } else {
                // At this point ConfirmPassword equals NewPassword, so either value could be sent.
                submitPasswordChange(ConfirmPassword);
            }
        }
    }

    /**
     * Filled by ButterKnife.bind in onCreate; they are null before that call.
     */
    public EditText edtcurrentpass;
    public EditText edtnewpass;
    public EditText edtconfpass;

    /**
     * The loading dialog shown here is dismissed only by PasswordChangeCallback, on both a
     * response and a failure.
     */
    public void submitPasswordChange(String password) {
        loadingDialog.show();

        RequestBody id, nameBody, emailBody, phoneBody, ageBody, cityBody, genderBody, passwordBody, googleBody, facebookBody, numberInAdsBody;


        // In forgot mode the identity comes from userId, username and email, which init sets only
        // when the Intent carries forgot_data; every other profile field is sent empty.
        if (isForgot) {
            id = RequestBody.create(MediaType.parse("text/plain"), userId);
            nameBody = RequestBody.create(MediaType.parse("text/plain"), username);
            emailBody = RequestBody.create(MediaType.parse("text/plain"), email);
            phoneBody = RequestBody.create(MediaType.parse("text/plain"), "");
            ageBody = RequestBody.create(MediaType.parse("text/plain"), "");
            cityBody = RequestBody.create(MediaType.parse("text/plain"), "");
            genderBody = RequestBody.create(MediaType.parse("text/plain"), "");
            passwordBody = RequestBody.create(MediaType.parse("text/plain"), password);
            googleBody = RequestBody.create(MediaType.parse("text/plain"), "");
            facebookBody = RequestBody.create(MediaType.parse("text/plain"), "");
            numberInAdsBody = RequestBody.create(MediaType.parse("text/plain"), "");

        } else {
            // Otherwise every profile field is reread from the session, so the request carries the
            // stored profile unchanged apart from the new password.
            id = RequestBody.create(MediaType.parse("text/plain"), session.getUId());
            nameBody = RequestBody.create(MediaType.parse("text/plain"), session.getUUsername());
            emailBody = RequestBody.create(MediaType.parse("text/plain"), session.prefs.getString("u_email", ""));
            phoneBody = RequestBody.create(MediaType.parse("text/plain"), session.prefs.getString("u_phone", ""));
            ageBody = RequestBody.create(MediaType.parse("text/plain"), session.prefs.getString("u_age", ""));
            cityBody = RequestBody.create(MediaType.parse("text/plain"), session.prefs.getString("u_city", ""));
            genderBody = RequestBody.create(MediaType.parse("text/plain"), session.prefs.getString("u_gender", ""));
            passwordBody = RequestBody.create(MediaType.parse("text/plain"), password);
            googleBody = RequestBody.create(MediaType.parse("text/plain"), "");
            facebookBody = RequestBody.create(MediaType.parse("text/plain"), "");
            numberInAdsBody = RequestBody.create(MediaType.parse("text/plain"), "");
        }
        String auth = BasicAuth.buildAuthHeader();
        ApiService apiService = RetrofitProvider.getRetrofit().create(ApiService.class);
        // The account update goes through the registerUser endpoint, with null in the slot between
        // the phone and gender parts.
        Call<RegistrationModel> call = apiService.registerUser(auth, id, nameBody, emailBody, phoneBody, null, genderBody, passwordBody, ageBody, cityBody, googleBody, facebookBody, numberInAdsBody);
        // The callback keeps the password so it can save it on success and resend it on retry.
        call.enqueue(new PasswordChangeCallback(this, password));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        // Binding must come before init, which writes to linearLayout, btnchangePass and tvtitle;
        // binding also wires the button to onChangeClick.
        ButterKnife.bind(this);

        init();
    }

    public void init() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.gradiant), 112);
        session = new UserPrefs(this);
        // Defaults to false, so an Intent without the extra opens the change-password form.
        isForgot = getIntent().getBooleanExtra("isForgot", false);
        loadingDialog = new ProgressDialog(this);
        // forgot_data is read whether or not isForgot is set; the two extras are independent.
        if (getIntent().hasExtra("forgot_data")) {
            forgotModel = getIntent().getParcelableExtra("forgot_data");
            userId = forgotModel.getUId();
            username = forgotModel.getUUsername();
            email = forgotModel.getUEmail();

        }
        if (isForgot) {
            // Hiding the current-password row matches onChangeClick, which does not check that
            // field in forgot mode.
            linearLayout.setVisibility(View.GONE);
            btnchangePass.setText("Reset Password");
            tvtitle.setText("Reset Password");

        }
        // The close listener does nothing, so dismissing the error dialog leaves the user on this
        // screen to try again.
        errorDialog = new ErrorDialog(this, new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        });
    }
}
