/*
 * Asks for an email address and sends a password reset request for it, leaving the reply to
 * ForgotResponseCallback. The progress and error dialogs are created in initViews and shared with
 * that callback, so initViews must run before any request is sent. Touches outside the focused
 * text field also hide the soft keyboard.
 */
package com.belriza.metrol.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.belriza.metrol.models.ForgotResponseModel;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;

import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;

import retrofit2.Call;

public class ForgotPasswordActivity extends AppCompatActivity {

    public ErrorDialog errorDialog;

    public Button btnForgot;
    public EditText edtEmail;
    public ProgressDialog progressDialog;

    /**
     * Only up and move events are checked, and web views are skipped. The touch point is turned
     * into the field's parent coordinates. With the field at screen x 100 and left 20, a raw x of
     * 50 gives 50 + 20 - 100 = -30, which lies left of 20, so the keyboard is hidden. The event is
     * always passed on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }

        return super.dispatchTouchEvent(ev);
    }

    public void onForgotClick() {
        // Perform forgot operation
        String email = edtEmail.getText().toString();
        // Only an empty field is refused; spaces or a malformed address are sent as typed.
        if (email.length() == 0) {
            // User didn't enter an email
            Toast.makeText(this, "Enter your email address", Toast.LENGTH_SHORT).show();
        } else {
            // An email was entered. Send a request
            requestPasswordReset(email);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        this.onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {

        progressDialog = new ProgressDialog(this);




        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Forgot Password");

        errorDialog = new ErrorDialog(this, new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        });

    }

    public void requestPasswordReset(String email) {
        ApiService service = RetrofitProvider.createService(progressDialog, ApiService.class);
        Call<ForgotResponseModel> call = service.forgotPassword(BasicAuth.buildAuthHeader(), email);
        // The callback keeps the activity and the email so a retry can resend the same address.
        call.enqueue(new ForgotResponseCallback(this, email));
    }
}
