/*
 * Binds each ProductModel into an ad row whose title, author line and cover image depend on the
 * product's type and assignment-request flag, and reports delete, edit and row clicks to an
 * AdsActionListener by position. getItemCount and getItemViewType together add a footer slot that
 * onCreateViewHolder fills with a spinner layout, while onBindViewHolder fills only product rows.
 * Cover images load through Glide from the first media entry, from a fixed asset for the "earn"
 * type, or from a bundled drawable. Each row's progress bar stays visible until Glide reports the
 * load done or failed.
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belriza.metrol.R;
import com.belriza.metrol.models.ProductModel;

import java.util.List;
import app.network.RetrofitProvider;

/**
 * Lists products as ad rows; when showLoadingFooter is set, a spinner row is drawn after the
 * last list entry.
 */
public class ProductAdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by position in onBindViewHolder; positions 0 to size-1 are products, so the footer
     * position equal to size is never looked up here.
     */
    public List<ProductModel> products;
    /**
     * Starts true, so a loading footer follows the final element of products until a caller
     * clears this flag.
     */
    public boolean showLoadingFooter = true;
    /**
     * Receives the bind-time position of a row for each of the three click actions set in
     * onBindViewHolder.
     */
    public AdsActionListener listener;

    // constructor
    public ProductAdsAdapter(Activity context, List<ProductModel> products, AdsActionListener listener) {
        this.products = products;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The footer is one extra row after the last product; an empty list gets none.
        return products.size() + (showLoadingFooter && !products.isEmpty() ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Stays null for any view type other than 1 or 2; getItemViewType only returns those two.
        RecyclerView.ViewHolder viewHolder = null;

        // Type 1 is a product row and type 2 the loading footer, matching the local constants in
        // getItemViewType.
        if (i == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_add_list, viewGroup, false);
            viewHolder = new ProductAdsAdapter.ProductViewHolder(view);
        } else if (i == 2) {
            View v2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.progress_view, viewGroup, false);
            viewHolder = new ProductAdsAdapter.ProgressViewHolder(v2);
        }

        return viewHolder;
    }

    // view holder to represent each product
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the same root view passed to super, which RecyclerView.ViewHolder also keeps as
         * itemView; it takes the row click and supplies the Glide context.
         */
        public View itemView;
        public ImageView coverImage;
        public TextView titleText;
        public TextView statusText;
        public TextView authorText;
        public TextView descriptionText;
        public TextView priceText;
        public ImageView editButton;
        public ImageView deleteButton;
        public ProgressBar progressBar;

        // constructor
        public ProductViewHolder(View view) {
            // Looks up every row widget once, so onBindViewHolder only sets values on the cached
            // views.
            super(view);
            this.itemView = view;
            coverImage = (ImageView) view.findViewById(R.id.ivProductAds);
            titleText = (TextView) view.findViewById(R.id.tvProductNameAds);
            authorText = (TextView) view.findViewById(R.id.tvProductAuthorAds);
            descriptionText = (TextView) view.findViewById(R.id.tvProductDescAds);
            priceText = (TextView) view.findViewById(R.id.tvProductPriceAds);
            editButton = (ImageView) view.findViewById(R.id.iveditAds);
            deleteButton = (ImageView) view.findViewById(R.id.ivdeletetAds);
            progressBar = view.findViewById(R.id.progressbar);
            statusText = view.findViewById(R.id.tvStatus);
        }
    }

    // inner class to represent progress spinner item
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View v) {
            super(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductAdsAdapter.ProductViewHolder) {

            // bind data
            ProductAdsAdapter.ProductViewHolder onBindViewHolder = (ProductAdsAdapter.ProductViewHolder) holder;

            ProductModel product = products.get(position);
            // Shown at every bind so a recycled row shows the spinner again; each of the three
            // Glide branches below hides it in both the failure and the ready callback.
            onBindViewHolder.progressBar.setVisibility(View.VISIBLE);

            // getAmType must be non-null, since equals is called on it before any other check. For
            // "earn" the title is the topic name when getAmAssignmentRequest is exactly "true",
            // otherwise getAmTitle.
            if (product.getAmType().equals("earn")) {
                String earnedAssignnmentRequest = product.getAmAssignmentRequest();

                // getAmAssignmentRequest must be non-null for "earn" and "others" rows; any value
                // other than exactly "true" takes the getAmTitle branch.
                if (earnedAssignnmentRequest.equals("true")) {
                    String yy = product.getAmTopicName();
                    onBindViewHolder.titleText.setText(yy);
                    onBindViewHolder.authorText.setVisibility(View.GONE);
                } else {
                    String yy = product.getAmTitle();
                    onBindViewHolder.titleText.setText(yy);
                }
            }

            // This chain is separate from the "earn" check above, so an "earn" product runs both:
            // for example, type "earn" with request "false" gets its title from getAmTitle above,
            // then matches none of the cases here and falls to the final else, which hides
            // authorText.
            if (product.getAmType().equals("others")) {
                String earnedAssignnmentRequest = product.getAmAssignmentRequest();

                if (earnedAssignnmentRequest.equals("true")) {
                    String yy = product.getAmTopicName();
                    onBindViewHolder.titleText.setText(yy);
                } else {
                    String yy = product.getAmTitle();
                    onBindViewHolder.titleText.setText(yy);
                }

                onBindViewHolder.authorText.setVisibility(View.GONE);
            } else if (product.getAmType().equals("books")) {
                String yy = product.getAmTitle();
                onBindViewHolder.titleText.setText(yy);
                onBindViewHolder.authorText.setText(product.getAmAuthor());
                onBindViewHolder.authorText.setVisibility(View.VISIBLE);
            } else if (product.getAmType().equals("notes")) {
                String yy = product.getAmTitle();
                onBindViewHolder.titleText.setText(yy);
                // Notes fill the same author line with getAmAuthorType instead of an author name.
                onBindViewHolder.authorText.setText(product.getAmAuthorType());
                onBindViewHolder.authorText.setVisibility(View.VISIBLE);
            } else {
                // A recycled holder hidden here is made visible again by a later "books" or
                // "notes" row.
                onBindViewHolder.authorText.setVisibility(View.GONE);
            }


            // Status, description and price are set for every type; the price shows as the rupee
            // sign, a space, then getAmPrice as returned.
            onBindViewHolder.statusText.setText(product.getAmStatus());
            onBindViewHolder.descriptionText.setText(product.getAmDescription());
            onBindViewHolder.priceText.setText("₹ " + product.getAmPrice());

            // A non-empty media list takes precedence over type: an "earn" product with media
            // shows its first media file from uploads/ads/, and only an "earn" product without
            // media gets the fixed earn.jpeg asset from the server.
            if (product.getMedia() != null && product.getMedia().size() > 0){
                String url = RetrofitProvider.getServerUrl() + "uploads/ads/" + product.getMedia().get(0).getMMediaUrl();

                Glide
                        .with(onBindViewHolder.itemView.getContext())
                        .load(url)
                        .placeholder(R.drawable.default_book)
                        .listener(new RequestListener<Drawable>() {
                            // Returning false from either callback lets Glide go on and apply the
                            // result or placeholder to coverImage itself; the callback only hides
                            // the spinner.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                        boolean isFirstResource) {
                                onBindViewHolder.progressBar.setVisibility(View.GONE);
                                return false;
                            }
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                onBindViewHolder.progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(onBindViewHolder.coverImage);
            } else if (product.getAmType() != null && product.getAmType().equals("earn")) {
                String url = RetrofitProvider.getServerUrl() + "assets/backend/media/earn.jpeg";
                Glide.with(onBindViewHolder.itemView.getContext())
                        .asDrawable()
                        .load(url)
                        .placeholder(R.drawable.default_book)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                        boolean isFirstResource) {
                                onBindViewHolder.progressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                onBindViewHolder.progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(onBindViewHolder.coverImage);
            } else {
                // Products of other types without media still go through Glide, loading the
                // bundled default_book drawable with testingimage as placeholder, so the same
                // callbacks hide the spinner.
                int postImagePath = R.drawable.default_book;
                Glide
                        .with(onBindViewHolder.itemView.getContext())
                        .load(postImagePath)
                        .placeholder(R.drawable.testingimage)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                        boolean isFirstResource) {
                                onBindViewHolder.progressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                onBindViewHolder.progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(onBindViewHolder.coverImage);
            }

            // The three listeners capture the position given to this bind, and every
            // AdsActionListener callback receives that value.
            onBindViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeleteClicked(position);
                }
            });

            onBindViewHolder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdEditClicked(position);
                }
            });

            onBindViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });

        } else if (holder instanceof ProductAdapter.LoadingViewHolder) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 products and the flag on, getItemCount returns 11, position 10 maps to 2 (the
        // footer) and positions 0 to 9 map to 1; with the flag off every position maps to 1.
        int VIEW_TYPE_LOADING = 2;
        int VIEW_TYPE_ITEM = 1;
        // With showLoadingFooter on, the position after the last product is the footer.
        return (showLoadingFooter && position == products.size()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Each method gets the list position of the product row that was touched.
     */
    public interface AdsActionListener {
        void onItemClick(int position);

        void onDeleteClicked(int position);

        void onAdEditClicked(int position);
    }


}
