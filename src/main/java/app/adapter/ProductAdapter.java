/*
 * Binds product models into rows and, while showLoader is set, adds a trailing loader row.
 * getItemCount, getItemViewType and onCreateViewHolder must agree: type 1 is a product row and
 * type 2 is the loader. Each product row fills its texts by product type, shows a rupee-prefixed
 * price, loads an image from one of three sources, and reports taps to ProductClickListener with
 * the row position. The fields are public and read on every call, so a change to products or
 * showLoader shows once the adapter is notified.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belriza.metrol.R;
import com.belriza.metrol.models.ProductModel;

import java.util.List;
import app.network.RetrofitProvider;

/**
 * Product list. While showLoader is true, a loading row is drawn after the last
 * product.
 */
public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ProductModel> products;
    public ProductClickListener listener;
    public boolean showLoader = true;

    public ProductAdapter(Activity activity, List<ProductModel> products, ProductClickListener listener) {
        this.products = products;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The loader row counts only when showLoader is true and the list is non-empty. An empty
        // list gives 0 rows, while 10 products give 11.
        return products.size() + (showLoader && !products.isEmpty() ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The type values come from getItemViewType. Any value other than 1 or 2 returns a null
        // holder.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_productlist, parent, false);
            return new ProductViewHolder(itemView);
        } else if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_view, parent, false);
            return new LoadingViewHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Loader rows have nothing to bind, so only product rows are filled.
        if (holder instanceof ProductViewHolder) {

            final ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            // The position is below products.size() here, since only the index after the last
            // product maps to a loader holder.
            ProductModel product = products.get(position);

            // An "earn" product shows its topic name with the author line hidden when the
            // assignment request is the string "true", and its title otherwise. The chain below
            // compares the type again, and "earn" falls into its final else, so an earn row's
            // author line is hidden in both cases.
            if (product.getAmType().equals("earn")) {
                if (product.getAmAssignmentRequest().equals("true")) {
                    productViewHolder.nameText.setText(product.getAmTopicName());
                    productViewHolder.authorText.setVisibility(View.GONE);
                } else {
                    productViewHolder.nameText.setText(product.getAmTitle());
                }
            }
            // The rules by type are: "others" takes topic name or title by the same assignment
            // test and hides the author; "books" shows title and author; "notes" shows title and
            // author type. Any other type hides the author, and it leaves nameText unset unless
            // the type is earn.
            if (product.getAmType().equals("others")) {
                if (product.getAmAssignmentRequest().equals("true")) {
                    productViewHolder.nameText.setText(product.getAmTopicName());
                } else {
                    productViewHolder.nameText.setText(product.getAmTitle());
                }
                productViewHolder.authorText.setVisibility(View.GONE);
            } else if (product.getAmType().equals("books")) {
                productViewHolder.nameText.setText(product.getAmTitle());
                productViewHolder.authorText.setText(product.getAmAuthor());
            } else if (product.getAmType().equals("notes")) {
                productViewHolder.nameText.setText(product.getAmTitle());
                productViewHolder.authorText.setText(product.getAmAuthorType());
            } else {
                productViewHolder.authorText.setVisibility(View.GONE);
            }


            productViewHolder.descText.setText(product.getAmDescription());
            // The price gets the Indian rupee sign and a space in front. For example, a price of
            // 250 is shown as "₹ 250".
            productViewHolder.priceText.setText("\u20B9 " + product.getAmPrice());

            // The image comes from the first media entry if there is one. Otherwise an earn
            // product gets the fixed earn image, and every other product gets the default book
            // drawable. All three use default_book as placeholder and hide the progress bar on
            // success or failure.
            if (product.getMedia() != null && product.getMedia().size() > 0) {
                // The URL is the server base + "uploads/ads/" + the first media entry's URL. For
                // example, x.jpg gives base + "uploads/ads/x.jpg".
                RequestBuilder request = (RequestBuilder) Glide.with(productViewHolder.itemView.getContext())
                        .load(RetrofitProvider.getServerUrl() + "uploads/ads/" + product.getMedia().get(0).getMMediaUrl())
                        .placeholder(R.drawable.default_book);
                RequestListener loadListener = new RequestListener() {
                    @Override
                    public boolean onLoadFailed( GlideException e, Object model, Target target, boolean first) {
                        productViewHolder.progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide apply its own failure handling to the target.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Object resource, Object model,Target target, DataSource dataSource, boolean first) {
                        Drawable thumb = (Drawable) resource;
                            productViewHolder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                };
                request.listener(loadListener);
                request.into(productViewHolder.productImage);
            } else if (product.getAmType() != null && product.getAmType().equals("earn")) {
                // model is set directly on the request builder
                RequestBuilder earnRequest = Glide.with(productViewHolder.itemView.getContext()).asDrawable();
                // A fixed path under the server base, used for every earn product without media.
                earnRequest = earnRequest.load(RetrofitProvider.getServerUrl() + "assets/backend/media/earn.jpeg");
                RequestBuilder request = (RequestBuilder) earnRequest.placeholder(R.drawable.default_book);
                RequestListener loadListener = new RequestListener() {
                    @Override
                    public boolean onLoadFailed( GlideException e, Object model, Target target, boolean first) {
                        productViewHolder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean first) {
                        Drawable thumb = (Drawable) resource;
                            productViewHolder.progressBar.setVisibility(View.GONE);
                         return false;
                    }
                };
                request.listener(loadListener);
                request.into(productViewHolder.productImage);
            } else {
                // The local drawable also goes through Glide so the same listener hides the
                // progress bar, as it does for remote images.
                RequestBuilder request = (RequestBuilder) Glide.with(productViewHolder.itemView.getContext())
                        .load(Integer.valueOf(R.drawable.default_book))
                        .placeholder(R.drawable.default_book);
                RequestListener loadListener = new RequestListener() {
                    @Override
                    public boolean onLoadFailed( GlideException e, Object model, Target target, boolean first) {
                        productViewHolder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean first) {
                        Drawable thumb = (Drawable) resource;
                            productViewHolder.progressBar.setVisibility(View.GONE);
                         return false;
                    }
                };
                request.listener(loadListener);
                request.into(productViewHolder.productImage);
            }

            // A new listener is attached on each bind, so a reused view reports the position it
            // was last bound to.
            productViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        } else if (holder instanceof LoadingViewHolder) {

        }
    }

    @Override
    public int getItemViewType(int position) {
        // With showLoader on, the index after the last product is the loader. For example, with 10
        // products, index 10 returns 2 and indexes 0 to 9 return 1.
        if (showLoader && position == products.size()) {
            return 2;
        } else {
            return 1;
        }
    }



    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView productImage;
        public TextView nameText, authorText, descText, priceText;
        public View itemView;
        public ProgressBar progressBar;
        public ProductViewHolder(View view) {
            super(view);
            itemView = view;
            productImage = view.findViewById(R.id.ivProduct);
            nameText = view.findViewById(R.id.tvProductName);
            authorText = view.findViewById(R.id.tvProductAuthor);
            descText = view.findViewById(R.id.tvProductDesc);
            priceText = view.findViewById(R.id.tvProductPrice);
            ImageView editAds = view.findViewById(R.id.iveditAds);
            progressBar = itemView.findViewById(R.id.progressbar);
        }
    }

    /**
     * The loader row binds nothing; its layout is progress_view.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the adapter position of a tapped product row.
     */
    public interface ProductClickListener {
        void onItemClick(int position);
    }
}
