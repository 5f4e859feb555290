/*
 * Binds the views of an inflated note form to NotesFragment's fields and attaches three click
 * handlers. Each lookup goes through ButterKnife's required-view helpers, which throw if an id is
 * missing from the view or the view has the wrong type, so the constructor must get the fragment's
 * inflated root. The save handler reads the radio groups, text fields and toggle, turns their
 * labels into lowercase codes, and checks the inputs in a fixed order. It shows a toast for the
 * first failed check, or calls uploadNotes with either the category or the subcategory id. The
 * other two handlers both call onUploadClick.
 */
package com.belriza.metrol.fragment;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.metrol.R;

import me.rishabhkhanna.customtogglebutton.CustomToggleButton;

public class NotesFragment_ViewBinding implements Unbinder {
    public NotesFragment_ViewBinding(final NotesFragment notesFragment, View view) {
        notesFragment.rdauthor = Utils.findRequiredViewAsType(view, R.id.rdAuthorNote, "field 'rdauthor'", RadioGroup.class);
        notesFragment.edttitle = Utils.findRequiredViewAsType(view, R.id.edtTitleNote, "field 'edttitle'", EditText.class);
        notesFragment.edtprice = Utils.findRequiredViewAsType(view, R.id.edtpriceNote, "field 'edtprice'", EditText.class);
        notesFragment.edtdesc = Utils.findRequiredViewAsType(view, R.id.edtdescNote, "field 'edtdesc'", EditText.class);
        notesFragment.edtAuthor = Utils.findRequiredViewAsType(view, R.id.edtauthorNote, "field 'edtAuthor'", EditText.class);
        notesFragment.spcategory = Utils.findRequiredViewAsType(view, R.id.spCategoryNote, "field 'spcategory'", Spinner.class);
        notesFragment.viewSpinner = Utils.findRequiredView(view, R.id.viewSpinnernote, "field 'viewSpinner'");
        notesFragment.spSubCategoryNote = Utils.findRequiredViewAsType(view, R.id.spSubCategoryNote, "field 'spSubCategoryNote'", Spinner.class);
        notesFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.rvimageNotes, "field 'recyclerView'", RecyclerView.class);
        notesFragment.rgquality = Utils.findRequiredViewAsType(view, R.id.rgQualityNote, "field 'rgquality'", RadioGroup.class);
        notesFragment.rghighlight = Utils.findRequiredViewAsType(view, R.id.rgHighlightNote, "field 'rghighlight'", RadioGroup.class);
        notesFragment.toggleButton = Utils.findRequiredViewAsType(view, R.id.toggleTearwearNote, "field 'toggleButton'", CustomToggleButton.class);
        // The description names both the field and the handler method, so a missing view reports
        // both in its error.
        View saveView = Utils.findRequiredView(view, R.id.btn_savepostNote, "field 'btnsave' and method 'onClickSave'");
        notesFragment.btnsave = Utils.castView(saveView, R.id.btn_savepostNote, "field 'btnsave'", Button.class);
        // ButterKnife's debouncing listener drops a second tap that arrives before the first has
        // been handled, so a fast double tap does not start two uploads.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // The text of the checked button in each of the three groups is read below, so
                // each group needs a checked button when Save is tapped.
                int checkedRadioButtonId = notesFragment.rdauthor.getCheckedRadioButtonId();
                // The checked id is looked up from the fragment's root view rather than from the
                // group, and the found button is kept on the fragment.
                notesFragment.rbAuthorYes = notesFragment.getView().findViewById(checkedRadioButtonId);
                notesFragment.checkedQualityId = notesFragment.rgquality.getCheckedRadioButtonId();
                notesFragment.checkedHighlightId = notesFragment.rghighlight.getCheckedRadioButtonId();
                // rbAuthorOther holds the checked quality button and rbAuthorNo the checked
                // highlight button; their checked ids are also stored on the fragment.
                notesFragment.rbAuthorOther = notesFragment.getView().findViewById(notesFragment.checkedQualityId);
                notesFragment.rbAuthorNo = notesFragment.getView().findViewById(notesFragment.checkedHighlightId);
                String title = notesFragment.edttitle.getText().toString();
                String price = notesFragment.edtprice.getText().toString();
                // The value sent as the page count comes from the edtAuthor field.
                String pages = notesFragment.edtAuthor.getText().toString();
                String description = notesFragment.edtdesc.getText().toString();
                // The label is matched exactly against the literals: "Good / Average" gives
                // "good", "Very Good / New" gives "very_good", and any other label gives "bad".
                String quality = notesFragment.rbAuthorOther.getText().toString().equals("Very Good / New") ? "very_good" : notesFragment.rbAuthorOther.getText().toString().equals("Good / Average") ? "good" : "bad";
                String highlight = notesFragment.rbAuthorNo.getText().toString().equals("Marked") ? "marked" : "unmarked";
                // The toggle's current text decides the value, so only the exact label "Yes" gives
                // "yes".
                String tearwear = notesFragment.toggleButton.getText().toString().equals("Yes") ? "yes" : "no";
                String authorType = notesFragment.rbAuthorYes.getText().toString().equals("Individual") ? "individual" : "coaching";
                // Position 0 of the category spinner is rejected, so index 0 of categories is
                // never uploaded.
                if (notesFragment.spcategory.getSelectedItemPosition() == 0) {
                    Toast.makeText(notesFragment.getActivity(), "Select Category", Toast.LENGTH_SHORT).show();
                } else if (title.length() == 0) {
                    Toast.makeText(notesFragment.getActivity(), "Enter Title", Toast.LENGTH_SHORT).show();
                } else if (price.length() == 0) {
                    Toast.makeText(notesFragment.getContext(), "Enter price", Toast.LENGTH_SHORT).show();
                } else if (pages.length() == 0) {
                    Toast.makeText(notesFragment.getContext(), "Enter no. of pages/booklate", Toast.LENGTH_SHORT).show();
                } else if (description.length() == 0) {
                    Toast.makeText(notesFragment.getContext(), "Enter description", Toast.LENGTH_SHORT).show();
                } else if (notesFragment.imagePaths.size() == 0) {
                    Toast.makeText(notesFragment.getContext(), "Select Image 1 or More", Toast.LENGTH_SHORT).show();
                } else if (notesFragment.subCategories.size() == 0) {
                    String tag = notesFragment.TAG;
                    StringBuilder message = new StringBuilder("onClickSave: ");
                    message.append(notesFragment.categories.get(notesFragment.spcategory.getSelectedItemPosition()).getCatId());
                    Log.d(tag, message.toString());
                    notesFragment.uploadNotes(notesFragment.categories.get(notesFragment.spcategory.getSelectedItemPosition()).getCatId(), title, price, description, authorType, highlight, quality, tearwear, pages);
                } else if (notesFragment.spSubCategoryNote.getSelectedItemPosition() == 0) {
                    Toast.makeText(notesFragment.getContext(), "Select Sub Category", Toast.LENGTH_SHORT).show();
                } else {
                    notesFragment.uploadNotes(notesFragment.subCategories.get(notesFragment.spSubCategoryNote.getSelectedItemPosition()).getCatId(), title, price, description, authorType, highlight, quality, tearwear, pages);
                }
            }
        });
        // This image view and the llUploadImageHere layout below share the same handler, so both
        // start the image upload flow.
        View addMoreView = Utils.findRequiredView(view, R.id.ivAddMoreimageNote, "field 'addmoreimages' and method 'onUploadClick'");
        notesFragment.addmoreimages = Utils.castView(addMoreView, R.id.ivAddMoreimageNote, "field 'addmoreimages'", ImageView.class);
        addMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                notesFragment.onUploadClick();
            }
        });
        // tvUpload is only bound; no listener is attached to it.
        notesFragment.tvUpload = Utils.findRequiredViewAsType(view, R.id.tvuploadnotes, "field 'tvUpload'", TextView.class);
        View uploadHereView = Utils.findRequiredView(view, R.id.llUploadImageHere, "field 'llUploadImageHere' and method 'onUploadClick'");
        notesFragment.llUploadImageHere = Utils.castView(uploadHereView, R.id.llUploadImageHere, "field 'llUploadImageHere'", LinearLayout.class);
        uploadHereView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                notesFragment.onUploadClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
