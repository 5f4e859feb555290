/*
 * Shows the user's wallet balance and a paged, endlessly scrolling list of transactions, and lets
 * the user send money to a mobile number from a dialog. ButterKnife fills the view fields before
 * initViews builds the dialog, adapter and listeners, then fires the first balance request and the
 * page-1 request. Every request is asynchronous, and WalletPageCallback, SendMoneyCallback and the
 * inline profile callback write back into this fragment's public fields, so those fields are
 * shared state. Pull-to-refresh and a successful transfer both empty walletList and reload from
 * page 1, while scrolling appends later pages to the same list.
 */
package com.belriza.metrol.activity.ui.wallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.belriza.metrol.activity.HomeActivity;
import com.belriza.metrol.models.ProfileModel;
import com.belriza.metrol.models.ProfileResponseModel;
import com.belriza.metrol.models.WalletModel;

import app.adapter.WalletAdapter;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.EndlessScrollListener;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.network.RetryDialog;
import app.prefs.UserPrefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    public RecyclerView recyclerView;
    public WalletAdapter walletAdapter;
    public static final String TAG = WalletFragment.class.getSimpleName();
    public LinearLayout linearLayout;
    public TextView tvamount;
    public TextView tvmoney;
    public SwipeRefreshLayout swipeRefrefreshLayout;
    public ProgressDialog loadingDialog;
    /**
     * This is the backing list shared with walletAdapter; callbacks append to it or clear it and
     * then notify the adapter.
     */
    public List<WalletModel> walletList;
    public EndlessScrollListener endlessScrollListener;
    public ErrorDialog errorDialog;
    public UserPrefs session;
    public Button cancelButton,payButton;
    public EditText mobileNumberInput,sendAmountInput;
    /**
     * Built once in initViews; its input fields and buttons are looked up in its own content view,
     * not in the fragment layout.
     */
    public Dialog sendMoneyDialog;
    public WalletFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_wallet, container, false);
        // Binding must run before initViews, which uses recyclerView, swipeRefrefreshLayout and
        // the other bound fields; without it those fields are null.
        ButterKnife.bind(this, rootView);
        initViews();

        return rootView;
    }
    public void initViews() {
        session = new UserPrefs(getContext());
        // Hides the hosting activity's shared title view while this screen is built.
        HomeActivity.titleView.setVisibility(View.GONE);
        sendMoneyDialog = new Dialog(getContext());
        sendMoneyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sendMoneyDialog.setCancelable(true);
        sendMoneyDialog.setContentView(R.layout.activity_send_money);
        cancelButton = sendMoneyDialog.findViewById(R.id.btnCancel);
        payButton = sendMoneyDialog.findViewById(R.id.btnPay);
        mobileNumberInput = sendMoneyDialog.findViewById(R.id.etMobileNumber);
        sendAmountInput = sendMoneyDialog.findViewById(R.id.etSendAmount);
        walletList = new ArrayList<>();
        loadingDialog = new ProgressDialog(getContext());
        walletAdapter = new WalletAdapter(getContext(),walletList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(walletAdapter) ;
        // Scrolling near the end of the list loads the next page.
        endlessScrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Pages on the server start at 1
                loadPage(page+1);
            }
        };
        recyclerView.addOnScrollListener(endlessScrollListener);
        // The close handler does nothing extra; every callback of this fragment shows this one
        // shared instance.
        errorDialog = new ErrorDialog(getContext(), new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {
            }
        });

        // The balance and the first page are requested independently, so their replies can arrive
        // in either order.
        loadWalletAmount();
        loadPage(1);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileNumberInput.setText("");
                sendAmountInput.setText("");
                sendMoneyDialog.dismiss();
            }
        });
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobileNumber = mobileNumberInput.getText().toString();
                String enterAmount = sendAmountInput.getText().toString();

                // The checks run in order and stop at the first failure: an empty number, then a
                // number shorter than 10 characters (for example "98765" gives Enter Valid
                // Number), then an empty amount. The amount text is passed on as typed.
                if (mobileNumber.length() == 0) {
                    Toast.makeText(getContext(), "Enter Number", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mobileNumber.length() < 10) {
                    Toast.makeText(getContext(), "Enter Valid Number", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(enterAmount.length() == 0) {
                    Toast.makeText(getContext(), "Enter Amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendMoney(enterAmount, mobileNumber);
            }
        });
        swipeRefrefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Bound to taps on tvmoney in WalletFragment_ViewBinding; it opens the send dialog that
     * initViews already built.
     */
    public void sendMoneyToUser(){
        sendMoneyDialog.show();
    }

    /**
     * Shows the progress dialog, which WalletPageCallback dismisses on both response and failure.
     * The page number travels in the callback so that a retry can request the same page.
     */
    public void loadPage(int page) {
        loadingDialog.show();
        ApiService service = RetrofitProvider.getRetrofit().create(ApiService.class);
        service.getTransactions(BasicAuth.buildAuthHeader(), session.getUId(), page).enqueue(new WalletPageCallback(this,page));
    }

    @Override
    public void onRefresh() {
        // Start over from the first page
        walletList.clear();
        // The list is cleared and the scroll listener reset before page 1 is requested, so the new
        // first page is not appended after stale rows.
        endlessScrollListener.reset();
        walletAdapter.notifyDataSetChanged();
        loadPage(1);
    }

    /**
     * Fetches the profile only to read the wallet amount. Like WalletPageCallback, it stops the
     * swipe spinner on every outcome.
     */
    public void loadWalletAmount() {
        ApiService service =RetrofitProvider.getRetrofit().create(ApiService.class);
        service.getProfile(BasicAuth.buildAuthHeader(),session.getUId()).enqueue(new Callback<ProfileResponseModel>() {
            @Override
            public void onResponse(Call<ProfileResponseModel> call, Response<ProfileResponseModel> response) {
                swipeRefrefreshLayout.setRefreshing(false);
                ProfileResponseModel profileResponse = response.body();
                if(profileResponse!=null) {
                    ProfileModel records = profileResponse.getData();
                    if (profileResponse.getStatus()) {
                        // Puts a rupee prefix before the balance, so 250 is shown as "₹ 250".
                        tvamount.setText(new StringBuilder("₹ ").append(records.getuWalletAmount()).toString());
                    } else {
                        Toast.makeText(getContext(), profileResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    errorDialog.dialog.show();
                }
            }
            @Override
            public void onFailure(Call<ProfileResponseModel> call, Throwable t) {
                swipeRefrefreshLayout.setRefreshing(false);
                // Only I/O errors, such as a lost connection, offer a retry that calls this method
                // again; any other throwable shows the error dialog.
                if (t instanceof IOException) {
                    RetryDialog retryDialog = new RetryDialog(getContext(), new RetryDialog.RetryListener() {
                        @Override
                        public void onRetry() {
                            loadWalletAmount();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    try {
                        retryDialog.dialog.show();
                    } catch(Exception e) {

                    }
                } else {
                    errorDialog.dialog.show();
                }
            }
        });
    }

    /**
     * The server call takes the amount, the user's id, the target number and the user's username
     * from UserPrefs. The amount and number are also stored in SendMoneyCallback so that a retry
     * can resend them.
     */
    public void sendMoney(String amount,String mobileNumber) {
        ApiService service = RetrofitProvider.getRetrofit().create(ApiService.class);
        service.sendAmountByPhone(BasicAuth.buildAuthHeader(),amount, session.getUId(),mobileNumber, session.getUUsername()).enqueue(new SendMoneyCallback(this,amount,mobileNumber));
    }

}
