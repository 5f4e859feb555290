/*
 * Connects the views of the single-post detail layout to the matching fields of
 * SinglePostDetailActivity and routes taps on five of them to the activity's favourite, share and
 * enquiry methods. All of the work happens once in the constructor, which writes straight into the
 * target's fields, so those fields must stay non-private and keep these exact names and types.
 * Every lookup is required: ButterKnife's Utils throws IllegalStateException, quoting the
 * description string, when an id is absent from the layout or the view has another class. The
 * favourite and share icons each exist twice (ivfavourite/enqFavorite and ivshare/enqShare), and
 * both copies call the same target method.
 */
package com.belriza.metrol.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belriza.metrol.R;
import com.smarteist.autoimageslider.SliderView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SinglePostDetailActivity_ViewBinding implements Unbinder {

    /**
     * source is the root that every id is searched under; lookups run top to bottom, so the first
     * missing view throws and every field after it stays unassigned.
     */
    public SinglePostDetailActivity_ViewBinding(final SinglePostDetailActivity target, View source) {
        // The quoted description only feeds the exception text; for example, a layout without
        // sliderimagepost fails with a message naming field 'sliderView'.
        target.sliderView = Utils.findRequiredViewAsType(source, R.id.sliderimagepost, "field 'sliderView'", SliderView.class);
        target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvTitleDetail, "field 'tvtitle'", TextView.class);
        target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvPriceDetail, "field 'tvprice'", TextView.class);
        target.tvauthor = Utils.findRequiredViewAsType(source, R.id.tvAuthorDetails, "field 'tvauthor'", TextView.class);
        target.tvcondition = Utils.findRequiredViewAsType(source, R.id.tvConditionDetails, "field 'tvcondition'", TextView.class);
        target.tvMarked = Utils.findRequiredViewAsType(source, R.id.tvMarkedDetails, "field 'tvMarked'", TextView.class);
        target.tvTearwear = Utils.findRequiredViewAsType(source, R.id.tvTearwearDetails, "field 'tvTearwear'", TextView.class);
        target.tvdesc = Utils.findRequiredViewAsType(source, R.id.tvDescDetails, "field 'tvdesc'", TextView.class);
        // Clickable views are first fetched as plain View because one object both gets cast into
        // the typed field and receives the listener; castView throws if it is not an ImageView.
        View favView = Utils.findRequiredView(source, R.id.ivfavourite, "field 'imageFavourite' and method 'onFavouriteClick'");
        target.imageFavourite = Utils.castView(favView, R.id.ivfavourite, "field 'imageFavourite'", ImageView.class);
        // ButterKnife's DebouncingOnClickListener drops further clicks on any debounced view until
        // a posted main-thread task re-enables them, so a double tap calls onFavouriteClick once.
        favView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFavouriteClick();
            }
        });
        View shareView = Utils.findRequiredView(source, R.id.ivshare, "field 'imageShare' and method 'onShareClick'");
        target.imageShare = Utils.castView(shareView, R.id.ivshare, "field 'imageShare'", ImageView.class);
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareClick();
            }
        });
        // RecyclerView comes from AndroidX; the layout must use the AndroidX widget, or the typed
        // lookup fails.
        target.recyclerViewSuggest = Utils.findRequiredViewAsType(source, R.id.recycleSuggest, "field 'recyclerViewSuggest'", RecyclerView.class);
        // Each LinearLayout row container is bound separately from its TextView, so the activity
        // can address the row and its text independently.
        target.linearAuthorpostdetails = Utils.findRequiredViewAsType(source, R.id.linearAuthorPostDetails, "field 'linearAuthorpostdetails'", LinearLayout.class);
        target.linearConditionpostdetails = Utils.findRequiredViewAsType(source, R.id.linearConditionPostDetails, "field 'linearConditionpostdetails'", LinearLayout.class);
        target.linearMarkedpostdetails = Utils.findRequiredViewAsType(source, R.id.linearMarkedPostDetails, "field 'linearMarkedpostdetails'", LinearLayout.class);
        target.linearTearwearpostdetails = Utils.findRequiredViewAsType(source, R.id.linearTearwearPostDetails, "field 'linearTearwearpostdetails'", LinearLayout.class);
        target.linearCoachingpostdetails = Utils.findRequiredViewAsType(source, R.id.linearCoachingPostDetails, "field 'linearCoachingpostdetails'", LinearLayout.class);
        target.linearAuthortypepostdetails = Utils.findRequiredViewAsType(source, R.id.linearAuthorTypePostDetails, "field 'linearAuthortypepostdetails'", LinearLayout.class);
        target.tvAuthorCoachingdetails = Utils.findRequiredViewAsType(source, R.id.tvAuthorCoachingDetails, "field 'tvAuthorCoachingdetails'", TextView.class);
        target.llSingleSuggestion = Utils.findRequiredViewAsType(source, R.id.llSingleSuggestion, "field 'llSingleSuggestion'", LinearLayout.class);
        target.tvAuhtortypegdetails = Utils.findRequiredViewAsType(source, R.id.tvAuthorTypeDetails, "field 'tvAuhtortypegdetails'", TextView.class);
        // These three are kept as plain View, so any widget class with the id is accepted and no
        // cast can fail.
        target.vauthor = Utils.findRequiredView(source, R.id.viewAuthor, "field 'vauthor'");
        target.vtear = Utils.findRequiredView(source, R.id.viewtearwear, "field 'vtear'");
        target.vcondition = Utils.findRequiredView(source, R.id.viewcondition, "field 'vcondition'");
        // The enquiry button calls the target's onEnquiryClick method.
        View enqButton = Utils.findRequiredView(source, R.id.btnEnquiry, "field 'btnenquiry' and method 'onEnquiryClick'");
        // The enquiry view must be a Button or a subclass of it for this cast to succeed.
        target.btnenquiry = Utils.castView(enqButton, R.id.btnEnquiry, "field 'btnenquiry'", Button.class);
        enqButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEnquiryClick();
            }
        });
        // The second favourite icon shares onFavouriteClick with ivfavourite, so any change to
        // that method affects both icons, and the debounce applies across them.
        View enqFavView = Utils.findRequiredView(source, R.id.enqFavorite, "field 'enqFavorite' and method 'onFavouriteClick'");
        target.enqFavorite = Utils.castView(enqFavView, R.id.enqFavorite, "field 'enqFavorite'", ImageView.class);
        enqFavView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFavouriteClick();
            }
        });
        // Likewise, enqShare and ivshare both end in onShareClick.
        View enqShareView = Utils.findRequiredView(source, R.id.enqShare, "field 'enqShare' and method 'onShareClick'");
        target.enqShare = Utils.castView(enqShareView, R.id.enqShare, "field 'enqShare'", ImageView.class);
        enqShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareClick();
            }
        });
        target.tvpage = Utils.findRequiredViewAsType(source, R.id.tvPageDetails, "field 'tvpage'", TextView.class);
        target.tvduration = Utils.findRequiredViewAsType(source, R.id.tvDurationDetails, "field 'tvduration'", TextView.class);
        target.tvDiagram = Utils.findRequiredViewAsType(source, R.id.tvDiagramDetails, "field 'tvDiagram'", TextView.class);
        target.vpage = Utils.findRequiredView(source, R.id.viewpage, "field 'vpage'");
        target.vdiagram = Utils.findRequiredView(source, R.id.viewdiagram, "field 'vdiagram'");
        target.linearPages = Utils.findRequiredViewAsType(source, R.id.linearpagePostDetails, "field 'linearPages'", LinearLayout.class);
        target.linearDiagram = Utils.findRequiredViewAsType(source, R.id.linearDiagramPostDetails, "field 'linearDiagram'", LinearLayout.class);
        target.linearDuration = Utils.findRequiredViewAsType(source, R.id.linearDurationPostDetails, "field 'linearDuration'", LinearLayout.class);
        // viewAuther is a separate id and field from the viewAuthor/vauthor pair bound earlier;
        // the spellings differ, and both ids must exist in the layout.
        target.viewAuther = Utils.findRequiredView(source, R.id.viewAuther, "field 'viewAuther'");
        target.linearEnquiry = Utils.findRequiredViewAsType(source, R.id.linearEnquiry, "field 'linearEnquiry'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
