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

import e.b.b_2;
import e.b.c_2;

import me.rishabhkhanna.customtogglebutton.CustomToggleButton;

/**
 * Binds the layout views to the activity's fields and wires the edit image, the change-password
 * text and the update button to their handlers. unbind clears nothing, so the fields keep their
 * views.
 */
public class UpdateProfileActivity_ViewBinding implements Unbinder {

    public UpdateProfileActivity_ViewBinding(final UpdateProfileActivity target, View source) {

        target.edtUsername = c_2.b(source, R.id.edtusername, "field 'edtUsername'", EditText.class);
        target.edtEmail = c_2.b(source, R.id.edtemail, "field 'edtEmail'", EditText.class);
        target.edtPhone = c_2.b(source, R.id.edtphone, "field 'edtPhone'", EditText.class);
        target.edtAge = c_2.b(source, R.id.edtage, "field 'edtAge'", EditText.class);
        target.edtCity = c_2.b(source, R.id.edtcity, "field 'edtCity'", EditText.class);
        target.rggender = c_2.b(source, R.id.rgGender, "field 'rggender'", RadioGroup.class);
        // The view is fetched once, then cast to the field type and given its click listener. The
        // ivedit, tvpass and btn_Update ids must exist in the layout.
        View view = c_2.a(source, R.id.ivedit, "field 'editImage' and method 'onClick'");
        target.editImage = c_2.a(view, R.id.ivedit, "field 'editImage'", ImageView.class);
        view.setOnClickListener(new b_2() {
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.editProfile = c_2.b(source, R.id.ivprofile, "field 'editProfile'", CircularImageView.class);
        view = c_2.a(source, R.id.tvpass, "field 'tvchangepassword' and method 'onClickChangePassword'");
        target.tvchangepassword = c_2.a(view, R.id.tvpass, "field 'tvchangepassword'", TextView.class);
        view.setOnClickListener(new b_2() {
            public void doClick(View v) {
                target.onClickChangePassword();
            }
        });
        target.rbmale = c_2.b(source, R.id.rbMale, "field 'rbmale'", RadioButton.class);
        target.rbfemale = c_2.b(source, R.id.rbFemale, "field 'rbfemale'", RadioButton.class);
        target.rbother = c_2.b(source, R.id.rbOther, "field 'rbother'", RadioButton.class);
        target.edtgoogle = c_2.b(source, R.id.edtgoogle, "field 'edtgoogle'", EditText.class);
        target.edtfacebook = c_2.b(source, R.id.edtfacebook, "field 'edtfacebook'", EditText.class);
        target.cbutton = c_2.b(source, R.id.custombtn, "field 'cbutton'", CustomToggleButton.class);
        target.llPassword = c_2.b(source, R.id.llPassword, "field 'llPassword'", LinearLayout.class);
        // The update button has no field. It only triggers onClickUpdate.
        view = c_2.a(source, R.id.btn_Update, "method 'onClickUpdate'");
        view.setOnClickListener(new b_2() {
            public void doClick(View v) {
                target.onClickUpdate();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
