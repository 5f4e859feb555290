/*
 * Binds product search results into rows and, while showLoader is set, adds a trailing loader row,
 * keeping the same type 1 and type 2 contract as the plain product list. Row text is chosen in two
 * passes, one for the name and one for the author line, and both use constant-first string
 * comparisons. A copy button appears per row when copyEnabled was passed in. Row taps and copy
 * taps both cast the listener to SearchAdsActivity.SearchAdsListener, so the constructor's
 * listener must be of that type.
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
import com.belriza.metrol.activity.SearchAdsActivity;
import com.belriza.metrol.models.ProductModel;

import java.util.List;
import app.network.RetrofitProvider;

/**
 * Search results for products. It can show a copy button per row and adds a row after the last as a
 * loader while showLoader is true.
 */
public class SearchAdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ProductModel> products;
    public SearchAdsClickListener listener;
    public boolean showLoader = true;
    public boolean copyEnabled;

    public SearchAdsAdapter(Activity activity, List<ProductModel> products, SearchAdsClickListener listener, boolean copyEnabled) {
        this.products = products;
        this.listener = listener;
        this.copyEnabled = copyEnabled;
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows, with or without the loader. For example, 5 results with
        // showLoader on give 6 rows.
        return products.size() + (showLoader && !products.isEmpty() ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the search row layout and type 2 the progress_view loader. Any other
        // type returns null.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_search_productlist, parent, false);
            return new SearchAdsViewHolder(itemView);
        } else if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_view, parent, false);
            return new LoadingViewHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Only result rows are filled; loader rows stay as inflated.
        if (holder instanceof SearchAdsViewHolder) {

            final SearchAdsViewHolder productViewHolder = (SearchAdsViewHolder) holder;
            ProductModel product = products.get(position);

            // The topic name is used only for "others" or "earn" with an assignment request of
            // "true", and then the author is hidden. Every other case shows the title and makes
            // the author visible again, which resets rows reused from a hidden state. A null type
            // or flag simply falls to the last branch.
            if ("others".equals(product.getAmType()) && "true".equals(product.getAmAssignmentRequest())) {
                productViewHolder.nameText.setText(product.getAmTopicName());
                productViewHolder.authorText.setVisibility(View.GONE);
            } else if ("earn".equals(product.getAmType()) && "true".equals(product.getAmAssignmentRequest())) {
                productViewHolder.nameText.setText(product.getAmTopicName());
                productViewHolder.authorText.setVisibility(View.GONE);
            } else {
                productViewHolder.nameText.setText(product.getAmTitle());
                productViewHolder.authorText.setVisibility(View.VISIBLE);
            }
            // The second pass sets the author content: it is hidden for "others", set to the
            // author for "books", and set to the author type for any other type, null included. An
            // earn assignment row gets its author type set, but the view stays hidden from the
            // first pass.
            if ("others".equals(product.getAmType())) {
                productViewHolder.authorText.setVisibility(View.GONE);
            } else if ("books".equals(product.getAmType())) {
                productViewHolder.authorText.setText(product.getAmAuthor());
            } else {
                productViewHolder.authorText.setText(product.getAmAuthorType());
            }

            productViewHolder.descText.setText(product.getAmDescription());
            // The price gets the Indian rupee sign and a space in front. For example, 99 is shown
            // as "₹ 99".
            productViewHolder.priceText.setText("\u20B9 " + product.getAmPrice());

            // copyEnabled is fixed at construction. When it is on, tapping the button calls copyAd
            // on the listener's activity with the row position bound here.
            if (copyEnabled) {
                productViewHolder.copyButton.setVisibility(View.VISIBLE);
                productViewHolder.copyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((SearchAdsActivity.SearchAdsListener) listener).activity.copyAd(position);
                    }
                });
            } else {
                // Hiding the button explicitly keeps a reused row from showing it when copying is
                // off.
                productViewHolder.copyButton.setVisibility(View.GONE);
            }

            // The image comes from the first media entry under uploads/ads/, then the fixed earn
            // image for an earn type, then the default book drawable. Each request hides the
            // progress bar however it ends, and returns false so Glide still fills the target.
            if (product.getMedia() != null && product.getMedia().size() > 0) {
                RequestBuilder request = (RequestBuilder) Glide.with(productViewHolder.itemView.getContext())
                        .load(RetrofitProvider.getServerUrl() + "uploads/ads/" + product.getMedia().get(0).getMMediaUrl())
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
            } else if (product.getAmType() != null && product.getAmType().equals("earn")) {
                // model is set directly on the request builder
                RequestBuilder earnRequest = Glide.with(productViewHolder.itemView.getContext()).asDrawable();
                // The same fixed earn image path is used for every earn result without media.
                earnRequest = earnRequest.load(RetrofitProvider.getServerUrl() + "assets/backend/media/earn.jpeg");
                RequestBuilder request = (RequestBuilder) earnRequest.placeholder(R.drawable.default_book);
                RequestListener loadListener = new RequestListener() {
                    @Override
                    public boolean onLoadFailed( GlideException e, Object model,Target target, boolean first) {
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
                // The local default goes through Glide so the listener hides the progress bar just
                // as for remote images.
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
                    public boolean onResourceReady(Object resource, Object model,Target target, DataSource dataSource, boolean first) {
                        Drawable thumb = (Drawable) resource;
                            productViewHolder.progressBar.setVisibility(View.GONE);
                            return false;
                    }
                };
                request.listener(loadListener);
                request.into(productViewHolder.productImage);
            }

            // The click casts the listener to SearchAdsListener rather than calling the declared
            // interface. A listener of any other type throws ClassCastException on tap.
            productViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SearchAdsActivity.SearchAdsListener) listener).onItemClick(position);
                }
            });
        } else if (holder instanceof LoadingViewHolder) {

        }
    }

    @Override
    public int getItemViewType(int position) {
        // With showLoader on, the index after the last result is the loader. For example, with 5
        // results, index 5 returns 2.
        if (showLoader && position == products.size()) {
            return 2;
        } else {
            return 1;
        }
    }

    public class SearchAdsViewHolder extends RecyclerView.ViewHolder {
        public ImageView productImage;
        public TextView nameText, authorText, descText, priceText;
        public View itemView;
        public ImageView copyButton;
        public ProgressBar progressBar;

        public SearchAdsViewHolder(View view) {
            super(view);
            itemView = view;
            productImage = view.findViewById(R.id.ivProduct);
            nameText = view.findViewById(R.id.tvProductName);
            authorText = view.findViewById(R.id.tvProductAuthor);
            descText = view.findViewById(R.id.tvProductDesc);
            priceText = view.findViewById(R.id.tvProductPrice);
            ImageView editAds = view.findViewById(R.id.iveditAds);
            // Looked up on every row, and shown or hidden in onBindViewHolder according to
            // copyEnabled.
            copyButton = view.findViewById(R.id.ivCopy);
            progressBar = itemView.findViewById(R.id.progressbar);
        }
    }

    /**
     * The loader row has nothing to bind and uses the progress_view layout.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the adapter position of a tapped result row.
     */
    public interface SearchAdsClickListener {
        void onItemClick(int position);
    }
}
