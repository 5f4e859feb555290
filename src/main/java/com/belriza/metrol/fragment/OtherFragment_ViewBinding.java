/*
 * Binds an OtherFragment layout's views to the fragment's fields and wires its click handlers. Two
 * views share the upload handler. The save button reads every form field and maps the checked
 * condition label to a server value. It then validates fields in a fixed order, toasting only the
 * first missing one, and finally calls sendToServer with a category id. Which fields are validated
 * and sent depends on whether the request section is visible.
 */
package com.belriza.metrol.fragment;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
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

import com.google.android.material.textfield.TextInputLayout;
import com.belriza.metrol.R;

public class OtherFragment_ViewBinding implements Unbinder {

    public OtherFragment_ViewBinding(final OtherFragment target, View source) {
        // Each required lookup fails with an exception naming the quoted field if the id is absent
        // or the view has another type.
        target.spcategory = Utils.findRequiredViewAsType(source, R.id.spCategoryOther, "field 'spcategory'", Spinner.class);
        target.spSubCategoryOther = Utils.findRequiredViewAsType(source, R.id.spSubCategoryOther, "field 'spSubCategoryOther'", Spinner.class);
        target.edttitle = Utils.findRequiredViewAsType(source, R.id.edtTitleOthers, "field 'edttitle'", EditText.class);
        target.edtprice = Utils.findRequiredViewAsType(source, R.id.edtpriceOthers, "field 'edtprice'", EditText.class);
        target.edtdesc = Utils.findRequiredViewAsType(source, R.id.edtdescOthers, "field 'edtdesc'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvimageOther, "field 'recyclerView'", RecyclerView.class);
        target.rgcondition = Utils.findRequiredViewAsType(source, R.id.rgConditionOthers, "field 'rgcondition'", RadioGroup.class);
        target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tvuploadother, "field 'tvUpload'", TextView.class);
        View view;
        // Found once as a plain View, so the same view can be cast into the field and also given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.llUploadImageHere, "field 'llUploadImageHere' and method 'onUploadClick'");
        target.llUploadImageHere = Utils.castView(view, R.id.llUploadImageHere, "field 'llUploadImageHere'", LinearLayout.class);
        // DebouncingOnClickListener drops clicks arriving right after a handled one, so a quick
        // double tap runs onUploadClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUploadClick();
            }
        });
        // A second view leading to the same upload handler.
        view = Utils.findRequiredView(source, R.id.ivAddMoreimageOther, "field 'addmoreimages' and method 'onUploadClick'");
        target.addmoreimages = Utils.castView(view, R.id.ivAddMoreimageOther, "field 'addmoreimages'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUploadClick();
            }
        });
        target.viewSubSp = Utils.findRequiredView(source, R.id.viewSubcategorySps, "field 'viewSubSp'");
        target.edtpages = Utils.findRequiredViewAsType(source, R.id.edtPagesOthers, "field 'edtpages'", EditText.class);
        target.edtDiagram = Utils.findRequiredViewAsType(source, R.id.edtDiagramOthers, "field 'edtDiagram'", EditText.class);
        target.edtDuration = Utils.findRequiredViewAsType(source, R.id.edtDurationOthers, "field 'edtDuration'", EditText.class);
        target.chcontent = Utils.findRequiredViewAsType(source, R.id.chContent, "field 'chcontent'", CheckBox.class);
        target.edtTopic = Utils.findRequiredViewAsType(source, R.id.edtTopicOthers, "field 'edtTopic'", EditText.class);
        target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvcondition, "field 'tvCondition'", TextView.class);
        target.tiname = Utils.findRequiredViewAsType(source, R.id.tiTName, "field 'tiname'", TextInputLayout.class);
        target.linearrequest = Utils.findRequiredViewAsType(source, R.id.linearRequest, "field 'linearrequest'", LinearLayout.class);
        target.linearCondition = Utils.findRequiredViewAsType(source, R.id.linearConditionOther, "field 'linearCondition'", LinearLayout.class);
        Utils.findRequiredView(source, R.id.btn_savepostOthers, "method 'onClickSave'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The checked id is looked up in the fragment's whole view through getView, not in
                // source.
                target.checkedConditionId = target.rgcondition.getCheckedRadioButtonId();
                target.checkedConditionButton = target.getView().findViewById(target.checkedConditionId);
                String title = target.edttitle.getText().toString();
                String price = target.edtprice.getText().toString();
                String desc = target.edtdesc.getText().toString();
                // The condition comes from the checked button's visible label text.
                String condition = target.checkedConditionButton.getText().toString();
                String pages = target.edtpages.getText().toString();
                String diagram = target.edtDiagram.getText().toString();
                String duration = target.edtDuration.getText().toString();
                String topic = target.edtTopic.getText().toString();
                // Map the selected condition label to the value sent to the server
                String conditionItem;
                // Label "Good" sends "very_good" and "Average" sends "good". Any other label sends
                // "bad".
                if (condition.equals("Good")) {
                    conditionItem = "very_good";
                } else if (condition.equals("Average")) {
                    conditionItem = "good";
                } else conditionItem = "bad";
                // When the request section is visible, only topic, pages, diagrams and duration
                // are checked, in that order. Category, title, price and description are not
                // checked in this branch.
                if (target.linearrequest.getVisibility() == View.VISIBLE) {
                    if (topic.length() == 0) {
                        Toast.makeText(target.getActivity(), "Enter Topic", Toast.LENGTH_SHORT).show();
                    } else if (pages.length() == 0) {
                        Toast.makeText(target.getActivity(), "Enter No. of pages", Toast.LENGTH_SHORT).show();
                    } else if (diagram.length() == 0) {
                        Toast.makeText(target.getActivity(), "Enter no. of diagrams", Toast.LENGTH_SHORT).show();
                    } else if (duration.length() == 0) {
                        Toast.makeText(target.getActivity(), "Enter Duration", Toast.LENGTH_SHORT).show();
                    } else {
                        // With no subcategories, the id comes from categories at the main
                        // spinner's selected position. The list index and the spinner position
                        // must line up.
                        if (target.subCategories.size() == 0) {
                            // Logs only the category id about to be sent.
                            Log.d(target.logTag, "onClickSave: " + target.categories.get(target.spcategory.getSelectedItemPosition()).getCatId());
                            target.sendToServer(target.categories.get(target.spcategory.getSelectedItemPosition()).getCatId(), title, price, desc, conditionItem, pages, diagram, duration, topic);
                        } else if (target.spSubCategoryOther.getSelectedItemPosition() == 0) {
                            Toast.makeText(target.getActivity(), "Select Sub Category", Toast.LENGTH_SHORT).show();
                        } else
                            target.sendToServer(target.subCategories.get(target.spSubCategoryOther.getSelectedItemPosition()).getCatId(), title, price, desc, conditionItem, pages, diagram, duration, topic);
                    }
                } else if (target.spcategory.getSelectedItemPosition() == 0) {
                    Toast.makeText(target.getActivity(), "Select Category", Toast.LENGTH_SHORT).show();
                } else if (title.length() == 0) {
                    Toast.makeText(target.getActivity(), "Enter Title", Toast.LENGTH_SHORT).show();
                } else if (price.length() == 0) {
                    Toast.makeText(target.getActivity(), "Enter price", Toast.LENGTH_SHORT).show();
                } else if (desc.length() == 0) {
                    Toast.makeText(target.getActivity(), "Enter description", Toast.LENGTH_SHORT).show();
                } else {
                    if (target.subCategories.size() == 0) {
                        Log.d(target.logTag, "onClickSave: " + target.categories.get(target.spcategory.getSelectedItemPosition()).getCatId());
                        // Outside request mode, pages, diagram, duration and topic are sent as
                        // empty strings.
                        target.sendToServer(target.categories.get(target.spcategory.getSelectedItemPosition()).getCatId(), title, price, desc, conditionItem, "", "", "", "");
                    } else if (target.spSubCategoryOther.getSelectedItemPosition() == 0) {
                        Toast.makeText(target.getActivity(), "Select Sub Category", Toast.LENGTH_SHORT).show();
                    } else
                        target.sendToServer(target.subCategories.get(target.spSubCategoryOther.getSelectedItemPosition()).getCatId(), title, price, desc, conditionItem, "", "", "", "");
                }
            }
        });
    }

    /**
     * Nothing is released here, so the fields and listeners set above stay in place.
     */
    public void unbind() {
    }
}
