/*
 * Opens the CEP list screen for a tapped CEP category, passing the category from
 * fragment.categories under "cep_data".
 */
package app.home.actions;

import android.content.Intent;

import com.belriza.metrol.activity.CEPListActivity;
import com.belriza.metrol.fragment.CEPFragment;

import app.adapter.CepCategoryAdapter;

public class CepItemListener implements CepCategoryAdapter.CategoryClickListener {

    public final CEPFragment fragment;

    public CepItemListener(CEPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void openCepItem(int position) {
        Intent intent = new Intent(fragment.getActivity(), CEPListActivity.class);
        // The adapter position must be a valid index into fragment.categories.
        intent.putExtra("cep_data", fragment.categories.get(position));
        fragment.startActivity(intent);
    }
}
