/*
 * Connects the profile fragment to its inflated layout. Each bound field is looked up by id and
 * cast to its declared type. The edit and verify-email buttons get click listeners that call back
 * into the fragment. A missing id or wrong view type throws an exception naming the field, so the
 * layout must contain every view. ButterKnife.bind in onCreateView creates this binding.
 */
package com.belriza.metrol.activity.ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.belriza.metrol.R;

import me.rishabhkhanna.customtogglebutton.CustomToggleButton;

public class ProfileFragment_ViewBinding implements Unbinder {
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    View view;
    // The found view is kept in a local so one lookup serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_Edit, "field 'btnEdit' and method 'onEditClick'");
    target.btnEdit = Utils.castView(view, R.id.btn_Edit, "field 'btnEdit'", Button.class);
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double tap
    // opens the edit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEditClick();
      }
    });
    target.ivProfileimage = Utils.findRequiredViewAsType(source, R.id.ivProfileImage, "field 'ivProfileimage'", CircularImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recCep, "field 'recyclerView'", RecyclerView.class);
    target.tvGoogle = Utils.findRequiredViewAsType(source, R.id.tvGoogle, "field 'tvGoogle'", TextView.class);
    target.tvfacebook = Utils.findRequiredViewAsType(source, R.id.tvFacebook, "field 'tvfacebook'", TextView.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.togglebtn, "field 'toggleButton'", CustomToggleButton.class);
    view = Utils.findRequiredView(source, R.id.btn_VerifyEmail, "field 'btnVerify' and method 'onClickVerify'");
    target.btnVerify = Utils.castView(view, R.id.btn_VerifyEmail, "field 'btnVerify'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Sends the email held on the fragment, which is null until a profile load has succeeded.
        target.requestForgotOtp(target.email);
      }
    });
    target.iv_Verify = Utils.findRequiredViewAsType(source, R.id.ivVerify, "field 'iv_Verify'", ImageView.class);
    target.linearMainSocical = Utils.findRequiredViewAsType(source, R.id.linearMainSocical, "field 'linearMainSocical'", LinearLayout.class);
    target.linearGooleLink = Utils.findRequiredViewAsType(source, R.id.linearGooleLink, "field 'linearGooleLink'", LinearLayout.class);
    target.linearFacebookLink = Utils.findRequiredViewAsType(source, R.id.linearFacebookLink, "field 'linearFacebookLink'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
