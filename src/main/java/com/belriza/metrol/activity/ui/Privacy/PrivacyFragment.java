/*
 * Shows the privacy policy text from the server as HTML in a WebView, and reloads it on
 * pull-to-refresh. onCreateView inflates the layout and has ButterKnife fill webView and
 * swipeRefrefreshLayout through PrivacyFragment_ViewBinding. It then calls initView, which builds
 * the dialogs, registers the refresh listener and starts loadPolicy. The callback of each load
 * stops the spinner, then renders the page, shows a toast, or opens an error or retry dialog.
 * Retrying calls loadPolicy again, and cancelling finishes the host activity.
 */
package com.belriza.metrol.activity.ui.Privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.belriza.metrol.activity.HomeActivity;
import com.belriza.metrol.models.AboutUsResponseModel;

import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.network.RetryDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacyFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public WebView webView;
    public SwipeRefreshLayout swipeRefrefreshLayout;

    public ProgressDialog progressDialog;
    public ErrorDialog errorDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_privacy, container, false);
        // This must run before initView, which uses swipeRefrefreshLayout and would find it null
        // otherwise.
        ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    public void initView() {
        progressDialog = new ProgressDialog(getContext());
        if (HomeActivity.titleView != null) {
            HomeActivity.titleView.setVisibility(View.GONE);
        }
        swipeRefrefreshLayout.setOnRefreshListener(this);
        errorDialog = new ErrorDialog(getContext(), () -> {
        });
        // This runs after both dialogs exist, so the callbacks it schedules can use them.
        loadPolicy();

    }

    @Override
    public void onRefresh() {
        loadPolicy();
    }

    public void loadPolicy() {

        // The progress dialog is handed to createService, and every callback path below dismisses
        // it.
        ApiService apiService = RetrofitProvider.createService(progressDialog, ApiService.class);

        apiService.getPrivacyPolicy(BasicAuth.buildAuthHeader(), 0).enqueue(new Callback<AboutUsResponseModel>() {
            @Override
            public void onResponse(Call<AboutUsResponseModel> call, Response<AboutUsResponseModel> response) {
                swipeRefrefreshLayout.setRefreshing(false);
                progressDialog.dismiss();
                AboutUsResponseModel model = response.body();
                if (model != null) {
                    if (model.getStatus()) {
                        // Only content stored under the privacy_policy key is rendered; any other
                        // key gets a short toast instead.
                        if (model.getData().getSKey().equals("privacy_policy")) {
                            webView.loadData(model.getData().getSValue(), "text/html; charset=UTF-8", null);
                        } else {
                            Toast.makeText(getContext(), "No", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The body is null for responses Retrofit does not parse, such as non-2xx
                    // status codes.
                    errorDialog.dialog.show();
                }
            }

            @Override
            public void onFailure(Call<AboutUsResponseModel> call, Throwable t) {
                swipeRefrefreshLayout.setRefreshing(false);
                progressDialog.dismiss();
                // A detached fragment has no activity to host a dialog, so the failure ends here
                // once the spinner and progress dialog are cleared.
                if (getActivity() == null) {
                    return;
                }
                // Retrofit reports network problems such as timeouts or lost connections as
                // IOException, and only these get a retry; other failures get the error dialog.
                if (t instanceof IOException) {
                    RetryDialog retryDialog = new RetryDialog(getActivity(), new RetryDialog.RetryListener() {
                        @Override
                        public void onRetry() {
                            loadPolicy();
                        }

                        @Override
                        public void onCancel() {
                            getActivity().finish();
                        }
                    });
                    // Showing the dialog can throw if the window is no longer usable; that
                    // exception is swallowed so the callback still returns normally.
                    try {
                        retryDialog.dialog.show();
                    } catch (Exception ignore) {
                    }
                } else {
                    errorDialog.dialog.show();

                }
            }
        });
    }

}
