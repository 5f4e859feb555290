/*
 * Turns taps in the home screen's earn-category row into screen launches. A show-more tap opens
 * the category list with type "earn". A tap on an item opens the sub-category or product screen
 * for the entry at that index in the fragment's earnCategories, passed as cat_data.
 */
package app.home.actions;

import android.content.Intent;

import com.belriza.metrol.activity.CategoryListActivity;
import com.belriza.metrol.activity.ProductListActivity;
import com.belriza.metrol.activity.SubCategoryActivity;
import com.belriza.metrol.fragment.HomeContentFragment;

import app.adapter.CategoryAdapter3;

public class EarnCategoryActions implements CategoryAdapter3.CategoryListener {
    public final HomeContentFragment fragment;

    public EarnCategoryActions(HomeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShowMore() {
        Intent intent = new Intent(fragment.getContext(), CategoryListActivity.class);
        intent.putExtra("type", "earn");
        fragment.startActivity(intent);
    }

    @Override
    public void onCategoryClick(int pos) {
        // The sub-category screen opens only when the parent is non-null and the flag is set. If
        // either check fails, for example a flagged entry with a null parent, the tap goes to the
        // product list.
        if (fragment.earnCategories.get(pos).getCatParentCat() != null &&
                fragment.earnCategories.get(pos).isHasSUbCatFlag()) {

            Intent intent = new Intent(fragment.getActivity(), SubCategoryActivity.class);
            intent.putExtra("cat_data", fragment.earnCategories.get(pos));
            fragment.startActivity(intent);
        } else {
            Intent catIntet = new Intent(fragment.getActivity(), ProductListActivity.class);
            catIntet.putExtra("cat_data", fragment.earnCategories.get(pos));
            fragment.startActivity(catIntet);
        }
    }
}
