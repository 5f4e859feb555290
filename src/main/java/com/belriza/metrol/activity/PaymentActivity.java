/*
 * Sends an amount from the current user to another user, optionally tied to an ad. onCreate reads
 * whichever of the three intent extras is present into the receiver and ad fields, prefills the
 * amount with the ad price when there is one, and builds the header text. The pay button checks
 * that the amount is not blank, then calls sendAmount, which posts those same fields with the
 * current user's id and name. A readable body gives a toast with the server's message and closes
 * the screen on success; an unreadable body or a non-network failure shows the error dialog, and a
 * network failure offers a retry.
 */
package com.belriza.metrol.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belriza.metrol.R;
import com.belriza.metrol.models.GetAllChatModel;
import com.belriza.metrol.models.ProductModel;
import com.belriza.metrol.models.ProfileModel;
import com.belriza.metrol.models.StatusModel;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.network.RetryDialog;
import app.prefs.UserPrefs;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pays the other user of a chat from the wallet. ChatActivity sends one of "product_model",
 * "chat_model" or "profile_model"; each gives the receiver and, for the first two, the ad paid
 * for.
 */
public class PaymentActivity extends AppCompatActivity {

    public TextView tvPayTo;
    public EditText etAmount;
    public Button btnPay;
    public UserPrefs session;
    public ProgressDialog progressDialog;
    public ErrorDialog errorDialog;
    /**
     * receiverId and receiverName stay null when none of the three extras is present; adId "0" and
     * adTitle "" are what is sent when the extra carries no ad, as for a profile or a chat without
     * one.
     */
    public String receiverId, receiverName, adId = "0", adTitle = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        tvPayTo = findViewById(R.id.tvPayTo);
        etAmount = findViewById(R.id.etPayAmount);
        btnPay = findViewById(R.id.btnPayNow);

        session = new UserPrefs(this);
        progressDialog = new ProgressDialog(this);
        errorDialog = new ErrorDialog(this, new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Payment");

        // The extras are checked in this order, so if an intent carried more than one,
        // product_model wins.
        if (getIntent().hasExtra("product_model")) {
            ProductModel product = getIntent().getParcelableExtra("product_model");
            receiverId = product.getAmUId();
            receiverName = product.getUUsername();
            adId = product.getAmId();
            adTitle = product.getAmTitle();
            // The ad's price only prefills the field; whatever the user leaves there is what gets
            // sent.
            etAmount.setText(product.getAmPrice());
        } else if (getIntent().hasExtra("chat_model")) {
            GetAllChatModel chat = getIntent().getParcelableExtra("chat_model");
            // The other user is whichever side of the chat is not the current user.
            receiverId = chat.getCmReceiverId().equals(session.getUId()) ? chat.getCmSenderId() : chat.getCmReceiverId();
            receiverName = chat.getUUsername();
            // A chat not linked to an ad has no amId, so adId stays "0", the title stays empty and
            // the amount field starts blank.
            if (chat.getAmId() != null) {
                adId = chat.getAmId();
                adTitle = chat.getAmTitle();
                etAmount.setText(chat.getAmPrice());
            }
        } else if (getIntent().hasExtra("profile_model")) {
            ProfileModel profile = getIntent().getParcelableExtra("profile_model");
            receiverId = profile.getUId();
            receiverName = profile.getUUsername();
        }
        // For example, a receiver named seller1 with no ad gives "Pay seller1", and with the ad
        // title Physics gives "Pay seller1 for Physics".
        tvPayTo.setText(TextUtils.isEmpty(adTitle) ? "Pay " + receiverName : "Pay " + receiverName + " for " + adTitle);

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a whitespace-only entry count as empty; the trimmed text is sent
                // as a string, with no numeric check made here.
                String amount = etAmount.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    Toast.makeText(PaymentActivity.this, "Enter Amount", Toast.LENGTH_SHORT).show();
                } else {
                    sendAmount(amount);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow, acts as back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * The server checks the balance and moves the amount; its message is shown either way, and
     * the screen closes once the payment went through.
     */
    public void sendAmount(final String amount) {
        // Each callback path dismisses the progress dialog handed to createService before acting
        // on the result.
        RetrofitProvider.createService(progressDialog, ApiService.class)
                .sendAmount(BasicAuth.buildAuthHeader(), amount, session.getUId(), adId, receiverId, session.getUUsername(), adTitle)
                .enqueue(new Callback<StatusModel>() {
                    @Override
                    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                        progressDialog.dismiss();
                        StatusModel status = response.body();
                        if (status != null) {
                            Toast.makeText(PaymentActivity.this, status.getMessage(), Toast.LENGTH_SHORT).show();
                            // On a false status the message is still shown and the screen stays
                            // open, so the user can change the amount and pay again.
                            if (status.getStatus()) {
                                finish();
                            }
                        } else {
                            errorDialog.dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusModel> call, Throwable t) {
                        progressDialog.dismiss();
                        // A network failure retries with the amount captured at the first tap, not
                        // the field's current text.
                        if (t instanceof IOException) {
                            RetryDialog retryDialog = new RetryDialog(PaymentActivity.this, new RetryDialog.RetryListener() {
                                @Override
                                public void onRetry() {
                                    sendAmount(amount);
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
                            // Any other failure gets the generic error dialog, with no retry
                            // offered.
                            errorDialog.dialog.show();
                        }
                    }
                });
    }
}
