/*
 * Builds the form for posting an ad of type "others". It loads categories into a spinner and lets
 * the user pick up to 15 images with the Pix picker once the storage and camera permissions are
 * granted. It then uploads everything as one multipart request. All network calls go through
 * Retrofit and share one progress dialog and one error dialog, and a network failure leads to a
 * RetryDialog. onCreateView must run first, because it binds the views and creates the dialogs,
 * lists and adapters that every other method uses.
 */
package com.belriza.metrol.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.belriza.metrol.R;
import com.belriza.metrol.models.CategoryModel;
import com.belriza.metrol.models.CategoryResponseModel;
import com.belriza.metrol.models.StatusModel;

import app.home.actions.OtherCategorySelectedListener;
import app.home.actions.OtherEmptyListener;
import app.home.actions.OtherImageRemovedListener;
import app.adapter.CategorySpinnerAdapter;
import app.adapter.LocalImageAdapter;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.network.RetryDialog;
import app.prefs.UserPrefs;
import image.scale.BitmapScaler;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OtherFragment extends Fragment {
    public int checkedConditionId = 0;
    public ProgressDialog progressDialog;
    /**
     * Backs categoryAdapter. After a successful load, index 0 is the "-1" placeholder, so spinner
     * positions index straight into this list.
     */
    public List<CategoryModel> categories;
    /**
     * Backs subCategoryAdapter; loadSubCategories clears it before each fetch.
     */
    public List<CategoryModel> subCategories;
    public Options pixOptions;
    /**
     * Holds the paths of the picked images. onActivityResult refills it in place with clear then
     * addAll, and it is also passed to Pix as the preselected set.
     */
    public ArrayList<String> selectedImages;
    public CategorySpinnerAdapter categoryAdapter,subCategoryAdapter;
    public UserPrefs sessionManager;
    /**
     * sendToServer calls equals on it, so it must be non-null by then; "true" selects the field
     * set that sends diagram, duration, topic, note and the checkbox condition.
     */
    public String statusFlag;
    public LocalImageAdapter imageAdapter;
    public ErrorDialog errorDialog;
    @BindView(R.id.ll_upload_image_here)
    public LinearLayout llUploadImageHere;

    @BindView(R.id.tv_upload)
    public TextView tvUpload;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.addmoreimages)
    public ImageView addmoreimages;
    @BindView(R.id.sp_category)
    public Spinner spcategory;

    @BindView(R.id.sp_sub_category_other)
    public Spinner spSubCategoryOther;
    @BindView(R.id.tiname)
    public TextInputLayout tiname;

    @BindView(R.id.edt_title)
    public EditText edttitle;

    @BindView(R.id.edt_description)
    public EditText edtdesc;

    @BindView(R.id.edt_price)
    public EditText edtprice;
    @BindView(R.id.edt_pages)
    public EditText edtpages;

    @BindView(R.id.edt_diagram)
    public EditText edtDiagram;
    @BindView(R.id.edt_duration)
    public EditText edtDuration;
    @BindView(R.id.edt_topic)
    public EditText edtTopic;

    @BindView(R.id.linearrequest)
    public LinearLayout linearrequest;

    @BindView(R.id.rgcondition)
    public RadioGroup rgcondition;

    @BindView(R.id.chcontent)
    public CheckBox chcontent;

    @BindView(R.id.tvCondition)
    public TextView tvCondition;


    @BindView(R.id.linearcondition)
    public LinearLayout linearCondition;

    @BindView(R.id.rb_yes)
    public RadioButton checkedConditionButton;

    @BindView(R.id.viewSubSp)
    public View viewSubSp;

    public String logTag = "Other";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other, container, false);
        // Binding must come before any use of the @BindView fields below.
        ButterKnife.bind(this, view);
        progressDialog = new ProgressDialog(getActivity());
        sessionManager = new UserPrefs(getActivity());
        selectedImages = new ArrayList<>();
        categories = new ArrayList<>();
        subCategories = new ArrayList<>();
        CategoryModel categoryModel =new CategoryModel();
        // A missing storage permission triggers this request, which also asks for the camera;
        // onUploadClick checks all three again before opening the picker.
        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasReadStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED || hasReadStoragePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.CAMERA
            }, 0);

        }

        // The image strip and the add-more button stay hidden until onActivityResult gets picked
        // images.
        recyclerView.setVisibility(View.GONE);
        addmoreimages.setVisibility(View.GONE);
        imageAdapter = new LocalImageAdapter(getActivity(), selectedImages, new OtherImageRemovedListener(this));
        errorDialog = new ErrorDialog(getActivity(), new OtherEmptyListener(this));
        imageAdapter.notifyDataSetChanged();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(imageAdapter);

        // The callbacks add to categories and subCategories and then call notifyDataSetChanged on
        // these adapters, so the lists must be changed in place, never replaced.
        categoryAdapter = new CategorySpinnerAdapter(getActivity(), R.layout.spinner_inflater, categories);
        subCategoryAdapter = new CategorySpinnerAdapter(getActivity(), R.layout.spinner_inflater, subCategories);
        spSubCategoryOther.setAdapter(subCategoryAdapter);
        spcategory.setAdapter(categoryAdapter);
        spcategory.setOnItemSelectedListener(new OtherCategorySelectedListener(this));
        // The fetch starts as soon as the view is built, and the category spinner is empty until
        // it returns.
        this.loadCategories();
        return view;
    }

    /**
     * Fetches categories for the "other" type and fills the category spinner. A true status with
     * data adds the placeholder and then the server list. A true status with an empty list leaves
     * the spinner empty with no message. A null body shows the error dialog. An IOException offers
     * a retry that calls this method again, while cancelling finishes the Activity.
     */
    public void loadCategories() {

        progressDialog.show();
        ApiService service = RetrofitProvider.getRetrofit().create(ApiService.class);
        // The second argument is the parent id; loadSubCategories passes the chosen category id in
        // this place.
        Call<CategoryResponseModel> call = service.getCategories(BasicAuth.buildAuthHeader(), "", "other");
        call.enqueue(new Callback<CategoryResponseModel>() {
            @Override
            public void onResponse(Call<CategoryResponseModel> call, Response<CategoryResponseModel> response) {
                // The dialog is dismissed before any check, so it closes on every reply.
                progressDialog.dismiss();
                if (response.body() != null) {
                    CategoryResponseModel model = response.body();
                    if (model.getStatus() && model.getData().size() > 0) {
                        // This placeholder gives the spinner a prompt entry at position 0. Code
                        // such as AddPostRetryListener indexes categories by spinner position, so
                        // it must stay first.
                        CategoryModel placeholder = new CategoryModel();
                        placeholder.setCatId("-1");
                        placeholder.setCatName("Select Categories");
                        categories.add(placeholder);
                        categories.addAll(model.getData());
                        categoryAdapter.notifyDataSetChanged();
                    }
                } else {
                    errorDialog.dialog.show();
                }
            }

            @Override
            public void onFailure(Call<CategoryResponseModel> call, Throwable t) {
                progressDialog.dismiss();

                // Without an Activity the fragment has detached, and no dialog can be built.
                if (getActivity() == null) {
                    return;
                }


                if (t instanceof IOException) {
                    RetryDialog retryDialog = new RetryDialog(getActivity(), new RetryDialog.RetryListener() {
                        @Override
                        public void onRetry() {
                            loadCategories();
                        }

                        @Override
                        public void onCancel() {
                            getActivity().finish();
                        }
                    });

                    try {
                        retryDialog.dialog.show();
                    } catch (Exception e) {

                    }
                } else {
                    errorDialog.dialog.show();

                }


            }
        });
    }


    /**
     * Shown when Dexter reports that not every permission was granted. The positive button opens
     * this app's system details page, found from its package name, so the user can grant them by
     * hand.
     */
    public void showStoragePermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Need Storage Permission");
        builder.setMessage("This app needs storage permission for select photos please give permission from settings.");
        builder.setPositiveButton("Go To Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the progress dialog that onUploadClick shows after starting the picker, whatever
        // the result.
        progressDialog.dismiss();
        // 100 is the request code set in the picker options; a cancelled picker leaves
        // selectedImages untouched.
        if (requestCode == 100 && resultCode == android.app.Activity.RESULT_OK) {
            selectedImages.clear();
            selectedImages.addAll(data.getStringArrayListExtra(Pix.IMAGE_RESULTS));

            if (selectedImages.size() < 4 && selectedImages.size() > 0) {
                addmoreimages.setVisibility(View.VISIBLE);
            } else {
                addmoreimages.setVisibility(View.GONE);
            }

            if (selectedImages.size() < 0) {
                recyclerView.setVisibility(View.GONE);
                llUploadImageHere.setVisibility(View.VISIBLE);
                addmoreimages.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                llUploadImageHere.setVisibility(View.GONE);
                addmoreimages.setVisibility(View.VISIBLE
                );
            }
            // The adapter is told about the in-place refill so the strip redraws.
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uploads the ad as one multipart request. Each picked image is scaled, recompressed into the
     * cache and added as a part. Then statusFlag picks one of two text-field sets, and every part
     * goes to ApiService.addAd. Any field the chosen branch leaves unset stays null and is passed
     * as null. The call is enqueued with an AddPostCallback that holds these same arguments.
     */
    public void sendToServer(String categoryId, String title, String description, String price, String pages, String diagram, String duration, String topic, String note) {
        progressDialog.show();
        Log.d(logTag, "sendToServer: " + selectedImages.size());
        RequestBody cat_id = null, uid = null, titleBody = null, description1 = null, type = null, price1 = null, pages1 = null, noOfFollowers = null, section = null, status = null, postDiagram = null, postTime = null, postTopic = null, postNote = null, condition = null, fieldA = null, fieldB = null, fieldC = null, fieldAbc = null;
        // There is one part slot per picked image; an empty selection sends an empty array.
        MultipartBody.Part[] surveyImagesParts = new MultipartBody.Part[selectedImages.size()];
        for (int index = 0; index < selectedImages.size(); index++) {
            Log.d(logTag, "onActivityResult: " + selectedImages.get(index));
            File file = new File(selectedImages.get(index));
            File compressedFile;
            try {
                FileOutputStream fOut = null;
                // Copies go to an images folder in the app cache under the source file's name; the
                // folder is created on first use.
                File cachedCopy = new File(getActivity().getCacheDir().getPath() + File.separator + "images", file.getName());
                File folder = cachedCopy.getParentFile();
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                try {
                    fOut = new FileOutputStream(cachedCopy);
                    // 612 and 816 are given to decodeScaled as the target size, and the bitmap is
                    // written into the cached copy as JPEG at quality 80.
                    BitmapScaler.decodeScaled(file, 612, 816).compress(Bitmap.CompressFormat.JPEG, 80, fOut);
                } finally {
                    if (fOut != null) {
                        fOut.flush();
                        fOut.close();
                    }
                }
                compressedFile = new File(cachedCopy.getAbsolutePath());

            } catch (IOException e) {
                e.printStackTrace();
                // If scaling fails, the original file is uploaded instead, so one bad image does
                // not stop the request.
                compressedFile = file;
            }

            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), compressedFile);
            // All images use the form field name "image[]", in picking order.
            surveyImagesParts[index] = MultipartBody.Part.createFormData("image[]", file.getName(), requestFile);

        }
        // "true" sends the description, price, diagram, duration, topic and note, plus "yes" or
        // "no" from chcontent, with an empty title. Any other value sends the title, description,
        // price, pages, a follower count of "0", fixed fields and status "false". Both branches
        // send the category, the user id, type "others" and section "ads".
        if (statusFlag.equals("true")) {
            cat_id = RequestBody.create(MediaType.parse("text/plain"), categoryId);
            uid = RequestBody.create(MediaType.parse("text/plain"), sessionManager.getUId());
            description1 = RequestBody.create(MediaType.parse("text/plain"), description);
            titleBody = RequestBody.create(MediaType.parse("text/plain"), "");
            type = RequestBody.create(MediaType.parse("text/plain"), "others");
            price1 = RequestBody.create(MediaType.parse("text/plain"), price);
            section = RequestBody.create(MediaType.parse("text/plain"), "ads");
            status = RequestBody.create(MediaType.parse("text/plain"), statusFlag);
            postDiagram = RequestBody.create(MediaType.parse("text/plain"), diagram);
            postTime = RequestBody.create(MediaType.parse("text/plain"), duration);
            postTopic = RequestBody.create(MediaType.parse("text/plain"), topic);
            postNote = RequestBody.create(MediaType.parse("text/plain"), note);
            if (chcontent.isChecked()) {
                condition = RequestBody.create(MediaType.parse("text/plain"), "yes");
            } else {
                condition = RequestBody.create(MediaType.parse("text/plain"), "no");
            }
        } else {
            cat_id = RequestBody.create(MediaType.parse("text/plain"), categoryId);
            uid = RequestBody.create(MediaType.parse("text/plain"), sessionManager.getUId());
            titleBody = RequestBody.create(MediaType.parse("text/plain"), title);
            description1 = RequestBody.create(MediaType.parse("text/plain"), description);
            price1 = RequestBody.create(MediaType.parse("text/plain"), price);
            fieldA = RequestBody.create(MediaType.parse("text/plain"), "a");
            pages1 = RequestBody.create(MediaType.parse("text/plain"), pages);
            fieldB = RequestBody.create(MediaType.parse("text/plain"), "b");
            fieldC = RequestBody.create(MediaType.parse("text/plain"), "c");
            fieldAbc = RequestBody.create(MediaType.parse("text/plain"), "abc");
            type = RequestBody.create(MediaType.parse("text/plain"), "others");
            section = RequestBody.create(MediaType.parse("text/plain"), "ads");
            noOfFollowers = RequestBody.create(MediaType.parse("text/plain"), "0");
            status = RequestBody.create(MediaType.parse("text/plain"), "false");
        }
        ApiService service = RetrofitProvider.getRetrofit().create(ApiService.class);

        Call<StatusModel> call = service.addAd(BasicAuth.buildAuthHeader(), cat_id, uid, titleBody, description1, type, price1, fieldA, fieldAbc, pages1, fieldB, noOfFollowers, fieldC, surveyImagesParts, section, status, postNote, postDiagram, postTime, postTopic, condition);
        // The callback keeps the raw strings rather than the request bodies, so a retry rebuilds
        // every part and compresses the images again.
        call.enqueue(new AddPostCallback(this, title, description, price, pages, diagram, duration, topic, note));

    }

    /**
     * Fetches the children of catid for the "other" type, and OtherSubCategoryCallback handles the
     * reply with this fragment and catid. The list is cleared first so entries from an earlier
     * category are dropped.
     */
    public void loadSubCategories(String catid) {
        subCategories.clear();
        progressDialog.show();
        ApiService service = RetrofitProvider.getRetrofit().create(ApiService.class);
        Call<CategoryResponseModel> call = service.getCategories(BasicAuth.buildAuthHeader(), catid, "other");
        call.enqueue(new OtherSubCategoryCallback(this, catid));
    }

    /**
     * Opens the image picker only when storage and camera permissions are all granted. Otherwise
     * it asks for them through Dexter.
     */
    public void onUploadClick() {
        boolean storagePermOkay, cameraPermOkay;
        int readPermissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE);

        int writePermissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int cameraPermissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA);

        storagePermOkay = readPermissionCheck == PackageManager.PERMISSION_GRANTED &&
                writePermissionCheck == PackageManager.PERMISSION_GRANTED;

        cameraPermOkay = cameraPermissionCheck == PackageManager.PERMISSION_GRANTED;

        if (storagePermOkay && cameraPermOkay) {
            // Request code 100 matches onActivityResult. The options allow at most 15 images, use
            // the rear camera and portrait mode, and preselect the current images.
            pixOptions = Options.init();
            pixOptions.setRequestCode(100);
            pixOptions.setCount(15);
            pixOptions.setFrontfacing(false);
            pixOptions.setPreSelectedUrls(selectedImages);
            pixOptions.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            Pix.start(this, pixOptions);
            // onActivityResult dismisses this dialog when the picker returns.
            progressDialog.show();

        } else {

            Dexter.withActivity(getActivity())
                    .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // The system prompt is allowed to appear without a custom rationale.
                            token.continuePermissionRequest();
                        }

                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {

                            // This path opens the picker with the same options but does not show
                            // the progress dialog.
                            if (report.areAllPermissionsGranted()) {
                                pixOptions = Options.init();
                                pixOptions.setRequestCode(100);
                                pixOptions.setCount(15);
                                pixOptions.setFrontfacing(false);
                                pixOptions.setPreSelectedUrls(selectedImages);
                                pixOptions.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                                Pix.start(OtherFragment.this, pixOptions);
                            } else {
                                // A single denial among the three leads to the settings dialog.
                                showStoragePermissionDialog();
                            }
                        }
                    }).check();


        }
    }
}
