/*
 * RecyclerView adapter for location search rows. Each row shows a CityModel's city name with an
 * icon. What a row gets depends on the list size: with exactly one city, the row shows the
 * my-location icon and a SearchSuggestionClickListener. With any other size, every row shows the
 * location icon and a SearchResultClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belriza.metrol.R;
import com.belriza.metrol.models.CityModel;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {

    public Context context;
    public List<CityModel> cities;

    /**
     * Kept on the adapter for the click listeners, which receive the adapter itself.
     */
    public OnLocationClickListener listener;

    public LocationAdapter(Context context,List<CityModel> cities,OnLocationClickListener listener){
        this.context = context;
        this.cities = cities;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the XML root's layout params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_searchlist,null);
        return new LocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        CityModel cityModel = cities.get(position);
        holder.nameView.setText(cityModel.getLmCity());

        // Example: a list of 1 city binds its row with the my-location icon, while a list of 3
        // binds all three with the location icon. The size is checked at each bind, so already
        // bound rows change only when they are bound again.
        if(cities.size() == 1){
            Glide.with(context).load(R.drawable.ic_my_location_black_24dp).into(holder.iconView);
            // Both listener types get this adapter and the position of this bind.
            holder.rowView.setOnClickListener(new SearchSuggestionClickListener(this,position));
        }else{
            Glide.with(context).load(R.drawable.ic_location_on_black_24dp).into(holder.iconView);
            holder.rowView.setOnClickListener(new SearchResultClickListener(this,position));
        }
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder{

        public TextView nameView;
        public ImageView iconView;
        public View rowView;

        public LocationViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tvlocationName);
            iconView = itemView.findViewById(R.id.ivlocation);
            this.rowView = itemView;
        }
    }

    public interface OnLocationClickListener{
        /**
         * Receives the position of the clicked row.
         */
        void onLocationClick(int position);
    }
}
