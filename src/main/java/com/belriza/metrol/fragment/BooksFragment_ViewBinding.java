/*
 * Connects BooksFragment to its inflated layout: each view field is looked up by id with a check
 * that it exists and has the expected type, and click handlers are set on the save button and on
 * both upload views. The constructor must run before the fragment touches any of these fields,
 * which ButterKnife.bind in onCreateView brings about.
 */
package com.belriza.metrol.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.metrol.R;

import me.rishabhkhanna.customtogglebutton.CustomToggleButton;

public class BooksFragment_ViewBinding implements Unbinder {
	public BooksFragment_ViewBinding(final BooksFragment target, View source) {
		// findRequiredViewAsType throws when the id is missing or the view has another type; the
		// quoted text names the field in that error message.
		target.spcategory = Utils.findRequiredViewAsType(source, R.id.spCategory, "field 'spcategory'", Spinner.class);
		target.spSubCategory = Utils.findRequiredViewAsType(source, R.id.spSubCategory, "field 'spSubCategory'", Spinner.class);
		target.viewSpinner = Utils.findRequiredView(source, R.id.viewSubcategorySpinner, "field 'viewSpinner'");
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvimageBooks, "field 'recyclerView'", RecyclerView.class);
		target.edttitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edttitle'", EditText.class);
		target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edtprice, "field 'edtPrice'", EditText.class);
		target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edtdesc, "field 'edtDesc'", EditText.class);
		target.edtAuthor = Utils.findRequiredViewAsType(source, R.id.edtauthor, "field 'edtAuthor'", EditText.class);
		target.rgquaulity = Utils.findRequiredViewAsType(source, R.id.rgQuality, "field 'rgquaulity'", RadioGroup.class);
		target.rghighlight = Utils.findRequiredViewAsType(source, R.id.rgHighlight, "field 'rghighlight'", RadioGroup.class);
		target.toggletear = Utils.findRequiredViewAsType(source, R.id.toggleTearwear, "field 'toggletear'", CustomToggleButton.class);
		View view;
		// The save button is looked up once and used both as the field value and as the click
		// target.
		view = Utils.findRequiredView(source, R.id.btn_savepost, "field 'btnSave' and method 'onClickSave'");
		target.btnSave = Utils.castView(view, R.id.btn_savepost, "field 'btnSave'", Button.class);
		// DebouncingOnClickListener ignores further taps until the first has been handled, so a
		// quick double tap calls onClickSave once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickSave(p0);
			}
		});
		// The add-more image and the upload-here layout both open the picker through
		// onUploadClick.
		view = Utils.findRequiredView(source, R.id.ivAddMoreimage, "field 'addmoreimages' and method 'onUploadClick'");
		target.addmoreimages = Utils.castView(view, R.id.ivAddMoreimage, "field 'addmoreimages'", ImageView.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onUploadClick();
			}
		});
		target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tvupload, "field 'tvUpload'", TextView.class);
		view = Utils.findRequiredView(source, R.id.llUploadPhotoHere, "field 'llUploadPhotoHere' and method 'onUploadClick'");
		target.llUploadPhotoHere = Utils.castView(view, R.id.llUploadPhotoHere, "field 'llUploadPhotoHere'", LinearLayout.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onUploadClick();
			}
		});
	}
	
	@Override
	public void unbind() {
	
	}
}
