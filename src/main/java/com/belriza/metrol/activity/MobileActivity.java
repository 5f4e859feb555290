/*
 * Mobile number entry screen. The country code picker is tied to the EditText, and the send button
 * starts OtpScreenActivity with the user id from the launching intent and the full international
 * number. A touch outside the focused field hides the soft keyboard.
 */
package com.belriza.metrol.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.hbb20.CountryCodePicker;
import com.belriza.metrol.R;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;

public class MobileActivity extends AppCompatActivity {

    /**
     * Taken from the "uId" extra in initViews; it is null if the launching intent had none, and it
     * is passed on unchanged.
     */
    @NonNull
    public String userId;

    public EditText edtmobile;

    public Button btnOtp;

    public CountryCodePicker countryCodePicker;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        // Hide the keyboard when the touch lands outside the focused EditText
        if (v != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE)
                && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // rawX minus the view's screen x gives a point relative to the view, and adding
            // getLeft moves it into parent coordinates to compare with left and right. Example: a
            // view at screen x 100 with left 20 and right 220, touched at raw x 350, gives 270,
            // which is outside, so the keyboard hides.
            float x = event.getRawX() + v.getLeft() - location[0];
            float y = event.getRawY() + v.getTop() - location[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }
        // The event is always passed on, so the touch still reaches its target after the keyboard
        // is hidden.
        return super.dispatchTouchEvent( event );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile);

        ButterKnife.bind(this);

        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow enabled in initViews, acts as back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only an empty field is rejected here; the number sent is the picker's full number with a
     * plus, built from the selected country code and the registered EditText.
     */
    public void onSendClick() {
        if (edtmobile.getText().toString().length()==0) {
            Toast.makeText(MobileActivity.this,"Enter mobile number",Toast.LENGTH_SHORT).show();
        }
        else {
            Intent intent = new Intent(MobileActivity.this, OtpScreenActivity.class);
            intent.putExtra("uId", userId);
            intent.putExtra("mobile", countryCodePicker.getFullNumberWithPlus());
            intent.putExtra("isMobile",true);
            startActivity(intent);
        }
    }

    public void initViews() {
        // Registering the EditText lets getFullNumberWithPlus combine its digits with the chosen
        // country code.
        countryCodePicker.registerCarrierNumberEditText(edtmobile);

        FirebaseAuth mAuth = FirebaseAuth.getInstance();

        getSupportActionBar().setTitle("Mobile Verification");
        userId = getIntent().getStringExtra("uId");
        // The toast shows "null" when no uId extra was given, because "" + null produces that
        // text.
        Toast.makeText(this,""+ userId,Toast.LENGTH_SHORT).show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        StatusBarUtil.setColor(MobileActivity.this, getResources().getColor(R.color.colorPrimary), 0);
    }
}
