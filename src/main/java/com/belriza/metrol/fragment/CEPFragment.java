/*
 * Lists CEP categories fetched from the server, with pull-to-refresh, an empty-state layout, an
 * explanatory dialog behind the tvselect label, and retry on network errors. onCreateView wires
 * the adapter over the shared categories list and triggers loadCeps; pull-to-refresh and the retry
 * dialog both call loadCeps again. The response handler first dismisses the progress dialog and
 * stops the refresh spinner, then either fills the list or shows the error dialog. Visibility of
 * the list and the empty layout follows the list size after each reply.
 */
package com.belriza.metrol.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.belriza.metrol.R;
import com.belriza.metrol.activity.HomeActivity;
import com.belriza.metrol.models.CategoryModel;
import com.belriza.metrol.models.CategoryResponseModel;

import app.network.RetrofitProvider;
import app.adapter.CepCategoryAdapter;
import app.home.actions.CepDialogClickListener;
import app.home.actions.CepEmptyListener;
import app.home.actions.CepItemListener;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetryDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CEPFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public RelativeLayout notFoundLayout;

    public RecyclerView recyclerView;

    public TextView tvselect;
    public CepCategoryAdapter cepAdapter;
    public List<CategoryModel> categories;
    public ErrorDialog errorDialog;
    public ProgressDialog loadingDialog;
    public SwipeRefreshLayout swipeRefrefreshLayout;
    public CEPFragment() {
        // Required empty public constructor
    }

    @Override
    public void onRefresh() {
        // loadCeps clears the list itself, so a refresh simply runs the whole load again.
        loadCeps();
    }

    /**
     * Clearing up front makes each load replace the list rather than append to it; the adapter is
     * told at once, so no stale rows stay on screen.
     */
    public void loadCeps() {
        categories.clear();
        cepAdapter.notifyDataSetChanged();
        // The service is built with the progress dialog, which both callbacks dismiss whatever the
        // outcome.
        ApiService cepService  = RetrofitProvider
                .createService(loadingDialog, ApiService.class);
        // Requests categories of kind "cep" with the shared basic-auth header.
        cepService.getCategories(BasicAuth.buildAuthHeader(),
                "", "cep")
                .enqueue(new Callback<CategoryResponseModel>() {
            @Override
            public void onResponse(Call<CategoryResponseModel> call,
                                   Response<CategoryResponseModel> response) {
                // Dismissed and stopped before any branching, so neither spinner stays up on an
                // error reply.
                loadingDialog.dismiss();
                swipeRefrefreshLayout.setRefreshing(false);
                CategoryResponseModel result = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP response; that case and a
                // missing status both go to the error dialog.
                if (result != null && result.getStatus() != null) {

                    if (result.getStatus()) {
                        if (result.getData().size() > 0) {
                            categories.addAll(result.getData());
                            cepAdapter.notifyDataSetChanged();
                        } else {
                            // An empty data list only shows a toast; since the list was cleared
                            // before the request, the block below then shows the empty layout.
                            Toast.makeText(getActivity(), "No Founds", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Decided from the list size after the reply, so a false status also ends on
                    // the empty layout, because the list was cleared at the start of loadCeps.
                    if (categories.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        notFoundLayout.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        notFoundLayout .setVisibility(View.VISIBLE);
                    }
                } else {
                    //error dialog
                    errorDialog.dialog.show();
                }
            }

            @Override
            public void onFailure(Call<CategoryResponseModel>
                                          call, Throwable t) {
                loadingDialog.dismiss();
                swipeRefrefreshLayout.setRefreshing(false);
                // The dialogs below need an Activity, so a detached fragment stops here, after the
                // spinners are already cleared.
                if(getActivity() == null){
                    return;
                }

                // IOException means the request could not reach the server, so the user can retry;
                // any other throwable gets the general error dialog.
                if (t instanceof IOException) {
                    //network error
                    RetryDialog dialog = new RetryDialog(getActivity(), new RetryDialog.RetryListener() {
                        @Override
                        public void onRetry() {
                            // Retrying reruns the full load, which clears the list and shows the
                            // progress dialog again.
                            loadCeps();
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling closes the host activity instead of leaving an empty
                            // screen.
                            getActivity().finish();
                        }
                    });
                    // If showing the retry dialog throws, the exception is dropped and the
                    // callback ends with no dialog.
                    try {
                        dialog.dialog.show();
                    } catch (Exception e) {
                    }
                } else {
                    //general error
                    errorDialog.dialog.show();
                }
            }
        });
    }

    /**
     * Click handler wired to tvselect by the view binding; shows a dialog explaining what a CEP
     * is, whose only button dismisses through CepDialogClickListener.
     */
    public void onCEPButtonClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("" + "CEP");
        builder.setMessage("" + "CEP stands for Common Exchange Pont.\n " +
                "\nIt is a common place for both Buyer and Seller to meet each other" +
                "(for Books, Notes etc.) without having gone anywhere specially for Buying and selling.\n" +
                "\nYour selected CEP is a place, where you can conveniently go for buying and selling.\n" +
                "\nEx. It could be your College or School etc..\n" +
                "\nOr a nearby college or School etc.");
        builder.setPositiveButton("" + "Cancel", new CepDialogClickListener(this));
        builder.create().show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate
                (R.layout.fragment_cep, container, false);

        ((HomeActivity) getActivity()).setToolbarTitle("");
        notFoundLayout = view.findViewById(R.id.notfoundCep);
        ButterKnife.bind(this, view);
        // The progress dialog, list and adapter must exist before loadCeps runs, because it clears
        // the list, notifies the adapter and passes the dialog to the service.
        loadingDialog = new ProgressDialog(getActivity());
        categories = new ArrayList<>();
        cepAdapter = new CepCategoryAdapter(getActivity(),
                new CepItemListener(this),categories);
        //setting adapter
        recyclerView.setAdapter(cepAdapter);
        //setting layout type
        recyclerView.setLayoutManager
                (new LinearLayoutManager(getActivity(),
                        LinearLayoutManager.VERTICAL, false));
        // The list's size does not depend on its contents, so RecyclerView can skip re-measuring
        // itself when items change.
        recyclerView.setHasFixedSize(true);
        //loading cep list
        loadCeps();
        swipeRefrefreshLayout.setOnRefreshListener(this);
        // Created after loadCeps is enqueued but still safe: Retrofit delivers callbacks on the
        // main thread, so none can run before onCreateView returns.
        errorDialog = new ErrorDialog(getActivity(), new CepEmptyListener(this));
        return view;
    }


}
