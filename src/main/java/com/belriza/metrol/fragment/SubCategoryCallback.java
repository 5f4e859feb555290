/*
 * Handles the sub-category reply requested by BooksFragment.loadSubCategories. Non-empty data
 * refills the fragment's subCategories list behind a placeholder and shows the sub spinner; empty
 * data clears the list and hides the spinner, which makes onClickSave send the main category. An
 * I/O failure offers a retry that repeats the request for the same categoryId.
 */
package com.belriza.metrol.fragment;

import android.view.View;

import app.network.RetryDialog;

import com.belriza.metrol.models.CategoryModel;
import com.belriza.metrol.models.CategoryResponseModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCategoryCallback implements Callback<CategoryResponseModel> {
	public final BooksFragment fragment;
	/**
	 * Kept so that a retry can ask for the same parent category.
	 */
	public final String categoryId;
	
	public SubCategoryCallback(BooksFragment fragment, String categoryId) {
		this.fragment = fragment;
		this.categoryId = categoryId;
	}
	
	@Override
	public void onResponse(Call<CategoryResponseModel> call, Response<CategoryResponseModel> response) {
		fragment.progressDialog.dismiss();
		CategoryResponseModel model = response.body();
		if (model != null) {
			if (model.getStatus()) {
				if (model.getData().size() > 0) {
					fragment.spSubCategory.setVisibility(View.VISIBLE);
					// Cleared again here, not only in loadSubCategories, so two overlapping
					// replies each replace the list instead of stacking their items.
					fragment.subCategories.clear();
					CategoryModel cat = new CategoryModel();
					cat.setCatId("-1");
					cat.setCatName("Select Sub Categories");
					// The placeholder sits at index 0, so a submit with it still selected asks for
					// a sub category.
					fragment.subCategories.add(cat);
					fragment.subCategories.addAll(model.getData());
					fragment.subCategoryAdapter.notifyDataSetChanged();
				} else {
					// An empty list here makes onClickSave send the main category id.
					fragment.subCategories.clear();
					fragment.spSubCategory.setVisibility(View.GONE);
				}
			}
		} else {
			fragment.errorDialog.dialog.show();
		}
	}
	
	@Override
	public void onFailure(Call<CategoryResponseModel> call, Throwable throwable) {
		fragment.progressDialog.dismiss();
		if (fragment.getActivity() == null) {
			return;
		}
		// Only I/O failures get a retry; anything else shows the shared error dialog.
		if (throwable instanceof IOException) {
			RetryDialog dialog = new RetryDialog(fragment.getActivity(), new SubCategoryRetryListener(this));
			try {
				dialog.dialog.show();
			} catch (Exception e) {
			
			}
		} else {
			fragment.errorDialog.dialog.show();
		}
	}
}
