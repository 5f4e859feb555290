/*
 * Reacts to the books form's category spinner by loading subcategories for the chosen category or
 * by clearing and hiding the subcategory spinner.
 */
package app.home.actions;

import android.view.View;
import android.widget.AdapterView;

import com.belriza.metrol.fragment.BooksFragment;

public class BooksCategorySelectedListener implements AdapterView.OnItemSelectedListener {

    public final BooksFragment fragment;

    public BooksCategorySelectedListener(BooksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is never looked up in categories. Both it and any category without
        // subcategories empty subCategories and hide the subcategory spinner and its companion
        // view.
        if (position == 0) {
            fragment.subCategories.clear();
            fragment.spSubCategory.setVisibility(View.GONE);
            fragment.viewSpinner.setVisibility(View.GONE);
        }else if (fragment.categories.get(position).isHasSUbCatFlag()) {
            // This branch changes no visibility itself and leaves showing the subcategory spinner
            // to the fragment's loader.
            fragment.loadSubCategories(fragment.categories.get(position).getCatId());
        } else {
            fragment.subCategories.clear();
            fragment.spSubCategory.setVisibility(View.GONE);
            fragment.viewSpinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
