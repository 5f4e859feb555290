/*
 * Wires UpdateProfileActivity to its layout. The constructor looks up each view by id in the
 * source view, stores it in the matching public field of the target, and attaches click handlers
 * for the edit-image icon, the change-password text and the update button. ButterKnife.bind in the
 * activity creates this binding, so every field is set before initViews runs.
 */
package com.belriza.metrol.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.belriza.metrol.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.rishabhkhanna.customtogglebutton.CustomToggleButton;

public class UpdateProfileActivity_ViewBinding implements Unbinder {

    public UpdateProfileActivity_ViewBinding(final UpdateProfileActivity target, View source) {

        // Each required lookup throws an exception naming the field when the id is missing from
        // the layout or the view has the wrong type, so layout changes surface at bind time.
        target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edtusername, "field 'edtUsername'", EditText.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtemail, "field 'edtEmail'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtphone, "field 'edtPhone'", EditText.class);
        target.edtAge = Utils.findRequiredViewAsType(source, R.id.edtage, "field 'edtAge'", EditText.class);
        target.edtCity = Utils.findRequiredViewAsType(source, R.id.edtcity, "field 'edtCity'", EditText.class);
        target.rggender = Utils.findRequiredViewAsType(source, R.id.rgGender, "field 'rggender'", RadioGroup.class);
        // Views that are both a field and a click target are fetched once, cast for the field, and
        // reused to attach the listener; the local view is then reassigned for the next one.
        View view = Utils.findRequiredView(source, R.id.ivedit, "field 'editImage' and method 'onEditImageClick'");
        target.editImage = Utils.castView(view, R.id.ivedit, "field 'editImage'", ImageView.class);
        // The debouncing listener suppresses repeated taps in quick succession before forwarding
        // to the activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onEditImageClick();
            }
        });
        target.editProfile = Utils.findRequiredViewAsType(source, R.id.ivprofile, "field 'editProfile'", CircularImageView.class);
        view = Utils.findRequiredView(source, R.id.tvpass, "field 'tvchangepassword' and method 'onClickChangePassword'");
        target.tvchangepassword = Utils.castView(view, R.id.tvpass, "field 'tvchangepassword'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickChangePassword();
            }
        });
        target.rbmale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'rbmale'", RadioButton.class);
        target.rbfemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'rbfemale'", RadioButton.class);
        target.rbother = Utils.findRequiredViewAsType(source, R.id.rbOther, "field 'rbother'", RadioButton.class);
        target.edtgoogle = Utils.findRequiredViewAsType(source, R.id.edtgoogle, "field 'edtgoogle'", EditText.class);
        target.edtfacebook = Utils.findRequiredViewAsType(source, R.id.edtfacebook, "field 'edtfacebook'", EditText.class);
        target.cbutton = Utils.findRequiredViewAsType(source, R.id.custombtn, "field 'cbutton'", CustomToggleButton.class);
        target.llPassword = Utils.findRequiredViewAsType(source, R.id.llPassword, "field 'llPassword'", LinearLayout.class);
        // The update button has no field; only its click handler is attached.
        view = Utils.findRequiredView(source, R.id.btn_Update, "method 'onClickUpdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickUpdate();
            }
        });
    }

    /**
     * Unbinding does nothing here, so the fields and listeners stay in place.
     */
    @Override
    public void unbind() {
    }
}
