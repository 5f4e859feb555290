/*
 * RecyclerView adapter for a checkable CEP list with an optional loading footer. getItemCount,
 * getItemViewType and onCreateViewHolder share two view types: 1 for a CepModel row with a
 * checkbox and 2 for the footer after the last item. Toggling a checkbox writes the state back
 * into the model and sets hasChanges on the activity reached through the listener. That listener
 * must therefore be a CEPListActivity.CepListCallbacks.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belriza.metrol.R;
import com.belriza.metrol.activity.CEPListActivity;
import com.belriza.metrol.models.CepModel;

import java.util.List;

public class CepSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<CepModel> items;
    /**
     * Cast in onBindViewHolder to CEPListActivity.CepListCallbacks to reach its activity.
     */
    public CepSelectListener listener;
    /**
     * While true, the loading footer is drawn as an extra row after the last list item.
     */
    public boolean hasFooter = true;


    public CepSelectAdapter(Context context,List<CepModel> items,CepSelectListener listener) {
        this.items = items;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // Example: 5 items with hasFooter true give 6 rows, with the footer at position 5. An
        // empty list gives 0 rows, so the footer never shows on its own.
        return items.size() + (hasFooter && !items.isEmpty() ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns only 1 or 2.
        if (viewType == 1) {
            // The view to show the data items.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_lsititem, parent, false);
            return new CepCheckViewHolder(v);
        } else if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_view, parent, false);
            return new LoadingViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Only item rows are filled; the footer holder needs no binding.
        if (holder instanceof CepCheckViewHolder) {

            final CepCheckViewHolder viewHolder = (CepCheckViewHolder) holder;
            final CepModel model = items.get(i);

            viewHolder.nameView.setText(model.getCepName());
            // The box is restored from the model before the new listener is attached, so this
            // restore does not reach the new listener.
            viewHolder.checkBox.setChecked(model.isChecked());
            viewHolder.checkBox.setTag(items.get(i));

            // Any toggle, on or off, first sets hasChanges on the activity. If the constructor's
            // listener is not a CEPListActivity.CepListCallbacks, the cast throws
            // ClassCastException.
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    ((CEPListActivity.CepListCallbacks)listener).activity.hasChanges = true;

                        // Both branches store the new state in the bound model and in the list
                        // entry at i, so a later bind restores the same state.
                        if (buttonView.isChecked()) {
                            model.setChecked(viewHolder.checkBox.isChecked());
                            items.get(i).setChecked(viewHolder.checkBox.isChecked());
                        }else{
                            model.setChecked(false);
                            items.get(i).setChecked(false);
                            buttonView.setChecked(false);
                        }
                }
            });

        } else if (holder instanceof LoadingViewHolder) {

        }
    }


    @Override
    public int getItemViewType(int position) {
        // the row after the last item shows the loading footer
        if ((hasFooter) && (position == items.size())) {
            return 2;
        }
        return 1;
    }

    public class CepCheckViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public CheckBox checkBox;


        public CepCheckViewHolder(View v) {
            super(v);

            checkBox = v.findViewById(R.id.checkboxCollege);
            nameView = v.findViewById(R.id.tvcollegeName);

            // Check rows are kept out of RecyclerView's recycled-view pool, so a check holder that
            // scrolls away is not handed to another position.
            setIsRecyclable(false);
        }

    }
    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Has no methods; onBindViewHolder casts the instance to a concrete callbacks type.
     */
    public interface CepSelectListener{

    }
}
