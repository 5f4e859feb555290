/*
 * Handles the book category strip on the home screen. "Show more" opens the category list with
 * type "book". A category tap opens either that category's subcategory screen or its product list.
 * Both screens get the tapped category under "cat_data".
 */
package app.home.actions;

import android.content.Intent;

import com.belriza.metrol.activity.CategoryListActivity;
import com.belriza.metrol.activity.ProductListActivity;
import com.belriza.metrol.activity.SubCategoryActivity;
import com.belriza.metrol.fragment.HomeContentFragment;

import app.adapter.CategoryAdapter3;

public class BookCategoryActions implements CategoryAdapter3.CategoryListener {

    public final HomeContentFragment fragment;

    public BookCategoryActions(HomeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShowMore() {
        Intent intent = new Intent(fragment.getContext(), CategoryListActivity.class);
        intent.putExtra("type", "book");
        fragment.startActivity(intent);
    }

    @Override
    public void onCategoryClick(int position) {
        // The subcategory screen opens only when the category has a non-null parent and its
        // has-subcategory flag is set. Every other case, including a null parent with the flag
        // set, opens the product list.
        if (fragment.bookCategories.get(position).getCatParentCat() != null && fragment.bookCategories.get(position).isHasSUbCatFlag()) {
            Intent intent = new Intent(fragment.getActivity(), SubCategoryActivity.class);
            intent.putExtra("cat_data", fragment.bookCategories.get(position));
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.getActivity(), ProductListActivity.class);
            intent.putExtra("cat_data", fragment.bookCategories.get(position));
            fragment.startActivity(intent);
        }
    }
}
