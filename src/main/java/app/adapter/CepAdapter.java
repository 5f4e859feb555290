/*
 * RecyclerView adapter listing CepModel names, one recycle_ceplist row per model. A model with a
 * null name still counts as a row but is hidden and shrunk to 0 by 0. getItemCount therefore
 * always equals the model count, and each position maps straight to a list index.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belriza.metrol.R;
import com.belriza.metrol.models.CepModel;

import java.util.List;

public class CepAdapter extends RecyclerView.Adapter<CepAdapter.CepViewHolder> {

    public Context context;
    public List<CepModel> models;

    public CepAdapter(Context context,List<CepModel> models){
        this.context = context;
        this.models = models;

    }

    @NonNull
    @Override
    public CepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root drops the XML root's layout params. onBindViewHolder sets
        // explicit RecyclerView.LayoutParams on every bind instead.
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_ceplist,null);
        return new CepViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull CepViewHolder holder, int position) {
        CepModel model = models.get(position);
        if(model.getCepName() !=null){
            holder.nameView.setText(model.getCepName());
            holder.itemView.setVisibility(View.VISIBLE);
            // WRAP_CONTENT in both directions undoes the 0 by 0 size a null-name bind may have
            // left on this view.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }else{
            // collapse rows without a name
            holder.itemView.setVisibility(View.GONE);
            // A bound view is reused for other rows, so the named branch sets both back.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0,0));
        }
    }

    @Override
    public int getItemCount() {
        // Includes the collapsed null-name models.
        return models.size();
    }


    public class CepViewHolder extends RecyclerView.ViewHolder{

        public TextView nameView;

        public CepViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);

            // The row layout must contain tvcepName.
            nameView = itemView.findViewById(R.id.tvcepName);
        }
    }
}
