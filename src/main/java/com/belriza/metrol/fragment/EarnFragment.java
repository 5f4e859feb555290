/*
 * Runs a form for posting an earn listing: it loads top-level categories into a spinner, lets the
 * user pick up to 15 photos, and uploads the photos and text fields as one multipart request. View
 * fields are filled by EarnFragment_ViewBinding, whose save button checks the inputs and calls
 * sendToServer. Image picking starts in onUploadClick and comes back through onActivityResult with
 * request code 100. The lists imagePaths, categories and subCategories are given to their adapters
 * once in onCreateView and are then only changed in place, so each change shows after
 * notifyDataSetChanged. Network replies go to an anonymous callback, EarnSubCategoryCallback and
 * SubmitCallback, which share progressDialog and errorDialog with this fragment.
 */
package com.belriza.metrol.fragment;

import android.Manifest;
import android.app.Activity;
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.belriza.metrol.R;
import com.belriza.metrol.models.CategoryModel;
import com.belriza.metrol.models.CategoryResponseModel;

import app.adapter.CategorySpinnerAdapter;
import app.adapter.LocalImageAdapter;
import app.home.actions.EarnCategorySelectedListener;
import app.home.actions.EarnEmptyListener;
import app.home.actions.EarnImageRemovedListener;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.network.RetryDialog;
import app.prefs.UserPrefs;

import image.scale.BitmapScaler;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EarnFragment extends Fragment {
    /**
     * Log tag, also read by the save handler in EarnFragment_ViewBinding.
     */
    public String TAG = "Earn";
    /**
     * Local file paths of the picked photos. The same list object backs imageAdapter and is given
     * to the picker as its preselection, so it must be cleared and refilled, not replaced with a
     * new list.
     */
    public ArrayList<String> imagePaths;
    public Options pixOptions;

    public Spinner spcategory;

    public Spinner spSubCategory;

    /**
     * Shown before each request and dismissed by the matching callback, or by onActivityResult
     * after the picker.
     */
    public ProgressDialog progressDialog;
    public UserPrefs session;

    /**
     * After a successful load, index 0 holds a placeholder with id "-1", and spinner positions map
     * one to one onto this list.
     */
    public List<CategoryModel> categories;

    public CategorySpinnerAdapter categoryAdapter;

    public EditText edtprice;

    public EditText edtdesc;

    public RecyclerView recyclerView;

    public TextView tvUpload;

    public LinearLayout llUploadImageHere;

    /**
     * Opens the photo picker when the storage and camera permissions are all held. Otherwise it
     * asks for the storage permissions through Dexter and opens the picker only if every requested
     * one is granted.
     */
    public void onUploadClick() {
        int readExternlStorage = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalStorage = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int camera = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA);

        // All three must be granted for the direct path; if one is missing, for instance camera,
        // control goes to the Dexter request below.
        boolean permissionGranted = readExternlStorage == PackageManager.PERMISSION_GRANTED &&
                writeExternalStorage == PackageManager.PERMISSION_GRANTED &&
                camera == PackageManager.PERMISSION_GRANTED;

        if (permissionGranted) {

            // Request code 100 is what onActivityResult checks. Count 15 caps the selection, and
            // passing imagePaths preselects the current photos, so the result replaces the list as
            // a whole.
            pixOptions = Options.init();
            pixOptions.setRequestCode(100);
            pixOptions.setCount(15);
            pixOptions.setFrontfacing(false);
            pixOptions.setPreSelectedUrls(imagePaths);
            pixOptions.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            Pix.start(this, pixOptions);
            // Dismissed in onActivityResult whatever the result code. The Dexter path below starts
            // the picker without showing it.
            progressDialog.show();

        } else {

            Dexter.withActivity(getActivity())
                    .withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                            // Continues the system prompt straight away, without showing an
                            // explanation first.
                            permissionToken.continuePermissionRequest();
                        }

                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                pixOptions = Options.init();
                                pixOptions.setRequestCode(100);
                                pixOptions.setCount(15);
                                pixOptions.setFrontfacing(false);
                                pixOptions.setPreSelectedUrls(imagePaths);
                                pixOptions.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                                Pix.start(EarnFragment.this, pixOptions);

                            } else {
                                // Any denied permission leads to the dialog that sends the user to
                                // the app settings.
                                showStoragePermissionDialog();
                            }
                        }
                    }).check();

        }


    }

    public ImageView addmoreimages;

    public View viewSubSp;

    public LocalImageAdapter imageAdapter;

    public ErrorDialog errorDialog;

    /**
     * Child categories of the selected top category; cleared at the start of each
     * loadSubCategories call.
     */
    public List<CategoryModel> subCategories;

    public CategorySpinnerAdapter subCategoryAdapter;

    public EditText edtpages;
    public EditText edtDiagram;
    public EditText edtDuration;

    public CheckBox chcontent;

    public EditText edtTopic;

    public LinearLayout linearrequest;

    /**
     * Compared with "true" in sendToServer to decide whether the text fields are sent.
     */
    public String userType;

    /**
     * Inflates the layout, binds the views, creates the lists and adapters and starts the category
     * load.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_earn, container, false);

        // Must run before any view field is used, since the binding is what assigns spcategory,
        // recyclerView and the rest.
        ButterKnife.bind(this, view);
        progressDialog = new ProgressDialog(getContext());
        session = new UserPrefs(getContext());
        imagePaths = new ArrayList<>();
        categories = new ArrayList<>();

        subCategories = new ArrayList<>();


        // Checks only the two storage permissions. When either is missing, it asks for camera too
        // in the same system prompt, with request code 0.
        int writeExternalStorage = ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readExternlStorage = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

        if (!(writeExternalStorage == PackageManager.PERMISSION_GRANTED &&
                readExternlStorage == PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            }, 0);
        }
        // The thumbnail strip and add-more icon stay hidden until onActivityResult receives
        // photos.
        recyclerView.setVisibility(View.GONE);
        addmoreimages.setVisibility(View.GONE);

        // The adapter keeps a reference to imagePaths, so later clear and addAll calls show up
        // after notifyDataSetChanged.
        imageAdapter = new LocalImageAdapter(getContext(), imagePaths, new EarnImageRemovedListener(this));
        imageAdapter.notifyDataSetChanged();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        recyclerView.setAdapter(imageAdapter);

        // Both spinner adapters wrap the live lists, which loadCategories and the sub-category
        // callback fill in place.
        categoryAdapter = new CategorySpinnerAdapter(getActivity(), R.layout.spinner_inflater, categories);
        subCategoryAdapter = new CategorySpinnerAdapter(getActivity(), R.layout.spinner_inflater, subCategories);
        spSubCategory.setAdapter(subCategoryAdapter);
        spcategory.setAdapter(categoryAdapter);
        // Selecting a category is handled by EarnCategorySelectedListener, which receives this
        // fragment.
        spcategory.setOnItemSelectedListener(new EarnCategorySelectedListener(this));

        errorDialog = new ErrorDialog(getContext(), new EarnEmptyListener(this));

        loadCategories();
        return view;


    }

    /**
     * Requests the top-level categories, sending an empty parent id and the type "earn".
     * loadSubCategories uses the same endpoint with a category id.
     */
    public void loadCategories() {
        progressDialog.show();
        ApiService apiService = RetrofitProvider.getRetrofit().create(ApiService.class);
        apiService.getCategories(BasicAuth.buildAuthHeader(),
                "",
                "earn"
        ).enqueue(new Callback<CategoryResponseModel>() {
            @Override
            public void onResponse(Call<CategoryResponseModel> call, Response<CategoryResponseModel> response) {
                progressDialog.dismiss();
                CategoryResponseModel responseModel = response.body();
                if (responseModel != null) {
                    if (responseModel.getStatus()) {
                        // Example: a reply with three categories leaves the list as the
                        // placeholder followed by the three, so the spinner shows four rows with
                        // the placeholder at position 0. A false status or an empty list leaves
                        // the spinner empty and shows no message.
                        if (responseModel.getData().size() > 0) {
                            CategoryModel sCategory = new CategoryModel();
                            sCategory.setCatId("-1");
                            sCategory.setCatName("Select Categories");
                            categories.add(sCategory);
                            categories.addAll(responseModel.getData());
                            categoryAdapter.notifyDataSetChanged();
                        }

                    }
                } else {
                    // A reply without a body, such as an HTTP error status, shows the generic
                    // error dialog.
                    errorDialog.dialog.show();
                }
            }

            @Override
            public void onFailure(Call<CategoryResponseModel> call, Throwable t) {
                progressDialog.dismiss();
                // Stops once the fragment is detached, because the dialogs below need an activity.
                if (getActivity() == null) return;
                // IOException marks a network failure and offers a retry that reruns this whole
                // method; any other throwable shows the error dialog.
                if (t instanceof IOException) {
                    RetryDialog retryDialog = new RetryDialog(getActivity(), new RetryDialog.RetryListener() {
                        @Override
                        public void onRetry() {
                            loadCategories();
                        }

                        @Override
                        public void onCancel() {
                            // Cancel closes the whole activity.
                            getActivity().finish();
                        }
                    });
                    // If the dialog cannot be shown, the exception is swallowed and the callback
                    // ends quietly.
                    try {
                        retryDialog.dialog.show();
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    errorDialog.dialog.show();
                }
            }
        });
    }

    /**
     * Loads the children of categoryId; the reply goes to EarnSubCategoryCallback, which is also
     * given the id.
     */
    public void loadSubCategories(String categoryId) {
        // Emptied before the request, so until the reply fills it the save handler sees no
        // sub-categories and sends the top category id.
        subCategories.clear();
        progressDialog.show();
        ApiService apiService = RetrofitProvider.getRetrofit().create(ApiService.class);

        apiService.getCategories(BasicAuth.buildAuthHeader(),
                categoryId,
                "earn"
        ).enqueue(new EarnSubCategoryCallback(this, categoryId));
    }

    /**
     * Explains the refusal and offers to open this app's detail page in system settings, where
     * permissions can be changed by hand.
     */
    public void showStoragePermissionDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Need Storage Permission");
        builder.setMessage("This app needs storage permission for select photos please give permission from settings.");
        builder.setPositiveButton("Go To Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package: URI built from the app's own package name selects which app's
                // settings page opens.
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

    /**
     * Receives the picker result; request code 100 matches the one set in onUploadClick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dismissed first, so the progress dialog also closes when the picker is cancelled.
        progressDialog.dismiss();
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Replaces the old selection with the full returned list, which already includes any
            // preselected paths the user kept.
            imagePaths.clear();
            imagePaths.addAll(data.getStringArrayListExtra(Pix.IMAGE_RESULTS));

            // One to three photos show the add-more icon; four or more hide it.
            if (imagePaths.size() < 4 && imagePaths.size() > 0) {
                addmoreimages.setVisibility(View.VISIBLE);
            } else {
                addmoreimages.setVisibility(View.GONE);
            }

            if (imagePaths.size() < 0) {
                recyclerView.setVisibility(View.GONE);
                llUploadImageHere.setVisibility(View.VISIBLE);
                addmoreimages.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                llUploadImageHere.setVisibility(View.GONE);
                addmoreimages.setVisibility(View.VISIBLE);
            }

            imageAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Uploads the picked photos plus the form text as one multipart call to addAd and hands the
     * reply to SubmitCallback, which keeps the values for a retry. subCategory and online are not
     * sent in the request; they only travel to the callback.
     */
    public void sendToServer(String category,
                             String subCategory,
                             String price,
                             String description,
                             String online,
                             String pages,
                             String diagrams,
                             String duration,
                             String topic) {
        progressDialog.show();
        RequestBody requestCategory, requestPrice, requestTitle, requestSection, requestType, requestDescription, requestUId, requestUserType, requestTopic, requestPages, requestDiagrams, requestDuration,
                requestContent;

        Log.d(TAG, "sendToServer: " + imagePaths.size());
        // One multipart part per picked path, filled in the same order as imagePaths.
        MultipartBody.Part[] fileParts = new MultipartBody.Part[imagePaths.size()];
        for (int i = 0; i < imagePaths.size(); i++) {
            Log.d(TAG, "onActivityResult: " + imagePaths.get(i));
            File file = new File(imagePaths.get(i));


            try {
                // Each photo is decoded by BitmapScaler with 612 by 816 as the target size and
                // written back as JPEG at quality 80 into an images folder under the app cache,
                // keeping the file name; for example, /sdcard/DCIM/a.jpg becomes
                // <cache>/images/a.jpg.
                int resizeW = 612;
                int resizeH = 816;
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

                String filePath = getContext().getCacheDir().getPath() + File.separator + "images";
                String name = file.getName();
                String newFile = filePath + File.separator + name;

                File dirFile = new File(newFile).getParentFile();
                // Creates the cache folder on first use so the FileOutputStream below can open its
                // file.
                if (!dirFile.exists()) dirFile.mkdirs();

                FileOutputStream out = null;

                try {
                    out = new FileOutputStream(newFile);
                    Bitmap bitmap = BitmapScaler.decodeScaled(file, resizeW, resizeH);
                    bitmap.compress(compressFormat, 80, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                // file points at the resized copy only after it was fully written. After an
                // IOException the original path is uploaded unchanged.
                file = new File(newFile);
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/*"), file);

            // Every photo uses the same field name image[], so the server receives them as an
            // array.
            fileParts[i] = MultipartBody.Part.createFormData("image[]", file.getName(), fileRequestBody);
        }

        // With userType "true", each text field is wrapped as a text/plain part. Otherwise every
        // text part is null and only the photos are passed.
        if (userType.equals("true")) {
            requestCategory = RequestBody.create(MediaType.parse("text/plain"), category);
            requestUId = RequestBody.create(MediaType.parse("text/plain"), session.getUId());
            requestPrice = RequestBody.create(MediaType.parse("text/plain"), price);
            // The title is sent empty, the type is fixed to earn and the section to ads.
            requestTitle = RequestBody.create(MediaType.parse("text/plain"), "");
            requestType = RequestBody.create(MediaType.parse("text/plain"), "earn");
            requestDescription = RequestBody.create(MediaType.parse("text/plain"), description);
            requestSection = RequestBody.create(MediaType.parse("text/plain"), "ads");
            requestUserType = RequestBody.create(MediaType.parse("text/plain"), userType);
            requestPages = RequestBody.create(MediaType.parse("text/plain"), pages);
            requestDiagrams = RequestBody.create(MediaType.parse("text/plain"), diagrams);
            requestDuration = RequestBody.create(MediaType.parse("text/plain"), duration);
            requestTopic = RequestBody.create(MediaType.parse("text/plain"), topic);
            // The checkbox becomes the string yes or no.
            if (chcontent.isChecked()) {
                requestContent = RequestBody.create(MediaType.parse("text/plain"), "yes");
            } else {
                requestContent = RequestBody.create(MediaType.parse("text/plain"), "no");
            }

        } else {
            requestCategory = null;
            requestUId = null;
            requestPrice = null;
            requestTitle = null;
            requestType = null;
            requestDescription = null;
            requestSection = null;
            requestUserType = null;
            requestTopic = null;
            requestPages = null;
            requestDiagrams = null;
            requestDuration = null;
            requestContent = null;
        }

        // Arguments are positional and must follow the order of the addAd declaration; the six
        // nulls fill slots this form does not use.
        ApiService apiInterface = RetrofitProvider.getRetrofit().create(ApiService.class);
        apiInterface.addAd(
                BasicAuth.buildAuthHeader(),
                requestCategory,
                requestUId,
                requestTitle,
                requestPrice,
                requestType, requestDescription,
                null,
                null,
                null,
                null,
                null,
                null,
                fileParts,
                requestSection,
                requestUserType,
                requestTopic,
                requestPages,
                requestDiagrams,
                requestDuration,
                requestContent
        ).enqueue(new SubmitCallback(
                this,
                subCategory,
                price,
                description, online,
                pages,
                diagrams,
                duration,
                topic
        ));
    }
}
