/*
 * Connects the post-editing form in UpdatePostActivity's layout to its fields: category spinners,
 * an image RecyclerView, text inputs, radio groups with their buttons, a CustomToggleButton and a
 * checkbox. Three views are clickable: btn_updatepost calls onUpdateClick, while ivAddMoreimage
 * and llUploadPhotoHere both call onAddMoreClick, so adding images can start from either. Every
 * lookup is required, so the layout must contain each id with a matching widget class, or the
 * constructor throws IllegalStateException quoting the field's description.
 */
package com.belriza.metrol.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belriza.metrol.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.rishabhkhanna.customtogglebutton.CustomToggleButton;

public class UpdatePostActivity_ViewBinding implements Unbinder {

    /**
     * Fields are written directly on target in this order; the first failed lookup stops the
     * constructor and leaves all later fields unassigned.
     */
    public UpdatePostActivity_ViewBinding(final UpdatePostActivity target, View source) {
        target.spcategory = Utils.findRequiredViewAsType(source, R.id.spCategory, "field 'spcategory'", Spinner.class);
        target.spSubCategory = Utils.findRequiredViewAsType(source, R.id.spSubCategory, "field 'spSubCategory'", Spinner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvimageBooks, "field 'recyclerView'", RecyclerView.class);
        target.edttitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edttitle'", EditText.class);
        target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edtprice, "field 'edtPrice'", EditText.class);
        target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edtdesc, "field 'edtDesc'", EditText.class);
        target.edtAuthor = Utils.findRequiredViewAsType(source, R.id.edtauthor, "field 'edtAuthor'", EditText.class);
        // TextInputLayout comes from the Material Components library; the layout's tiAuthor
        // element must be that class.
        target.tiauthor = Utils.findRequiredViewAsType(source, R.id.tiAuthor, "field 'tiauthor'", TextInputLayout.class);
        // Radio groups are bound here and their individual RadioButtons further down, so either a
        // whole group or a single button can be reached from the activity.
        target.rgquaulity = Utils.findRequiredViewAsType(source, R.id.rgQuality, "field 'rgquaulity'", RadioGroup.class);
        target.rgOtherCondition = Utils.findRequiredViewAsType(source, R.id.rgConditionOthers, "field 'rgOtherCondition'", RadioGroup.class);
        target.rghighlight = Utils.findRequiredViewAsType(source, R.id.rgHighlight, "field 'rghighlight'", RadioGroup.class);
        // CustomToggleButton comes from an external toggle library; a plain Android ToggleButton
        // in the layout would fail this cast.
        target.toggletear = Utils.findRequiredViewAsType(source, R.id.toggleTearwear, "field 'toggletear'", CustomToggleButton.class);
        // Fetched as plain View so the same object fills the Button field and receives the
        // listener.
        View btnUpdateView = Utils.findRequiredView(source, R.id.btn_updatepost, "field 'btnUpdate' and method 'onUpdateClick'");
        target.btnUpdate = Utils.castView(btnUpdateView, R.id.btn_updatepost, "field 'btnUpdate'", Button.class);
        // DebouncingOnClickListener ignores further clicks on any debounced view until a posted
        // main-thread task re-enables them, so a double tap calls onUpdateClick once.
        btnUpdateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUpdateClick();
            }
        });
        // ivAddMoreimage is one of two views leading to onAddMoreClick; llUploadPhotoHere at the
        // end is the other, and the shared debounce covers both.
        View addmoreView = Utils.findRequiredView(source, R.id.ivAddMoreimage, "field 'addmoreimages' and method 'onAddMoreClick'");
        target.addmoreimages = Utils.castView(addmoreView, R.id.ivAddMoreimage, "field 'addmoreimages'", ImageView.class);
        addmoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddMoreClick();
            }
        });
        // vSpinner and vcondition are plain Views, so any widget class with these ids is accepted.
        target.vSpinner = Utils.findRequiredView(source, R.id.vsppiner, "field 'vSpinner'");
        target.linearAuthorUpdatenote = Utils.findRequiredViewAsType(source, R.id.linearAuthorUpdateNote, "field 'linearAuthorUpdatenote'", LinearLayout.class);
        target.linearConditionbookhighlight = Utils.findRequiredViewAsType(source, R.id.linearConditionBookHighlight, "field 'linearConditionbookhighlight'", LinearLayout.class);
        target.linearConditionbookquality = Utils.findRequiredViewAsType(source, R.id.linearConditionBookQuality, "field 'linearConditionbookquality'", LinearLayout.class);
        target.linearConditionother = Utils.findRequiredViewAsType(source, R.id.linearConditionUpdateOther, "field 'linearConditionother'", LinearLayout.class);
        target.lineartearwear = Utils.findRequiredViewAsType(source, R.id.linearTearwear, "field 'lineartearwear'", LinearLayout.class);
        // The option buttons are bound one by one; which group each sits in is set by the layout,
        // not here.
        target.rbvgood = Utils.findRequiredViewAsType(source, R.id.rbVgood, "field 'rbvgood'", RadioButton.class);
        target.rbgood = Utils.findRequiredViewAsType(source, R.id.rbGood, "field 'rbgood'", RadioButton.class);
        target.rbbad = Utils.findRequiredViewAsType(source, R.id.rbBad, "field 'rbbad'", RadioButton.class);
        target.rbmarked = Utils.findRequiredViewAsType(source, R.id.rbMarked, "field 'rbmarked'", RadioButton.class);
        target.rbunmarked = Utils.findRequiredViewAsType(source, R.id.rbUnmarked, "field 'rbunmarked'", RadioButton.class);
        target.rbgoodOther = Utils.findRequiredViewAsType(source, R.id.rbGoodOther, "field 'rbgoodOther'", RadioButton.class);
        target.rbavgOther = Utils.findRequiredViewAsType(source, R.id.rbAverageOther, "field 'rbavgOther'", RadioButton.class);
        target.rbpoorother = Utils.findRequiredViewAsType(source, R.id.rbPoorOther, "field 'rbpoorother'", RadioButton.class);
        target.rbindividual = Utils.findRequiredViewAsType(source, R.id.rbIndividualNote, "field 'rbindividual'", RadioButton.class);
        target.rbcoaching = Utils.findRequiredViewAsType(source, R.id.rbCoachingNote, "field 'rbcoaching'", RadioButton.class);
        // edtauthornote (id edtauthorNote) is distinct from edtAuthor (id edtauthor); resource ids
        // are case-sensitive, so both must exist.
        target.edtauthornote = Utils.findRequiredViewAsType(source, R.id.edtauthorNote, "field 'edtauthornote'", EditText.class);
        target.rdAuthornote = Utils.findRequiredViewAsType(source, R.id.rdAuthorNote, "field 'rdAuthornote'", RadioGroup.class);
        target.linearrequest = Utils.findRequiredViewAsType(source, R.id.linearRequest, "field 'linearrequest'", LinearLayout.class);
        target.tiname = Utils.findRequiredViewAsType(source, R.id.tiTName, "field 'tiname'", TextInputLayout.class);
        // tvCondition maps to id tvcondition and vcondition to id vCondition; field and id casing
        // are swapped, so match them by id when editing the layout.
        target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvcondition, "field 'tvCondition'", TextView.class);
        target.linearConditon = Utils.findRequiredViewAsType(source, R.id.linearCondition, "field 'linearConditon'", LinearLayout.class);
        // edtpages, edtDiagram, edtDuration and edtTopic all use ids ending in Others.
        target.edtpages = Utils.findRequiredViewAsType(source, R.id.edtPagesOthers, "field 'edtpages'", EditText.class);
        target.edtDiagram = Utils.findRequiredViewAsType(source, R.id.edtDiagramOthers, "field 'edtDiagram'", EditText.class);
        target.edtDuration = Utils.findRequiredViewAsType(source, R.id.edtDurationOthers, "field 'edtDuration'", EditText.class);
        // chcontent must be a CheckBox in the layout; a Switch or other compound button fails the
        // cast.
        target.chcontent = Utils.findRequiredViewAsType(source, R.id.chContent, "field 'chcontent'", CheckBox.class);
        target.vcondition = Utils.findRequiredView(source, R.id.vCondition, "field 'vcondition'");
        target.edtTopic = Utils.findRequiredViewAsType(source, R.id.edtTopicOthers, "field 'edtTopic'", EditText.class);
        // The upload area is a LinearLayout, not an ImageView, yet it calls the same
        // onAddMoreClick as ivAddMoreimage.
        View uploadView = Utils.findRequiredView(source, R.id.llUploadPhotoHere, "field 'llUploadPhotoHere' and method 'onAddMoreClick'");
        target.llUploadPhotoHere = Utils.castView(uploadView, R.id.llUploadPhotoHere, "field 'llUploadPhotoHere'", LinearLayout.class);
        uploadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddMoreClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
