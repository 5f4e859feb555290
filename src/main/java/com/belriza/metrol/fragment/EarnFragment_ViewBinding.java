/*
 * Connects the earn form layout to EarnFragment: each view is looked up by id and assigned to the
 * matching public field, and click handlers are attached. Both the upload placeholder and the
 * add-more icon open the picker through onUploadClick. The save button reads the six text inputs,
 * stops at the first empty one with a toast, checks the sub-category choice, then calls
 * sendToServer with either the category id or the sub-category id.
 */
package com.belriza.metrol.fragment;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.metrol.R;

public class EarnFragment_ViewBinding implements Unbinder {
    /**
     * Each findRequired call fails with an exception that names the field when its id is absent
     * from the layout.
     */
    public EarnFragment_ViewBinding(final EarnFragment target, View source) {
        target.spcategory = Utils.findRequiredViewAsType(source, R.id.spCategoryEarn, "field 'spcategory'", Spinner.class);
        target.spSubCategory = Utils.findRequiredViewAsType(source, R.id.spSubCategoryEarn, "field 'spSubCategory'", Spinner.class);
        target.edtprice = Utils.findRequiredViewAsType(source, R.id.edtpriceEarn, "field 'edtprice'", EditText.class);
        target.edtdesc = Utils.findRequiredViewAsType(source, R.id.edtdescEarn, "field 'edtdesc'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvimageEarn, "field 'recyclerView'", RecyclerView.class);
        target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tvuploadEarn, "field 'tvUpload'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.llUploadImageHereEarn, "field 'llUploadImageHere' and method 'onUploadClick'");
        target.llUploadImageHere = Utils.castView(view, R.id.llUploadImageHereEarn, "field 'llUploadImageHere'", LinearLayout.class);
        // The debouncing listener drops a repeat click that arrives before the first has been
        // handled, so a double tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onUploadClick();
            }
        });
        // view is reused for the second clickable view; both views run the same upload handler.
        view = Utils.findRequiredView(source, R.id.ivAddMoreimageEarn, "field 'addmoreimages' and method 'onUploadClick'");
        target.addmoreimages = Utils.castView(view, R.id.ivAddMoreimageEarn, "field 'addmoreimages'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onUploadClick();
            }
        });
        target.viewSubSp = Utils.findRequiredView(source, R.id.viewSubcategoryEarn, "field 'viewSubSp'");
        target.edtpages = Utils.findRequiredViewAsType(source, R.id.edtPagesEarn, "field 'edtpages'", EditText.class);
        target.edtDiagram = Utils.findRequiredViewAsType(source, R.id.edtDiagramEarn, "field 'edtDiagram'", EditText.class);
        target.edtDuration = Utils.findRequiredViewAsType(source, R.id.edtDurationEarn, "field 'edtDuration'", EditText.class);
        target.chcontent = Utils.findRequiredViewAsType(source, R.id.chContentEarn, "field 'chcontent'", CheckBox.class);
        target.edtTopic = Utils.findRequiredViewAsType(source, R.id.edtTopicEarn, "field 'edtTopic'", EditText.class);
        target.linearrequest = Utils.findRequiredViewAsType(source, R.id.linearRequest, "field 'linearrequest'", LinearLayout.class);
        Utils.findRequiredView(source, R.id.btn_savepostEarn, "method 'onClickSave'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                String price=target.edtprice.getText().toString();
                String description=target.edtdesc.getText().toString();

                String Pages = target.edtpages.getText().toString();
                String Diagrams = target.edtDiagram.getText().toString();
                String Duration = target.edtDuration.getText().toString();
                String Topic = target.edtTopic.getText().toString();

                // Checks run in this order: topic, pages, diagrams, duration, price, description.
                // Only the first empty one is reported, and text is not trimmed, so a single space
                // passes.
                if (Topic.length()==0){
                    Toast.makeText(target.getContext(), "Enter Topic", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (Pages.length()==0){
                    Toast.makeText(target.getContext(), "Enter No. of pages", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (Diagrams.length()==0){
                    Toast.makeText(target.getContext(), "Enter no. of diagrams", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (Duration.length()==0){
                    Toast.makeText(target.getContext(), "Enter Duration", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (price.length()==0){
                    Toast.makeText(target.getContext(), "Enter price", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (description.length()==0){
                    Toast.makeText(target.getContext(), "Enter description", Toast.LENGTH_SHORT).show();
                    return;
                }
                // When sub-categories are loaded, position 0 of their spinner counts as no choice
                // and blocks the save.
                if (target.subCategories.size() > 0 && target.spSubCategory.getSelectedItemPosition() == 0) {
                    Toast.makeText(target.getContext(), "Select Sub Category", Toast.LENGTH_SHORT).show();
                    return;
                }

                //////send data to server
                if (target.subCategories.size() == 0) {
                    // With no sub-categories, the id sent as category comes from the top spinner.
                    // Example: with the list placeholder, A (id 5), B (id 7) and position 2
                    // selected, "7" is sent.
                    Log.d(target.TAG, "onClickSave: "+target.categories.get(target.spcategory.getSelectedItemPosition()).getCatId());
                    target.sendToServer(

                            target.categories.get(target.spcategory.getSelectedItemPosition()).getCatId(),
                            "",
                            price,
                            description, "", Pages ,Diagrams, Duration, Topic);
                } else {
                    // Otherwise the chosen sub-category's id goes in the category slot, and the
                    // sub-category argument stays empty.
                    target.sendToServer(
                            target.subCategories.get(target.spSubCategory.getSelectedItemPosition()).getCatId(),
                            "",
                            price,
                            description, "", Pages, Diagrams, Duration, Topic

                    );
                }
            }

        });
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }

}
