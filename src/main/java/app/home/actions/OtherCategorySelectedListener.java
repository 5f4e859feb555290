/*
 * Reacts to the "other" form's category spinner. It reads the category's request-assignment value
 * to switch between the request section and the condition and name fields, then loads or clears
 * subcategories.
 */
package app.home.actions;

import android.view.View;
import android.widget.AdapterView;

import com.belriza.metrol.fragment.OtherFragment;

public class OtherCategorySelectedListener implements AdapterView.OnItemSelectedListener {

    public final OtherFragment fragment;

    public OtherCategorySelectedListener(OtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View arg1, int position, long arg3) {
        // Position 0 is never looked up in categories. It only empties subCategories and hides the
        // subcategory spinner and its view.
        if (position == 0) {
            fragment.subCategories.clear();
            fragment.spSubCategoryOther.setVisibility(View.GONE);
            fragment.viewSubSp.setVisibility(View.GONE);
        } else {

            // The value is kept in fragment.statusFlag. Only the exact text "true" shows the
            // request section and hides the condition label, condition row and name field.
            fragment.statusFlag = fragment.categories.get(position).getCatRequestAssignment();
            if (fragment.statusFlag.equals("true") && !fragment.statusFlag.equals("")) {
                fragment.linearrequest.setVisibility(View.VISIBLE);
                fragment.tvCondition.setVisibility(View.GONE);
                fragment.linearCondition.setVisibility(View.GONE);
                fragment.tiname.setVisibility(View.GONE);
            } else {
                // This branch shows the condition row and name field but does not touch
                // tvCondition. After a "true" category hid the label, it stays hidden when another
                // category is chosen.
                fragment.linearrequest.setVisibility(View.GONE);
                fragment.linearCondition.setVisibility(View.VISIBLE);
                fragment.tiname.setVisibility(View.VISIBLE);


            }
            // Subcategories load only when the flag is set; otherwise any earlier subcategory list
            // is cleared and hidden.
            if (fragment.categories.get(position).isHasSUbCatFlag()) {
                fragment.loadSubCategories(fragment.categories.get(position).getCatId());
            } else {
                fragment.subCategories.clear();
                fragment.spSubCategoryOther.setVisibility(View.GONE);
                fragment.viewSubSp.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
