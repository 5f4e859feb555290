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

import e.b.b_2;
import e.b.c_2;

/**
 * Binds the detail screen's views into SinglePostDetailActivity's fields and attaches its click
 * handlers, so the layout must contain every id looked up here.
 */
public class SinglePostDetailActivity_ViewBinding implements Unbinder {

    /**
     * All lookups run once against the given root view; the target's fields are assigned in this
     * order, and each description string names the field or method it serves.
     */
    public SinglePostDetailActivity_ViewBinding(final SinglePostDetailActivity target, View source) {
        target.sliderView = c_2.b(source, R.id.sliderimagepost, "field 'sliderView'", SliderView.class);
        target.tvtitle = c_2.b(source, R.id.tvTitleDetail, "field 'tvtitle'", TextView.class);
        target.tvprice = c_2.b(source, R.id.tvPriceDetail, "field 'tvprice'", TextView.class);
        target.tvauthor = c_2.b(source, R.id.tvAuthorDetails, "field 'tvauthor'", TextView.class);
        target.tvcondition = c_2.b(source, R.id.tvConditionDetails, "field 'tvcondition'", TextView.class);
        target.tvMarked = c_2.b(source, R.id.tvMarkedDetails, "field 'tvMarked'", TextView.class);
        target.tvTearwear = c_2.b(source, R.id.tvTearwearDetails, "field 'tvTearwear'", TextView.class);
        target.tvdesc = c_2.b(source, R.id.tvDescDetails, "field 'tvdesc'", TextView.class);
        // The favourite icon is looked up once as a plain View so that the same view serves as
        // both the typed field and the click source.
        View favView = c_2.a(source, R.id.ivfavourite, "field 'imageFavourite' and method 'onFavouriteClick'");
        target.imageFavourite = c_2.a(favView, R.id.ivfavourite, "field 'imageFavourite'", ImageView.class);
        // Both this icon and enqFavorite call onFavouriteClick, so either one triggers the same
        // favourite action.
        favView.setOnClickListener(new b_2() {
            @Override
            public void doClick(View v) {
                target.onFavouriteClick();
            }
        });
        // The share icon here and enqShare further down both call onShareClick, so the two share
        // buttons behave identically.
        View shareView = c_2.a(source, R.id.ivshare, "field 'imageShare' and method 'onShareClick'");
        target.imageShare = c_2.a(shareView, R.id.ivshare, "field 'imageShare'", ImageView.class);
        shareView.setOnClickListener(new b_2() {
            @Override
            public void doClick(View v) {
                target.onShareClick();
            }
        });
        target.recyclerViewSuggest = c_2.b(source, R.id.recycleSuggest, "field 'recyclerViewSuggest'", RecyclerView.class);
        target.linearAuthorpostdetails = c_2.b(source, R.id.linearAuthorPostDetails, "field 'linearAuthorpostdetails'", LinearLayout.class);
        target.linearConditionpostdetails = c_2.b(source, R.id.linearConditionPostDetails, "field 'linearConditionpostdetails'", LinearLayout.class);
        target.linearMarkedpostdetails = c_2.b(source, R.id.linearMarkedPostDetails, "field 'linearMarkedpostdetails'", LinearLayout.class);
        target.linearTearwearpostdetails = c_2.b(source, R.id.linearTearwearPostDetails, "field 'linearTearwearpostdetails'", LinearLayout.class);
        target.linearCoachingpostdetails = c_2.b(source, R.id.linearCoachingPostDetails, "field 'linearCoachingpostdetails'", LinearLayout.class);
        target.linearAuthortypepostdetails = c_2.b(source, R.id.linearAuthorTypePostDetails, "field 'linearAuthortypepostdetails'", LinearLayout.class);
        target.tvAuthorCoachingdetails = c_2.b(source, R.id.tvAuthorCoachingDetails, "field 'tvAuthorCoachingdetails'", TextView.class);
        target.llSingleSuggestion = c_2.b(source, R.id.llSingleSuggestion, "field 'llSingleSuggestion'", LinearLayout.class);
        target.tvAuhtortypegdetails = c_2.b(source, R.id.tvAuthorTypeDetails, "field 'tvAuhtortypegdetails'", TextView.class);
        // These divider views are looked up as plain View without a cast, so any view type with
        // this id is accepted.
        target.vauthor = c_2.a(source, R.id.viewAuthor, "field 'vauthor'");
        target.vtear = c_2.a(source, R.id.viewtearwear, "field 'vtear'");
        target.vcondition = c_2.a(source, R.id.viewcondition, "field 'vcondition'");
        // The enquiry button calls the target's generic onClick method, not a handler named after
        // the button.
        View enqButton = c_2.a(source, R.id.btnEnquiry, "field 'btnenquiry' and method 'onClick'");
        target.btnenquiry = c_2.a(enqButton, R.id.btnEnquiry, "field 'btnenquiry'", Button.class);
        enqButton.setOnClickListener(new b_2() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // This second favourite and share pair lives in the enquiry area and duplicates the
        // actions of the top icons.
        View favView1 = c_2.a(source, R.id.enqFavorite, "field 'enqFavorite' and method 'onFavouriteClick'");
        target.enqFavorite = c_2.a(favView1, R.id.enqFavorite, "field 'enqFavorite'", ImageView.class);
        favView1.setOnClickListener(new b_2() {
            @Override
            public void doClick(View v) {
                target.onFavouriteClick();
            }
        });
        View shareView2 = c_2.a(source, R.id.enqShare, "field 'enqShare' and method 'onShareClick'");
        target.enqShare = c_2.a(shareView2, R.id.enqShare, "field 'enqShare'", ImageView.class);
        shareView2.setOnClickListener(new b_2() {
            @Override
            public void doClick(View v) {
                target.onShareClick();
            }
        });
        target.tvpage = c_2.b(source, R.id.tvPageDetails, "field 'tvpage'", TextView.class);
        target.tvduration = c_2.b(source, R.id.tvDurationDetails, "field 'tvduration'", TextView.class);
        target.tvDiagram = c_2.b(source, R.id.tvDiagramDetails, "field 'tvDiagram'", TextView.class);
        target.vpage = c_2.a(source, R.id.viewpage, "field 'vpage'");
        target.vdiagram = c_2.a(source, R.id.viewdiagram, "field 'vdiagram'");
        target.linearPages = c_2.b(source, R.id.linearpagePostDetails, "field 'linearPages'", LinearLayout.class);
        target.linearDiagram = c_2.b(source, R.id.linearDiagramPostDetails, "field 'linearDiagram'", LinearLayout.class);
        target.linearDuration = c_2.b(source, R.id.linearDurationPostDetails, "field 'linearDuration'", LinearLayout.class);
        target.viewAuther = c_2.a(source, R.id.viewAuther, "field 'viewAuther'");
        target.linearEnquiry = c_2.b(source, R.id.linearEnquiry, "field 'linearEnquiry'", LinearLayout.class);
    }
}
