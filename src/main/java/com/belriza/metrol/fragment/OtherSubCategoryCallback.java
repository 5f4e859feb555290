package com.belriza.metrol.fragment;

import android.view.View;

import com.belriza.metrol.models.CategoryModel;
import com.belriza.metrol.models.CategoryResponseModel;

import app.network.RetryDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the sub-category response for categoryId, which is kept so a retry asks for the same
 * parent.
 */
public class OtherSubCategoryCallback
        implements Callback<CategoryResponseModel> {

    public final OtherFragment fragment;
    public final String categoryId;

    public OtherSubCategoryCallback(OtherFragment fragment, String categoryId) {
        this.fragment = fragment;
        this.categoryId = categoryId;
    }

    @Override
    public void onResponse(Call<CategoryResponseModel> call,
                  Response<CategoryResponseModel> response) {
        // Dismissed first on every response, a null body included, so the progress dialog never
        // stays up.
        fragment.progressDialog.dismiss();
        if (response.body() != null) {
            CategoryResponseModel model = response.body();
            // A false status changes nothing and shows no message.
            if (model.getStatus()) {
                // If the data list is empty, the sub-category spinner is hidden. If it has
                // entries, index 0 gets a "-1" placeholder, the same way as for top-level
                // categories.
                if (model.getData().size() > 0) {
                    fragment.spSubCategoryOther.setVisibility(View.VISIBLE);
                    // Clearing first keeps the placeholder at index 0 and drops the entries of the
                    // previously chosen parent.
                    fragment. subCategories.clear();
                    CategoryModel placeholder = new CategoryModel();
                    placeholder.setCatId("-1");
                    placeholder.setCatName("Select Sub Categories");
                    fragment.subCategories.add(placeholder);
                    fragment.subCategories.addAll(model.getData());
                    fragment.subCategoryAdapter.notifyDataSetChanged();
                } else {
                    // Cleared as well when hidden, so no sub-categories of the previous parent
                    // remain selectable.
                    fragment.subCategories.clear();
                    fragment.spSubCategoryOther.setVisibility(View.GONE);
                }
            }


        } else
            fragment.errorDialog.dialog.show();
    }

    @Override
    public void onFailure(Call<CategoryResponseModel> call,
                  Throwable t) {
        // Dismissed before the detach check, so it closes even when the fragment has already left.
        fragment.progressDialog.dismiss();


        // Stops here if the fragment has detached before the failure arrived.
        if (fragment.getActivity() == null) {
            return;
        }

        // Only an IOException, such as no connection or a timeout, offers Retry; any other
        // throwable gets the plain error dialog.
        if (t instanceof IOException) {
            RetryDialog retryDialog = new RetryDialog(fragment.getActivity(), new OtherSubCategoryRetryListener(this));

            // Showing can throw once the activity's window is gone; the exception is dropped and
            // no dialog appears.
            try {
                retryDialog.dialog.show();
            } catch (Exception e) {

            }
        } else {
            fragment.errorDialog.dialog.show();
        }

    }

}
