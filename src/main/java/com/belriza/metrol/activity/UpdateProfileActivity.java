/*
 * Lets the signed-in user view and edit their profile. On creation the views are bound, the
 * dialogs and preferences are set up, and the current profile is fetched and copied into the form.
 * The edit-image icon picks one photo through Pix after storage and camera permissions and stores
 * its path in imagePath. The update button validates the required fields and calls uploadProfile,
 * which sends every field as multipart text plus the optional image. Responses go to
 * RegistrationCallback, which reads progressDialog and errorDialog from this activity, so
 * initViews must run before any request; I/O failures in either request offer a retry dialog.
 */
package com.belriza.metrol.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.belriza.metrol.R;
import com.belriza.metrol.models.ProfileModel;
import com.belriza.metrol.models.ProfileResponseModel;
import com.belriza.metrol.models.RegistrationModel;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;

import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.network.RetryDialog;
import app.prefs.UserPrefs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import me.rishabhkhanna.customtogglebutton.CustomToggleButton;

public class UpdateProfileActivity extends AppCompatActivity {
    /**
     * Id of the checked gender radio button at the last update click, or View.NO_ID when none is
     * checked.
     */
    public int checkedGenderId;
    /**
     * Updated only when a gender is checked, so with no selection it keeps any button from an
     * earlier click; null yields an empty gender.
     */
    public RadioButton selectedGenderButton;
    public EditText edtUsername, edtEmail, edtPhone, edtAge, edtCity, edtgoogle, edtfacebook;
    public RadioGroup rggender;
    public RadioButton rbmale, rbfemale, rbother;
    public ImageView editImage;
    public CircularImageView editProfile;
    public TextView tvchangepassword;
    public CustomToggleButton cbutton;
    public UserPrefs sessionManager;
    /**
     * Rebuilt from imagePath on every upload; turned into a form part only when imagePath is
     * non-empty.
     */
    public File imageFile;
    public ProgressDialog progressDialog;
    public ErrorDialog errorDialog;
    /**
     * Created empty in initViews and passed as preselected items to the picker on the
     * permission-request path.
     */
    public ArrayList<String> selectedImages;
    /**
     * Set both from the loaded profile and from the form on each update click.
     */
    public String emailText;
    /**
     * Local path of the photo chosen in the picker; the empty default means the upload sends no
     * image part.
     */
    public String imagePath = "";
    public LinearLayout llPassword;

    /**
     * Shows the progress dialog, wraps each value as a text/plain request body, adds the user id
     * from preferences, and enqueues the registerUser call. The progress dialog stays up until
     * RegistrationCallback dismisses it in either outcome.
     */
    public void uploadProfile(String username, String email, String phone, String age, String city, String gender, String google, String facebook, String active) {
        progressDialog.show();
        // The user id comes from stored preferences, not from the form, so the update always
        // targets the signed-in account.
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), sessionManager.getUId());
        RequestBody userName = RequestBody.create(MediaType.parse("text/plain"), username);
        RequestBody mail = RequestBody.create(MediaType.parse("text/plain"), email);
        RequestBody mob = RequestBody.create(MediaType.parse("text/plain"), phone);
        RequestBody userage = RequestBody.create(MediaType.parse("text/plain"), age);
        RequestBody usercity = RequestBody.create(MediaType.parse("text/plain"), city);
        RequestBody usergender = RequestBody.create(MediaType.parse("text/plain"), gender);
        RequestBody googlelink = RequestBody.create(MediaType.parse("text/plain"), google);
        RequestBody fblink = RequestBody.create(MediaType.parse("text/plain"), facebook);
        RequestBody active_status = RequestBody.create(MediaType.parse("text/plain"), active);
        imageFile = new File(imagePath);
        MultipartBody.Part part = null;
        // An image part named u_img is built only after a photo was picked; otherwise part stays
        // null and Retrofit leaves that multipart field out.
        if (!imagePath.equals("")) {
            RequestBody imagefile = RequestBody.create(MediaType.parse("image/*"), imageFile);
            part = MultipartBody.Part.createFormData("u_img", imageFile.getName(), imagefile);
        }
        // The callback receives the same strings sent here, so a network failure can resend them
        // without re-reading the form.
        RetrofitProvider.getRetrofit()
                .create(ApiService.class)
                .registerUser(BasicAuth.buildAuthHeader(), userId, userName, mail, mob, part, usergender, null, userage, usercity, googlelink, fblink, active_status)
                .enqueue(new RegistrationCallback(this, username, email, phone, age, city, gender, google, facebook, active));
    }

    // Hides the keyboard when the user touches outside the focused EditText.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = getCurrentFocus();
        if (view != null) {
            // Only touches that lift or drag while an EditText has focus are checked; views whose
            // class lives in android.webkit are left alone.
            if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE)
                    && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
                int[] scrcoords = new int[2];
                view.getLocationOnScreen(scrcoords);
                // Converts the raw screen position into the parent coordinates used by getLeft and
                // getRight: a field with left 20 drawn at screen x 50, touched at raw x 300, gives
                // x = 300 + 20 - 50 = 270, which is then compared with its left and right edges.
                float x = event.getRawX() + view.getLeft() - scrcoords[0];
                float y = event.getRawY() + view.getTop() - scrcoords[1];
                // Outside the bounds the keyboard is dismissed using the application window token;
                // inside, focus and keyboard stay as they are.
                if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                    ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
            }
        }
        // The event is always forwarded, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The progress dialog shown when the picker opened is dismissed for any result, including
        // cancellation.
        progressDialog.dismiss();
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker is limited to one image, so only the first path is kept and previewed
                // in the profile image, with a placeholder while it loads.
                ArrayList<String> imagePaths = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                imagePath = imagePaths.get(0);
                Glide.with(getApplicationContext()).load(imagePath).placeholder(R.drawable.profileimage).into(editProfile);
            }

        }
    }

    /**
     * Opens the image picker. It checks read, write and camera up front, and the fallback request
     * asks for the same three.
     */
    public void onEditImageClick() {
        int read = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // permissionGranted requires every one of the three; a single missing grant sends the
        // click through the Dexter request below.
        boolean permissionGranted = read == PackageManager.PERMISSION_GRANTED &&
                write == PackageManager.PERMISSION_GRANTED &&
                camera == PackageManager.PERMISSION_GRANTED;

        if (permissionGranted) {
            Options options = Options.init();
            // Request code 100 is what onActivityResult matches to read the chosen path; a count
            // of 1 with front-facing off and a fixed portrait orientation keep it to a single
            // photo.
            options.setRequestCode(100);
            options.setCount(1);
            options.setFrontfacing(false);
            options.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Pix.start(this, options);
            // This path shows the progress dialog while the picker is open; onActivityResult
            // dismisses it.
            progressDialog.show();

        } else {
            Dexter.withActivity(this).withPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            ).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    if (!report.areAllPermissionsGranted()) {
                        // If any permission is refused, the user is sent to a dialog that
                        // leads to the app settings.
                        showStoragePermissionDialog();
                    } else {
                        Options options = Options.init();
                        options.setRequestCode(100);
                        options.setCount(1);
                        options.setFrontfacing(false);
                        // Unlike the direct path, this one passes selectedImages as preselected
                        // items and does not show the progress dialog.
                        options.setPreSelectedUrls(selectedImages);
                        options.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        Pix.start(UpdateProfileActivity.this, options);
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    // Continuing lets the system permission prompt appear without showing a
                    // rationale first.
                    token.continuePermissionRequest();
                }
            }).check();

        }
    }

    public void onClickChangePassword() {
        startActivity(new Intent(UpdateProfileActivity.this, ChangePasswordActivity.class));
    }

    public void onClickUpdate() {
        checkedGenderId = rggender.getCheckedRadioButtonId();
        if (checkedGenderId != View.NO_ID) {
            // findViewById is called only with a real id; NO_ID means no gender was chosen on this
            // click.
            selectedGenderButton = findViewById(checkedGenderId);

        }
        String username = edtUsername.getText().toString();
        String userphone = edtPhone.getText().toString();
        emailText = edtEmail.getText().toString();
        String userage = edtAge.getText().toString();
        String usercity = edtCity.getText().toString();
        String gender = "";
        if (selectedGenderButton != null) {
            gender = selectedGenderButton.getText().toString();

        }
        String usergooglelink = edtgoogle.getText().toString();
        String userfblink = "";
        if (edtfacebook.getText().toString() != null) {
            userfblink = edtfacebook.getText().toString();
        }
        if (usergooglelink != null) {
            usergooglelink = edtgoogle.getText().toString();
        } else {
            usergooglelink = "";
        }
        // The toggle's displayed text decides the flag: exactly "Yes" sends active, and any other
        // text sends inactive.
        String active_status;
        String toggleText = cbutton.getText().toString();
        if (toggleText.equals("Yes")) {
            active_status = "active";
        } else {
            active_status = "inactive";
        }
        // Required fields are checked in the order username, email, phone, age, city; the first
        // empty one shows a toast and returns, so no request is sent. Gender and both links may be
        // empty.
        if (username.length() == 0) {
            Toast.makeText(this, "Enter Username", Toast.LENGTH_SHORT).show();
            return;
        }
        if (emailText.length() == 0) {
            Toast.makeText(this, "Enter Email", Toast.LENGTH_SHORT).show();
            return;
        }
        if (userphone.length() == 0) {
            Toast.makeText(this, "Enter Phone number", Toast.LENGTH_SHORT).show();
            return;
        }
        if (userage.length() == 0) {
            Toast.makeText(this, "Enter Age", Toast.LENGTH_SHORT).show();
            return;
        }
        if (usercity.length() == 0) {
            Toast.makeText(this, "Enter City", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reaching here means all five required fields are non-empty.
        uploadProfile(username, emailText, userphone, userage, usercity, gender, usergooglelink, userfblink, active_status);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
        // Binding must come before initViews, which reads llPassword, edtEmail and the other bound
        // fields.
        ButterKnife.bind(this);
        initViews();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected menu item, including the action bar up arrow, acts as back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    public void loadProfile() {

        // Builds the API service through RetrofitProvider, passing the progress dialog, then
        // requests the profile for the stored user id; the response handler dismisses the dialog.
        ApiService apiService = RetrofitProvider.createService(progressDialog, ApiService.class);
        getApplicationContext();
        apiService.getProfile(BasicAuth.buildAuthHeader(), sessionManager.getUId()).enqueue(
                new Callback<ProfileResponseModel>() {
                    @Override
                    public void onResponse(Call<ProfileResponseModel> call, Response<ProfileResponseModel> response) {
                        progressDialog.dismiss();
                        ProfileResponseModel profileResponseModel = response.body();
                        // A null body falls to the error dialog; a body whose status is false
                        // shows its server message instead of filling the form.
                        if (profileResponseModel != null) {
                            ProfileModel profileModel = profileResponseModel.getData();
                            if (profileResponseModel.getStatus()) {
                                Log.d("ProfileUpdate", new StringBuilder("onResponse: ").append(profileResponseModel.getStatus()).toString());
                                // The avatar URL is the server URL plus uploads/users/ plus the
                                // stored file name, with the placeholder shown while it loads.
                                Glide.with(getApplicationContext()).load(RetrofitProvider.getServerUrl() + "uploads/users/" + profileModel.getUAvatar()).placeholder(R.drawable.profileimage).into(editProfile);
                                edtUsername.setText(profileModel.getUUsername());
                                edtEmail.setText(profileModel.getUEmail());
                                // emailText mirrors the loaded email so it is set even before the
                                // first update click.
                                emailText = edtEmail.getText().toString();
                                edtPhone.setText(profileModel.getUPhone());
                                // The gender text must match Male, Female or Other exactly;
                                // anything else, including null, leaves all three buttons
                                // unchecked.
                                if (profileModel.getUGender() != null &&
                                        profileModel.getUGender().equals("Male")) {
                                    rbmale.setChecked(true);
                                } else if (profileModel.getUGender() != null &&
                                        profileModel.getUGender().equals("Female")) {
                                    rbfemale.setChecked(true);
                                } else if (profileModel.getUGender() != null &&
                                        profileModel.getUGender().equals("Other")) {
                                    rbother.setChecked(true);
                                } else {
                                    rbfemale.setChecked(false);
                                    rbmale.setChecked(false);
                                    rbother.setChecked(false);
                                }
                                // Null age and city become empty text, so the required-field
                                // checks in onClickUpdate catch them.
                                if (profileModel.getUAge() != null) {
                                    edtAge.setText(profileModel.getUAge());
                                } else {
                                    edtAge.setText("");
                                }
                                if (profileModel.getUCity() != null) {
                                    edtCity.setText(profileModel.getUCity());
                                } else {
                                    edtCity.setText("");
                                }
                                // The toggle is checked only when getuNumberInAds returns exactly
                                // "active", the same status string uploadProfile receives when the
                                // toggle reads Yes.
                                if ("active".equals(profileModel.getuNumberInAds())) {
                                    cbutton.setChecked(true);
                                } else {
                                    cbutton.setChecked(false);
                                }
                                // Null and empty links both set the field to empty text.
                                if (profileModel.getuFacebookLink() != null && !profileModel.getuFacebookLink().equals("")) {
                                    edtfacebook.setText(profileModel.getuFacebookLink());
                                } else {
                                    edtfacebook.setText("");
                                }
                                if (profileModel.getuGoogleLink() != null && !profileModel.getuGoogleLink().equals("")) {
                                    edtgoogle.setText(profileModel.getuGoogleLink());
                                } else {
                                    edtgoogle.setText("");
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), profileResponseModel.getMessage(), Toast.LENGTH_SHORT).show();
                            }


                        } else {
                            errorDialog.dialog.show();

                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileResponseModel> call, Throwable t) {
                        progressDialog.dismiss();
                        // A network-level IOException offers a retry that calls loadProfile again,
                        // or finishes the activity on cancel; other failures show the error
                        // dialog.
                        if (t instanceof IOException) {
                            RetryDialog retryDialog = new RetryDialog(UpdateProfileActivity.this, new RetryDialog.RetryListener() {
                                @Override
                                public void onRetry() {
                                    loadProfile();
                                }

                                @Override
                                public void onCancel() {
                                    finish();
                                }
                            });
                            // Any exception thrown while showing the retry dialog is ignored,
                            // leaving no dialog on screen.
                            try {
                                retryDialog.dialog.show();
                            } catch (Exception ignored) {

                            }
                        } else {
                            errorDialog.dialog.show();
                        }


                    }
                }
        );
    }

    public void initViews() {
        new RegistrationModel();
        // The progress dialog and preferences are created first because loadProfile at the end
        // uses both.
        progressDialog = new ProgressDialog(this);
        sessionManager = new UserPrefs(this);
        selectedImages = new ArrayList<>();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Update Profile");

        // Accounts whose login type is not normal get no password section. Email is disabled for
        // every login type, and phone only for normal logins.
        if (!sessionManager.getTypeLogin().equals("normal")) {
            llPassword.setVisibility(View.GONE);
            edtEmail.setEnabled(false);
        }
        if (sessionManager.getTypeLogin().equals("normal")) {
            edtEmail.setEnabled(false);
            edtPhone.setEnabled(false);
        }
        // The close callback is empty, so this activity takes no action when the error dialog
        // closes.
        errorDialog = new ErrorDialog(this, new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        });
        // The profile fetch starts last, once views, dialogs and preferences exist.
        loadProfile();

    }

    public void showStoragePermissionDialog() {
        // Builds a two-button dialog; the settings button cancels it before launching the system
        // details page.
        AlertDialog.Builder builder = new AlertDialog.Builder(UpdateProfileActivity.this);
        builder.setTitle("Need Storage Permission");
        builder.setMessage("This app needs storage permission for select photos please give permission from settings.");
        builder.setPositiveButton("Go To Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: scheme URI with this app's package name selects which app's details
                // page opens.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.show();
    }

}
