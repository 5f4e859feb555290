/*
 * Spinner adapter that shows each CategoryModel's name in a row inflated from the layout passed
 * in. The closed spinner and its drop-down list both use that layout. getView and getDropDownView
 * both route to getCustomView, which builds a fresh row on every call and fills only
 * R.id.tvSpinnerItem.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belriza.metrol.R;
import com.belriza.metrol.models.CategoryModel;

import java.util.List;

public class CategorySpinnerAdapter extends ArrayAdapter<String> {

    public List<CategoryModel> categories;
    public LayoutInflater flater;
    public  int layoutResId;

    public CategorySpinnerAdapter(Activity context, int resouceId, List list) {

        // A text view id of 0 means ArrayAdapter's own text binding is not relied on. The same
        // list is also kept in categories for getCustomView.
        super(context,resouceId,0,list);
        flater = LayoutInflater.from(context);
        layoutResId = resouceId;
        categories = list;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        return getCustomView(position,parent);
    }

    @Override
    public View getView(int position,  View convertView,  ViewGroup parent) {

        return getCustomView(position,parent);
    }

    /**
     * Ignores convertView and inflates a new row each time. The layout must contain tvSpinnerItem,
     * and position must be a valid index into categories.
     */
    public final View getCustomView(int position,ViewGroup parent){

        View view = flater.inflate(layoutResId,parent,false);
        TextView nameView = view.findViewById(R.id.tvSpinnerItem);

        CategoryModel model = categories.get(position);
        nameView.setText(model.getCatName());

        return view;
    }
}
