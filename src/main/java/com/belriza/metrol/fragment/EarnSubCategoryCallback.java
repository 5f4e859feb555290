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
 * Fills or hides the subcategory spinner for the category that was chosen.
 */
public class EarnSubCategoryCallback implements Callback<CategoryResponseModel> {
    /**
     * Kept with the callback, which the retry listener receives.
     */
    public final String categoryId;

    public final EarnFragment fragment;

    public EarnSubCategoryCallback(EarnFragment fragment, String categoryId) {
        this.fragment = fragment;
        this.categoryId = categoryId;
    }


    @Override
    public void onResponse(Call<CategoryResponseModel> call, Response<CategoryResponseModel> response) {
        // Dismissed first on every path, so the progress dialog never stays up.
        fragment.progressDialog.dismiss();
        CategoryResponseModel responseModel = response.body();
        // A null body shows the error dialog; a false status changes nothing.
        if (responseModel != null) {
            if (responseModel.getStatus()) {
                if (responseModel.getData().size() > 0) {
                    // The spinner is shown only when the category has children.
                    fragment.spSubCategory.setVisibility(View.VISIBLE);
                    // The list is cleared again here because two fetches can run at once, and only
                    // the latest reply should fill it.
                    fragment.subCategories.clear();
                    CategoryModel subCategory = new CategoryModel();
                    // The "-1" prompt at position 0 matches the top-level list, so positions line
                    // up with the spinner.
                    subCategory.setCatId("-1");
                    subCategory.setCatName("Select Sub Categories");
                    fragment.subCategories.add(subCategory);
                    fragment.subCategories.addAll(responseModel.getData());
                    fragment.subCategoryAdapter.notifyDataSetChanged();
                } else {
                    // No subcategories means an empty list and a hidden spinner; the save click
                    // then uses the main category.
                    fragment.subCategories.clear();
                    fragment.spSubCategory.setVisibility(View.GONE);
                }
            }
        } else {
            fragment.errorDialog.dialog.show();
        }

    }

    @Override
    public void onFailure(Call<CategoryResponseModel> call, Throwable t) {

        fragment.progressDialog.dismiss();
        // Returns once the fragment is detached, because RetryDialog needs an activity.
        if (fragment.getActivity() == null) return;
        if (t instanceof IOException) {
            RetryDialog retryDialog = new RetryDialog(fragment.getActivity(), new EarnSubCategoryRetryListener(this));
            try {
                retryDialog.dialog.show();
            } catch (Exception e) {
                return;
            }
        } else {
            // Failures other than network ones get the error dialog, without a retry.
            fragment.errorDialog.dialog.show();
        }
    }
}
