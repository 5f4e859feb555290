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

import e.b.b_2;
import e.b.c_2;

import me.rishabhkhanna.customtogglebutton.CustomToggleButton;

/**
 * Binds the edit-post form views into UpdatePostActivity's fields. Every id must exist in the
 * layout, or binding fails.
 */
public class UpdatePostActivity_ViewBinding implements Unbinder {

    public UpdatePostActivity_ViewBinding(final UpdatePostActivity target, View source) {
        target.spcategory = c_2.b(source, R.id.spCategory, "field 'spcategory'", Spinner.class);
        target.spSubCategory = c_2.b(source, R.id.spSubCategory, "field 'spSubCategory'", Spinner.class);
        target.recyclerView = c_2.b(source, R.id.rvimageBooks, "field 'recyclerView'", RecyclerView.class);
        target.edttitle = c_2.b(source, R.id.edtTitle, "field 'edttitle'", EditText.class);
        target.edtPrice = c_2.b(source, R.id.edtprice, "field 'edtPrice'", EditText.class);
        target.edtDesc = c_2.b(source, R.id.edtdesc, "field 'edtDesc'", EditText.class);
        target.edtAuthor = c_2.b(source, R.id.edtauthor, "field 'edtAuthor'", EditText.class);
        target.tiauthor = c_2.b(source, R.id.tiAuthor, "field 'tiauthor'", TextInputLayout.class);
        target.rgquaulity = c_2.b(source, R.id.rgQuality, "field 'rgquaulity'", RadioGroup.class);
        target.rgOtherCondition = c_2.b(source, R.id.rgConditionOthers, "field 'rgOtherCondition'", RadioGroup.class);
        target.rghighlight = c_2.b(source, R.id.rgHighlight, "field 'rghighlight'", RadioGroup.class);
        target.toggletear = c_2.b(source, R.id.toggleTearwear, "field 'toggletear'", CustomToggleButton.class);
        // The update button view is resolved once, then reused for the typed field and for the
        // listener that runs onUpdateClick.
        View btnUpdateView = c_2.a(source, R.id.btn_updatepost, "field 'btnUpdate' and method 'onUpdateClick'");
        target.btnUpdate = c_2.a(btnUpdateView, R.id.btn_updatepost, "field 'btnUpdate'", Button.class);
        btnUpdateView.setOnClickListener(new b_2() {
            @Override
            public void doClick(View v) {
                target.onUpdateClick();
            }
        });
        // The add-more icon and the upload-photo area further down both call onAddMoreClick,
        // giving two entry points to the same image picking.
        View addmoreView = c_2.a(source, R.id.ivAddMoreimage, "field 'addmoreimages' and method 'onAddMoreClick'");
        target.addmoreimages = c_2.a(addmoreView, R.id.ivAddMoreimage, "field 'addmoreimages'", ImageView.class);
        addmoreView.setOnClickListener(new b_2() {
            @Override
            public void doClick(View v) {
                target.onAddMoreClick();
            }
        });
        // vSpinner and vcondition are bound as plain View with no type cast.
        target.vSpinner = c_2.a(source, R.id.vsppiner, "field 'vSpinner'");
        target.linearAuthorUpdatenote = c_2.b(source, R.id.linearAuthorUpdateNote, "field 'linearAuthorUpdatenote'", LinearLayout.class);
        target.linearConditionbookhighlight = c_2.b(source, R.id.linearConditionBookHighlight, "field 'linearConditionbookhighlight'", LinearLayout.class);
        target.linearConditionbookquality = c_2.b(source, R.id.linearConditionBookQuality, "field 'linearConditionbookquality'", LinearLayout.class);
        target.linearConditionother = c_2.b(source, R.id.linearConditionUpdateOther, "field 'linearConditionother'", LinearLayout.class);
        target.lineartearwear = c_2.b(source, R.id.linearTearwear, "field 'lineartearwear'", LinearLayout.class);
        // These radio buttons are bound individually as well as through their groups, so the
        // activity can check or read specific choices directly.
        target.rbvgood = c_2.b(source, R.id.rbVgood, "field 'rbvgood'", RadioButton.class);
        target.rbgood = c_2.b(source, R.id.rbGood, "field 'rbgood'", RadioButton.class);
        target.rbbad = c_2.b(source, R.id.rbBad, "field 'rbbad'", RadioButton.class);
        target.rbmarked = c_2.b(source, R.id.rbMarked, "field 'rbmarked'", RadioButton.class);
        target.rbunmarked = c_2.b(source, R.id.rbUnmarked, "field 'rbunmarked'", RadioButton.class);
        target.rbgoodOther = c_2.b(source, R.id.rbGoodOther, "field 'rbgoodOther'", RadioButton.class);
        target.rbavgOther = c_2.b(source, R.id.rbAverageOther, "field 'rbavgOther'", RadioButton.class);
        target.rbpoorother = c_2.b(source, R.id.rbPoorOther, "field 'rbpoorother'", RadioButton.class);
        // The individual and coaching options belong to the author-note group bound as
        // rdAuthornote.
        target.rbindividual = c_2.b(source, R.id.rbIndividualNote, "field 'rbindividual'", RadioButton.class);
        target.rbcoaching = c_2.b(source, R.id.rbCoachingNote, "field 'rbcoaching'", RadioButton.class);
        target.edtauthornote = c_2.b(source, R.id.edtauthorNote, "field 'edtauthornote'", EditText.class);
        target.rdAuthornote = c_2.b(source, R.id.rdAuthorNote, "field 'rdAuthornote'", RadioGroup.class);
        target.linearrequest = c_2.b(source, R.id.linearRequest, "field 'linearrequest'", LinearLayout.class);
        target.tiname = c_2.b(source, R.id.tiTName, "field 'tiname'", TextInputLayout.class);
        target.tvCondition = c_2.b(source, R.id.tvcondition, "field 'tvCondition'", TextView.class);
        target.linearConditon = c_2.b(source, R.id.linearCondition, "field 'linearConditon'", LinearLayout.class);
        target.edtpages = c_2.b(source, R.id.edtPagesOthers, "field 'edtpages'", EditText.class);
        target.edtDiagram = c_2.b(source, R.id.edtDiagramOthers, "field 'edtDiagram'", EditText.class);
        target.edtDuration = c_2.b(source, R.id.edtDurationOthers, "field 'edtDuration'", EditText.class);
        target.chcontent = c_2.b(source, R.id.chContent, "field 'chcontent'", CheckBox.class);
        target.vcondition = c_2.a(source, R.id.vCondition, "field 'vcondition'");
        target.edtTopic = c_2.b(source, R.id.edtTopicOthers, "field 'edtTopic'", EditText.class);
        // The upload area is a LinearLayout but is clickable. It shares onAddMoreClick with
        // addmoreimages, so edits to that method affect both.
        View uploadView = c_2.a(source, R.id.llUploadPhotoHere, "field 'llUploadPhotoHere' and method 'onAddMoreClick'");
        target.llUploadPhotoHere = c_2.a(uploadView, R.id.llUploadPhotoHere, "field 'llUploadPhotoHere'", LinearLayout.class);
        uploadView.setOnClickListener(new b_2() {
            @Override
            public void doClick(View v) {
                target.onAddMoreClick();
            }
        });
    }
}
