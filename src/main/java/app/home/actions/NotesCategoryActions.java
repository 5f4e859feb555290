/*
 * Handles taps in the home screen's notes-category row. Show more opens the category list with
 * type "notes". An item tap opens either the sub-category screen or the product list for the entry
 * at that index in the fragment's noteCategories, sent as cat_data.
 */
package app.home.actions;

import android.content.Intent;

import com.belriza.metrol.activity.CategoryListActivity;
import com.belriza.metrol.activity.ProductListActivity;
import com.belriza.metrol.activity.SubCategoryActivity;
import com.belriza.metrol.fragment.HomeContentFragment;

import app.adapter.CategoryAdapter3;

public class NotesCategoryActions implements CategoryAdapter3.CategoryListener {
    public final HomeContentFragment fragment;

    public NotesCategoryActions(HomeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShowMore() {
        Intent intent = new Intent(fragment.getContext(), CategoryListActivity.class);
        intent.putExtra("type", "notes");
        fragment.startActivity(intent);
    }

    @Override
    public void onCategoryClick(int pos) {
        // Both checks must pass to reach sub-categories. A flagged entry with a null parent, or an
        // unflagged entry with a parent, opens the product list instead.
        if (fragment.noteCategories.get(pos).getCatParentCat() != null &&
                fragment.noteCategories.get(pos).isHasSUbCatFlag()) {

            Intent intent = new Intent(fragment.getActivity(), SubCategoryActivity.class);
            intent.putExtra("cat_data", fragment.noteCategories.get(pos));
            fragment.startActivity(intent);
        } else {
            Intent catIntet = new Intent(fragment.getActivity(), ProductListActivity.class);
            catIntet.putExtra("cat_data", fragment.noteCategories.get(pos));
            fragment.startActivity(catIntet);
        }
    }
}
