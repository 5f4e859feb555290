/*
 * Lets the user build a post from a description and images chosen in the Pix picker (set to a
 * count of 15), then uploads it as one multipart request. Taps on the upload button, the add-more
 * icon and the empty placeholder all reach onViewClicked. The two image targets check camera and
 * storage grants, ask for them when any is missing, and open the picker with request code 100.
 * onActivityResult refills selectedImages, the same list the PhotoAdapter shows, and refreshes the
 * strip. uploadPost compresses each image into the cache and enqueues the call, and UploadCallback
 * reports the outcome through this activity's progressDialog and errorDialog.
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
import android.graphics.Bitmap;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PhotoAdapter;
import app.prefs.UserPrefs;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;

import butterknife.ButterKnife;

import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.jaeger.library.StatusBarUtil;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.belriza.metrol.R;
import com.belriza.metrol.models.StatusModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import image.scale.BitmapScaler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AddExploreActivity extends AppCompatActivity {
    public TextView tvUploadEx;
    public ImageView addMoreImageEx;
    public RecyclerView recyclerView;

    public EditText etDescriptionEx;
    public LinearLayout llEmtyImageView;
    public LinearLayout llRecyclerViewContainer;

    /**
     * Image paths, shared by reference with imageAdapter. The list is assigned once and is then
     * only cleared and refilled in place, so the adapter always reads the current selection after
     * notifyDataSetChanged.
     */
    public ArrayList<String> selectedImages;
    public PhotoAdapter imageAdapter;
    public ProgressDialog progressDialog;
    public ErrorDialog errorDialog;
    public Options pixOptions;
    public UserPrefs session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_explore);
        // Binding fills the view fields and sets the click listeners, so it must run before the
        // lines below that touch recyclerView and addMoreImageEx.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("Add Post");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
        session = new UserPrefs(this);
        progressDialog = new ProgressDialog(this);
        selectedImages = new ArrayList<>();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The image strip and the add-more icon start hidden and are shown only after the picker
        // returns an OK result.
        recyclerView.setVisibility(View.GONE);
        addMoreImageEx.setVisibility(View.GONE);
        // The adapter gets this same list, and a remove listener that holds this activity so a
        // removal can reach the list and the views.
        imageAdapter = new PhotoAdapter(this, selectedImages, new ImageRemoveListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        // Built in onCreate because UploadCallback shows errorDialog.dialog on an empty body or a
        // non-network failure. Closing it does nothing further.
        errorDialog = new ErrorDialog(this, new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {
            }
        }
        );
    }

    /**
     * Every menu item, the home arrow included, acts as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * One click handler for the three bound views, told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnUploadEx:
                String description = etDescriptionEx.getText().toString();
                // An upload needs text or at least one image. Example: an empty description with
                // no images only shows the toast. A description of spaces counts as text. An empty
                // description with two images still uploads, sending an empty text part.
                if (description.length() == 0 && selectedImages.size() == 0) {
                    Toast.makeText(this, "Add image or text to upload post", Toast.LENGTH_SHORT).show();
                } else {
                    uploadPost(description);
                }
                break;
            case R.id.addMoreImageEx:
                // The direct path needs storage and camera grants. Otherwise the same three
                // permissions are requested before the picker opens.
                if (hasStoragePermissions()) {
                    // The picker gets a count of 15, the back camera, portrait lock and the
                    // current paths as preselected. Its result comes back under request code 100,
                    // the code onActivityResult checks.
                    pixOptions = Options.init();
                    pixOptions.setRequestCode(100);
                    pixOptions.setCount(15);
                    pixOptions.setFrontfacing(false);
                    pixOptions.setPreSelectedUrls(selectedImages);
                    pixOptions.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    Pix.start(AddExploreActivity.this, pixOptions);
                } else {
                    Dexter.withActivity(AddExploreActivity.this)
                            .withPermissions(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)
                            .withListener(new MultiplePermissionsListener() {
                                // A single denial, even of the camera alone, shows the settings
                                // dialog instead of the picker.
                                @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (!report.areAllPermissionsGranted()) {
                                        showPermissionDialog();
                                    } else {
                                        Options options = Options.init();
                                        options.setRequestCode(100);
                                        options.setCount(15);
                                        options.setFrontfacing(false);
                                        options.setPreSelectedUrls(selectedImages);
                                        options.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                        Pix.start(AddExploreActivity.this, options);
                                    }

                                }

                                @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                                         PermissionToken token) {
                                    // Continues the system request without showing a rationale of
                                    // its own.
                                    token.continuePermissionRequest();
                                }
                            }).check();
                }


                break;
            // Same flow as the add-more icon, except that the direct path also shows the progress
            // dialog. onActivityResult dismisses it on any result, including a cancelled picker.
            case R.id.llEmtyImageView:
                if (hasStoragePermissions()) {
                    pixOptions = Options.init();
                    pixOptions.setRequestCode(100);
                    pixOptions.setCount(15);
                    pixOptions.setFrontfacing(false);
                    pixOptions.setPreSelectedUrls(selectedImages);
                    pixOptions.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    Pix.start(AddExploreActivity.this, pixOptions);
                    progressDialog.show();
                } else {
                    Dexter.withActivity(AddExploreActivity.this)
                            .withPermissions(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)
                            .withListener(new MultiplePermissionsListener() {
                                @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (!report.areAllPermissionsGranted()) {
                                        showPermissionDialog();
                                    } else {
                                        Options options = Options.init();
                                        options.setRequestCode(100);
                                        options.setCount(15);
                                        options.setFrontfacing(false);
                                        options.setPreSelectedUrls(selectedImages);
                                        options.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                        Pix.start(AddExploreActivity.this, options);
                                    }

                                }

                                @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                                         PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            }).check();
                }
                break;
        }
    }

    /**
     * True only when read storage, write storage and camera are all granted. One missing grant
     * sends the caller into the Dexter request.
     */
    public final boolean hasStoragePermissions() {
        int permissionRead = ContextCompat.checkSelfPermission(AddExploreActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionWrite = ContextCompat.checkSelfPermission(AddExploreActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCamera = ContextCompat.checkSelfPermission(AddExploreActivity.this, Manifest.permission.CAMERA);
        return permissionRead == PackageManager.PERMISSION_GRANTED && permissionWrite == PackageManager.PERMISSION_GRANTED && permissionCamera == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Denied permissions can no longer be requested from here, so the positive button opens this
     * app's own details page in system settings. That page is addressed by a package URI built
     * from getPackageName().
     */
    public void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddExploreActivity.this);
        builder.setTitle("Need Storage Permission");
        builder.setMessage("This app needs storage permission for select photos please give permission from settings.");
        builder.setPositiveButton("Go To Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Intent fIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                fIntent.setData(uri);
                startActivity(fIntent);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    /**
     * Hides the keyboard when a finger lifts or moves outside the focused text field, and always
     * passes the event on afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();
        if (view != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Turns raw screen coordinates into the field's parent coordinates, where the field's
            // screen position minus getLeft is the parent's offset. Example: a field with left 20
            // drawn at screen x 100 and a touch at raw x 50 give 50 + 20 - 100 = -30. That is left
            // of 20, so the keyboard is hidden.
            float x = ev.getRawX() + view.getLeft() - scrcoords[0];
            float y = ev.getRawY() + view.getTop() - scrcoords[1];
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop()
                    || y > view.getBottom())
                ((InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dismissed before the result is checked, so a cancelled or failed picker also clears the
        // dialog shown from the placeholder path.
        progressDialog.dismiss();
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Cleared, then refilled in place, so the adapter's list holds exactly the picker's
            // returned paths rather than the old paths plus the new ones.
            selectedImages.clear();
            selectedImages.addAll(data.getStringArrayListExtra(Pix.IMAGE_RESULTS));
            // A size of 1 to 3 shows the add-more icon, and 0 or 4 and up hides it, before the
            // block below sets the views again.
            if (selectedImages.size() < 4 && selectedImages.size() > 0) {
                addMoreImageEx.setVisibility(View.VISIBLE);
            } else {
                addMoreImageEx.setVisibility(View.GONE);
            }

            if (selectedImages.size() < 0) {
                recyclerView.setVisibility(View.GONE);
                llRecyclerViewContainer.setVisibility(View.GONE);
                llEmtyImageView.setVisibility(View.VISIBLE);
                addMoreImageEx.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                llRecyclerViewContainer.setVisibility(View.VISIBLE);
                llEmtyImageView.setVisibility(View.GONE);
                addMoreImageEx.setVisibility(View.VISIBLE);
            }
            // The adapter shares selectedImages, so this refresh alone redraws the strip.
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds one multipart part per selected image in list order, plus text parts for the user id
     * and the description, then enqueues the call. progressDialog stays up until UploadCallback
     * dismisses it.
     */
    public void uploadPost(String description) {
        progressDialog.show();
        // The array is sized to the current selection. With no images it is empty, and only the
        // text parts carry the post.
        MultipartBody.Part[] imagesList = new MultipartBody.Part[selectedImages.size()];

        for (int i = 0; i < selectedImages.size(); i++) {

            Log.d("sendToServer", "onActivityResult: " + selectedImages.get(i));
            File file = new File(selectedImages.get(i));

            File compressedImageFile = file; //use actual image file in case compression fails
            try {
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                File targetFile = file;
                // Each compressed copy goes into an images folder under the app cache, keeping the
                // source file's name.
                String dir = this.getCacheDir().getPath() + File.separator + "images";
                String filename = targetFile.getName();
                String filepath = dir + File.separator + filename;
                FileOutputStream out = null;
                File imagesDir = new File(filepath).getParentFile();
                // Creates the images folder the first time it is needed.
                if (!imagesDir.exists()) imagesDir.mkdirs();
                try {
                    out = new FileOutputStream(filepath);
                    // The image is decoded through BitmapScaler with the arguments 612 and 816 and
                    // written as JPEG at quality 80. The finally block flushes and closes the
                    // stream even when compress throws.
                    Bitmap scaledBitmap = BitmapScaler.decodeScaled(targetFile, 612, 816);
                    scaledBitmap.compress(format, 80, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                compressedImageFile = new File(filepath);
            } catch (IOException e) {
                e.printStackTrace();
            }

            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
            // Every image part uses the field name image[] and carries the source file's name.
            MultipartBody.Part imageFile = MultipartBody.Part.createFormData("image[]", file.getName(), requestBody);
            imagesList[i] = imageFile;
        }


        // The user id comes from UserPrefs, and both text fields are sent as text/plain.
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), session.getUId());
        RequestBody descriptionBody = RequestBody.create(MediaType.parse("text/plain"), description);
        ApiService service = RetrofitProvider.getRetrofit().create(ApiService.class);
        Call<StatusModel> resultCall = service.addPost(BasicAuth.buildAuthHeader(), userId, descriptionBody, imagesList);
        // Retrofit on Android delivers this callback on the main thread, so UploadCallback can
        // touch the dialogs and finish the screen. The callback keeps the description so a retry
        // can rebuild the request.
        resultCall.enqueue(new UploadCallback(this, description));

    }

    /**
     * The photo adapter's listener. A remove click reaches this activity's image list and views
     * through it.
     */
    public static class ImageRemoveListener implements PhotoAdapter.ItemListener {
        public AddExploreActivity activity;

        public ImageRemoveListener(AddExploreActivity activity) {
            this.activity = activity;
        }
    }
}
