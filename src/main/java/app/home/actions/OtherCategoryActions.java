/*
 * Handles taps in the home screen's other-category row. Show more opens the category list with
 * type "other". An item tap opens the sub-category or product screen for the entry at that index
 * in the fragment's otherCategories, sent as cat_data.
 */
package app.home.actions;

import android.content.Intent;

import com.belriza.metrol.activity.CategoryListActivity;
import com.belriza.metrol.activity.ProductListActivity;
import com.belriza.metrol.activity.SubCategoryActivity;
import com.belriza.metrol.fragment.HomeContentFragment;

import app.adapter.CategoryAdapter3;

public class OtherCategoryActions implements CategoryAdapter3.CategoryListener {
    public final HomeContentFragment fragment;

    public OtherCategoryActions(HomeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShowMore() {
        Intent intent = new Intent(fragment.getContext(), CategoryListActivity.class);
        intent.putExtra("type", "other");
        fragment.startActivity(intent);
    }

    @Override
    public void onCategoryClick(int pos) {
        // A non-null parent and a set flag are both needed to open sub-categories. Any entry
        // failing either check opens the product list.
        if (fragment.otherCategories.get(pos).getCatParentCat() != null &&
                fragment.otherCategories.get(pos).isHasSUbCatFlag()) {

            Intent intent = new Intent(fragment.getActivity(), SubCategoryActivity.class);
            intent.putExtra("cat_data", fragment.otherCategories.get(pos));
            fragment.startActivity(intent);
        } else {
            Intent catIntet = new Intent(fragment.getActivity(), ProductListActivity.class);
            catIntet.putExtra("cat_data", fragment.otherCategories.get(pos));
            fragment.startActivity(catIntet);
        }
    }
}
