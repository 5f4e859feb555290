/*
 * Looks up every widget of the post detail screen inside the given root view and stores each one
 * in a field of the target PostDetailActivity. It then attaches click handlers that call the
 * target's own methods. The constructor does all the work in one pass, so the target's fields are
 * filled only once it returns, and the activity must not read them before that. The handlers get
 * no state from here beyond the clicked view. enqFavorite and enqShare share onViewClicked, while
 * every other clickable view has its own method.
 */
package com.belriza.metrol.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.metrol.R;
import com.smarteist.autoimageslider.SliderView;

public class PostDetailActivity_ViewBinding implements Unbinder {
    /**
     * source is the root to search. Every lookup is required, so a layout that lacks any of these
     * ids, or has a different widget type under one of them, makes the constructor throw before
     * the remaining fields are set.
     */
    public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
        // The quoted text only names the field for the error message raised when the id is not
        // found or the view is not a SliderView.
        target.sliderView = Utils.findRequiredViewAsType(source, R.id.sliderimagepost, "field 'sliderView'", SliderView.class);
        target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvTitleDetail, "field 'tvtitle'", TextView.class);
        target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvPriceDetail, "field 'tvprice'", TextView.class);
        target.tvauthor = Utils.findRequiredViewAsType(source, R.id.tvAuthorDetails, "field 'tvauthor'", TextView.class);
        target.tvcondition = Utils.findRequiredViewAsType(source, R.id.tvConditionDetails, "field 'tvcondition'", TextView.class);
        target.tvMarked = Utils.findRequiredViewAsType(source, R.id.tvMarkedDetails, "field 'tvMarked'", TextView.class);
        target.tvTearwear = Utils.findRequiredViewAsType(source, R.id.tvTearwearDetails, "field 'tvTearwear'", TextView.class);
        target.tvdesc = Utils.findRequiredViewAsType(source, R.id.tvDescDetails, "field 'tvdesc'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvadsNumber, "field 'tvNumber'", TextView.class);
        target.linearNumber = Utils.findRequiredViewAsType(source, R.id.linearnumber, "field 'linearNumber'", LinearLayout.class);
        // Each clickable view is fetched once as a plain View, cast for its field, and then given
        // the listener on that same object. The variable view is reused by every such block, so
        // each listener must be set before the variable is reassigned.
        View view = Utils.findRequiredView(source, R.id.ivfavourite, "field 'imageFavourite' and method 'onFavouriteClick'");
        target.imageFavourite = Utils.castView(view, R.id.ivfavourite, "field 'imageFavourite'", ImageView.class);
        // The debouncing listener collapses rapid repeated taps into one call, so a double tap
        // calls onFavouriteClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFavouriteClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.enqFavorite, "field 'enqFavorite' and method 'onViewClicked'");
        target.enqFavorite = Utils.castView(view, R.id.enqFavorite, "field 'enqFavorite'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the tapped view so that onViewClicked can tell this icon apart from
                // enqShare, which is wired to the same method below.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivshare, "field 'imageShare' and method 'onShareClick'");
        target.imageShare = Utils.castView(view, R.id.ivshare, "field 'imageShare'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareClick();
            }
        });
        // Kept as a plain View, so any widget type is accepted for this id. The same holds for
        // vauthor, vtear, vcondition, vpage and vdiagram.
        target.viewAuther = Utils.findRequiredView(source, R.id.viewAuther, "field 'viewAuther'");
        target.recyclerViewSuggest = Utils.findRequiredViewAsType(source, R.id.recycleSuggest, "field 'recyclerViewSuggest'", RecyclerView.class);
        target.linearAuthorpostdetails = Utils.findRequiredViewAsType(source, R.id.linearAuthorPostDetails, "field 'linearAuthorpostdetails'", LinearLayout.class);
        target.linearConditionpostdetails = Utils.findRequiredViewAsType(source, R.id.linearConditionPostDetails, "field 'linearConditionpostdetails'", LinearLayout.class);
        target.linearMarkedpostdetails = Utils.findRequiredViewAsType(source, R.id.linearMarkedPostDetails, "field 'linearMarkedpostdetails'", LinearLayout.class);
        target.linearTearwearpostdetails = Utils.findRequiredViewAsType(source, R.id.linearTearwearPostDetails, "field 'linearTearwearpostdetails'", LinearLayout.class);
        target.linearCoachingpostdetails = Utils.findRequiredViewAsType(source, R.id.linearCoachingPostDetails, "field 'linearCoachingpostdetails'", LinearLayout.class);
        target.linearAuthortypepostdetails = Utils.findRequiredViewAsType(source, R.id.linearAuthorTypePostDetails, "field 'linearAuthortypepostdetails'", LinearLayout.class);
        target.tvAuthorCoachingdetails = Utils.findRequiredViewAsType(source, R.id.tvAuthorCoachingDetails, "field 'tvAuthorCoachingdetails'", TextView.class);
        target.tvAuhtortypegdetails = Utils.findRequiredViewAsType(source, R.id.tvAuthorTypeDetails, "field 'tvAuhtortypegdetails'", TextView.class);
        target.vauthor = Utils.findRequiredView(source, R.id.viewAuthor, "field 'vauthor'");
        view = Utils.findRequiredView(source, R.id.ivCopy, "field 'ivcopy' and method 'onClickCopy'");
        target.ivcopy = Utils.castView(view, R.id.ivCopy, "field 'ivcopy'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCopy();
            }
        });
        target.vtear = Utils.findRequiredView(source, R.id.viewtearwear, "field 'vtear'");
        target.vcondition = Utils.findRequiredView(source, R.id.viewcondition, "field 'vcondition'");
        // The enquiry, sold and active views are cast to Button, so a layout that uses another
        // widget type for these ids fails the cast here.
        view = Utils.findRequiredView(source, R.id.btnEnquiry, "field 'btnenquiry' and method 'onEnquiryClick'");
        target.btnenquiry = Utils.castView(view, R.id.btnEnquiry, "field 'btnenquiry'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEnquiryClick();
            }
        });
        target.linearEnquiry = Utils.findRequiredViewAsType(source, R.id.linearEnquiry, "field 'linearEnquiry'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_Sold, "field 'btnSold' and method 'onSoldClick'");
        target.btnSold = Utils.castView(view, R.id.btn_Sold, "field 'btnSold'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSoldClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_active, "field 'btnActive' and method 'onActiveClick'");
        target.btnActive = Utils.castView(view, R.id.btn_active, "field 'btnActive'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActiveClick();
            }
        });
        target.linearAction = Utils.findRequiredViewAsType(source, R.id.linearaction, "field 'linearAction'", LinearLayout.class);
        target.tvRelated = Utils.findRequiredViewAsType(source, R.id.tvReleted, "field 'tvRelated'", TextView.class);
        target.linearsold = Utils.findRequiredViewAsType(source, R.id.linearSold, "field 'linearsold'", LinearLayout.class);
        target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", TextView.class);
        target.linearPages = Utils.findRequiredViewAsType(source, R.id.linearpagePostDetails, "field 'linearPages'", LinearLayout.class);
        target.linearDiagram = Utils.findRequiredViewAsType(source, R.id.linearDiagramPostDetails, "field 'linearDiagram'", LinearLayout.class);
        target.linearDuration = Utils.findRequiredViewAsType(source, R.id.linearDurationPostDetails, "field 'linearDuration'", LinearLayout.class);
        target.tvpage = Utils.findRequiredViewAsType(source, R.id.tvPageDetails, "field 'tvpage'", TextView.class);
        target.tvduration = Utils.findRequiredViewAsType(source, R.id.tvDurationDetails, "field 'tvduration'", TextView.class);
        target.tvDiagram = Utils.findRequiredViewAsType(source, R.id.tvDiagramDetails, "field 'tvDiagram'", TextView.class);
        target.vpage = Utils.findRequiredView(source, R.id.viewpage, "field 'vpage'");
        target.vdiagram = Utils.findRequiredView(source, R.id.viewdiagram, "field 'vdiagram'");
        target.linearpostdetails = Utils.findRequiredViewAsType(source, R.id.linearpostdetails, "field 'linearpostdetails'", LinearLayout.class);
        target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tvEarn, "field 'tvEarn'", TextView.class);
        // enqShare gets only a listener and no field, so the activity can reach it only through
        // the View passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.enqShare, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * The body is empty, so calling unbind leaves every field and click listener in place.
     */
    @Override
    public void unbind() {
    }

}
