/*
 * Shows the about-us text from the server as HTML in a WebView, and reloads it on pull-to-refresh.
 * onCreateView binds webView and swipeRefrefreshLayout through AboutUsFragment_ViewBinding and
 * then calls initView. initView hides the home title, builds the dialogs, registers the refresh
 * listener and starts loadContent. The callback of each request clears the spinner and progress
 * dialog, then renders the page, shows a toast, or opens an error or retry dialog. A retry runs
 * loadContent again, and cancelling finishes the host activity.
 */
package com.belriza.metrol.activity.ui.aboutus;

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

public class AboutUsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public WebView webView;
    public SwipeRefreshLayout swipeRefrefreshLayout;

    public ProgressDialog progressDialog;
    public ErrorDialog errorDialog;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_aboutus, container, false);
        // Binding has to come first because initView reads swipeRefrefreshLayout.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {
        // HomeActivity.titleView must already be set when this runs.
        HomeActivity.titleView.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(getContext());
        // The load starts before errorDialog is assigned. This still works because Retrofit
        // delivers the callback on the main thread, after initView has returned.
        loadContent();
        swipeRefrefreshLayout.setOnRefreshListener(this);
        errorDialog = new ErrorDialog(getContext(), () -> {
        });
    }

    @Override
    public void onRefresh() {
        loadContent();
    }

    public void loadContent() {
        ApiService apiService = RetrofitProvider.createService(progressDialog, ApiService.class);

        apiService.getAboutUs(BasicAuth.buildAuthHeader(), 0)
                .enqueue(new Callback<AboutUsResponseModel>() {
                    @Override
                    public void onResponse(Call<AboutUsResponseModel> call, Response<AboutUsResponseModel>
                            response) {

                        progressDialog.dismiss();
                        swipeRefrefreshLayout.setRefreshing(false);
                        AboutUsResponseModel model = response.body();
                        if (model != null) {
                            if (model.getStatus()) {
                                // Content is rendered only for the about_us key; a response
                                // carrying any other key leads to a short toast.
                                if (model.getData().getSKey().equals("about_us")) {
                                    webView.loadData(model.getData().getSValue(), "text/html; charset=UTF-8", null);
                                } else {
                                    Toast.makeText(getContext(), "nop", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getContext(), model.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Retrofit leaves the body null for unparsed responses such as non-2xx
                            // codes, and those go to the error dialog.
                            errorDialog.dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<AboutUsResponseModel> call, Throwable t) {
                        swipeRefrefreshLayout.setRefreshing(false);
                        progressDialog.dismiss();

                        // With the fragment detached there is no activity for a dialog, so
                        // handling stops after the spinner and progress dialog are cleared.
                        if (getActivity() == null) {
                            return;
                        }
                        // An IOException signals a network problem, which is the only case offered
                        // a retry; other throwables, such as conversion errors, get the error
                        // dialog.
                        if (t instanceof IOException) {
                            RetryDialog retryDialog = new RetryDialog(getActivity(), new RetryDialog.RetryListener() {
                                @Override
                                public void onRetry() {
                                    loadContent();
                                }

                                @Override
                                public void onCancel() {
                                    getActivity().finish();
                                }
                            });
                            // If the dialog fails to show, for example because the window is gone,
                            // the exception is swallowed.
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
