/*
 * Shows suggested products as rows with a name, a rupee price and a thumbnail, and reports row
 * clicks by position to the OnItemClickListener given to the constructor. onBindViewHolder picks
 * the name field from the product's type and assignment flag. It picks the image source from the
 * media list or the type, and attaches a Glide listener built with the holder to each request.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.belriza.metrol.R;
import com.belriza.metrol.models.MediaModel;
import com.belriza.metrol.models.ProductModel;

import java.util.List;
import app.network.RetrofitProvider;

public class ProductSuggestAdapter
extends RecyclerView.Adapter {
    public Context context;
    /**
     * Receives the adapter position of a clicked row through ProductItemClickListener, which reads
     * this field when the click happens.
     */
    public OnItemClickListener itemClickListener;
    public List<ProductModel> products;

    public ProductSuggestAdapter(Context context, List<ProductModel> list, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.products = list;
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        ProductHolder productHolder = (ProductHolder)viewHolder;
        ProductModel productModel = this.products.get(n);
        // A null assignment request flag or type matches neither "true" nor "others".
        if ("true".equals(productModel.getAmAssignmentRequest()) && "others".equals(productModel.getAmType())) {
            productHolder.productName.setText((CharSequence)productModel.getAmTopicName());
        } else if ("earn".equals(productModel.getAmType())) {
            productHolder.productName.setText((CharSequence)productModel.getAmTopicName());
        } else {
            productHolder.productName.setText((CharSequence)productModel.getAmTitle());
        }
        // The price follows a rupee sign and a space, so a price of 250 reads "₹ 250".
        productHolder.productPrice.setText((CharSequence)("\u20b9 "+ productModel.getAmPrice()));
        // Only the first media entry is used, loaded from the server's "uploads/ads/" folder with
        // default_book as placeholder.
        if (productModel.getMedia() != null && productModel.getMedia().size() > 0) {
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(productHolder.rootView.getContext()).load(RetrofitProvider.getServerUrl() + "uploads/ads/" + ((MediaModel)productModel.getMedia().get(0)).getMMediaUrl()).placeholder(R.drawable.default_book);
            ThumbnailHideListener progressListener = new ThumbnailHideListener(this, productHolder);
            // drop earlier listeners so that only this one is attached
            requestBuilder.listener(progressListener);
            requestBuilder.into(productHolder.productImage);
        } else if (productModel.getAmType() != null && productModel.getAmType().equals("earn")) {
            RequestBuilder earnRequest = Glide.with(this.context).asDrawable();
            // set the image to load directly on the request
            earnRequest = earnRequest.load(RetrofitProvider.getServerUrl() + "assets/backend/media/earn.jpeg");
            RequestBuilder requestBuilder = (RequestBuilder) earnRequest.placeholder(R.drawable.default_book);
            ThumbnailLoadHideListener loadListener = new ThumbnailLoadHideListener(this, productHolder);
            requestBuilder.listener(loadListener);
            requestBuilder.into(productHolder.productImage);
        } else {
            // Every other product loads the bundled default_book drawable itself, so the row still
            // goes through a Glide request and its listener.
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(productHolder.rootView.getContext()).load(Integer.valueOf(R.drawable.default_book)).placeholder(R.drawable.default_book);
            ThumbnailFailHideListener failListener = new ThumbnailFailHideListener(this, productHolder);
            requestBuilder.listener(failListener);
            requestBuilder.into(productHolder.productImage);
        }
        // A new click listener is set on each bind, so the position it reports matches the row
        // this recycled holder now shows.
        productHolder.rootView.setOnClickListener(new ProductItemClickListener(this, n));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.recycle_suggest, null);
        return new ProductHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ProductHolder
    extends RecyclerView.ViewHolder {
        /**
         * The inflated row itself; it is the click target and supplies the context for Glide
         * requests.
         */
        public View rootView;
        public ProgressBar suggestProgress;
        public TextView productName;
        public TextView productPrice;
        public ImageView productImage;


        public ProductHolder(View view) {
            super(view);
            this.productImage = (ImageView)view.findViewById(R.id.ivProductSuggest);
            this.productName = (TextView)view.findViewById(R.id.tvProductNameSuggest);
            this.productPrice = (TextView)view.findViewById(R.id.tvProductPriceSuggest);
            this.suggestProgress = (ProgressBar)view.findViewById(R.id.progressbar);
            this.rootView = view;
        }
    }
}
