/*
 * Reacts to the earn form's category spinner. It records the category's request-assignment value,
 * shows or hides the request section, and loads subcategories or clears and hides the subcategory
 * spinner.
 */
package app.home.actions;

import android.view.View;
import android.widget.AdapterView;

import com.belriza.metrol.fragment.EarnFragment;

public class EarnCategorySelectedListener implements AdapterView.OnItemSelectedListener {

    public final EarnFragment fragment;

    public EarnCategorySelectedListener(EarnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is never looked up in categories. It only empties subCategories and hides the
        // subcategory spinner and its view.
        if (position == 0) {
            fragment.subCategories.clear();
            fragment.spSubCategory.setVisibility(View.GONE);
            fragment.viewSubSp.setVisibility(View.GONE);
        } else {
            // The value is stored on the fragment, and the request section shows only when it
            // equals the exact text "true". Any other value, such as "false" or "", hides the
            // section.
            fragment.userType = fragment.categories.get(position).getCatRequestAssignment();
            if (fragment.userType.equals("true") && !fragment.userType.equals("")) {
                fragment.linearrequest.setVisibility(View.VISIBLE);
            } else {
                fragment.linearrequest.setVisibility(View.GONE);
            }
            // Subcategories load only when the category's flag is set. Otherwise the old
            // subcategory list is cleared so it cannot remain from an earlier choice.
            if (fragment.categories.get(position).isHasSUbCatFlag()) {
                fragment.loadSubCategories(fragment.categories.get(position).getCatId());
            } else {
                fragment.subCategories.clear();
                fragment.spSubCategory.setVisibility(View.GONE);
                fragment.viewSubSp.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
