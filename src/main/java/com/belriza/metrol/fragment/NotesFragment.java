/*
 * Drives a form for listing notes. It fetches the top-level categories into one spinner and fills
 * a second spinner with the sub-categories of a given parent id. It lets the user pick up to 15
 * images with the Pix picker and sends everything to ApiService.addAd as one multipart request.
 * imagePaths is the list shared by the picker (as pre-selected paths), the horizontal
 * LocalImageAdapter and uploadNotes, which compresses each image into the cache before sending it.
 * onCreateView must run before any other method, because it creates the lists, dialogs and
 * adapters they all use; every network callback dismisses progressDialog and then offers a
 * RetryDialog on IOException or the shared ErrorDialog otherwise.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.belriza.metrol.models.StatusModel;

import app.adapter.CategorySpinnerAdapter;
import app.adapter.LocalImageAdapter;
import app.home.actions.NotesCategorySelectedListener;
import app.home.actions.NotesEmptyListener;
import app.home.actions.NotesImageRemovedListener;
import app.home.actions.NotesRadioListener;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.rishabhkhanna.customtogglebutton.CustomToggleButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment whose public fields and methods are handed to the listener objects built in
 * onCreateView, each of which receives this fragment as its argument.
 */
public class NotesFragment extends Fragment {
    /**
     * Supplies the user id sent as a form field in uploadNotes; created in onCreateView.
     */
    public UserPrefs sessionManager;
    public String TAG = "Notes";
    @BindView(R.id.btnsave)
    public Button btnsave;
    @BindView(R.id.spcategory)
    public Spinner spcategory;
    @BindView(R.id.spSubCategoryNote)
    public Spinner spSubCategoryNote;
    @BindView(R.id.edt_title)
    public EditText edttitle;
    @BindView(R.id.edt_desc)
    public EditText edtdesc;
    @BindView(R.id.edt_price)
    public EditText edtprice;
    /**
     * Author choice group; its check changes go to a NotesRadioListener built on this fragment.
     */
    @BindView(R.id.rg)
    public RadioGroup rdauthor;
    @BindView(R.id.rg_pro)
    public RadioGroup rgquality;
    @BindView(R.id.rg_hig)
    public RadioGroup rghighlight;
    @BindView(R.id.rb_auth_yes)
    public RadioButton rbAuthorYes;
    @BindView(R.id.rb_auth_no)
    public RadioButton rbAuthorNo;
    @BindView(R.id.rb_auth_other)
    public RadioButton rbAuthorOther;

    @BindView(R.id.imgUpload)
    public TextView tvUpload;
    @BindView(R.id.image_recyler)
    public RecyclerView recyclerView;
    /**
     * Add-more icon, hidden at start and shown by onActivityResult once images have been picked.
     */
    @BindView(R.id.img_add_more)
    public ImageView addmoreimages;
    /**
     * Placeholder area shown until the picker returns; onActivityResult hides it.
     */
    @BindView(R.id.llyUploadImageHere)
    public LinearLayout llUploadImageHere;
    public CustomToggleButton toggleButton;
    /**
     * Shared busy indicator, shown by loadCategories, uploadNotes and the direct picker launch in
     * onUploadClick, and dismissed by every network callback and by onActivityResult.
     */
    public ProgressDialog progressDialog;

    @BindView(R.id.edtAuthor)
    public EditText edtAuthor;

    /**
     * Options of the most recent picker launch, set just before each Pix.start call.
     */
    public Options pickOptions;

    /**
     * One dialog reused for every empty response body and every failure that is not an
     * IOException; built with a NotesEmptyListener on this fragment.
     */
    public ErrorDialog errorDialog;

    public LocalImageAdapter imageAdapter;

    /**
     * Paths of the chosen images, in picker order. The same object is passed to imageAdapter and
     * to the picker as pre-selected URLs, and onActivityResult refills it in place and then calls
     * notifyDataSetChanged.
     */
    public ArrayList<String> imagePaths;

    /**
     * Adapter over categories, attached to spcategory.
     */
    public CategorySpinnerAdapter categoryAdapter;
    /**
     * Adapter over subCategories, attached to spSubCategoryNote.
     */
    public CategorySpinnerAdapter subCategoryAdapter;

    /**
     * Top-level categories; after a successful load, a placeholder with id -1 named "Select
     * Categories" comes before the server's entries.
     */
    public List<CategoryModel> categories;
    /**
     * Sub-categories of the current parent; when non-empty, index 0 is a placeholder with id -1
     * named "Select Sub Categories".
     */
    public List<CategoryModel> subCategories;

    public View viewSpinner;

    public int checkedQualityId;
    public int checkedHighlightId;



    /**
     * Binds the views, creates the shared lists, dialogs and adapters, asks for permissions when
     * storage access is missing, wires the spinners and the author group, and starts the category
     * load; returns the inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notes, container, false);


        // Binding must come first, because every step below reads the bound views.
        ButterKnife.bind(this, view);
        progressDialog = new ProgressDialog(getActivity());
        sessionManager = new UserPrefs(getActivity());
        // The lists are created before the adapters below so that each adapter is built over the
        // same objects that later methods edit.
        imagePaths = new ArrayList<>();
        categories = new ArrayList<>();
        subCategories = new ArrayList<>();

        // Only the two storage permissions are checked, but the request also includes the camera;
        // the result for request code 0 is delivered to the activity through ActivityCompat, not
        // to this fragment.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
        }


        // The image strip and the add-more icon stay hidden until the picker returns a result.
        recyclerView.setVisibility(View.GONE);
        addmoreimages.setVisibility(View.GONE);




        imageAdapter = new LocalImageAdapter(getActivity(), imagePaths, new NotesImageRemovedListener(this));
        errorDialog = new ErrorDialog(getActivity(), new NotesEmptyListener(this));


        recyclerView.setHasFixedSize(true);
        // Horizontal layout, so the picked images scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(imageAdapter);


        categoryAdapter = new CategorySpinnerAdapter(getActivity(), R.layout.spinner_inflater, categories);
        spcategory.setAdapter(categoryAdapter);

        subCategoryAdapter = new CategorySpinnerAdapter(getActivity(), R.layout.spinner_inflater, subCategories);
        spSubCategoryNote.setAdapter(subCategoryAdapter);

        // Selection changes in the category spinner are handled by a NotesCategorySelectedListener
        // built on this fragment.
        spcategory.setOnItemSelectedListener(new NotesCategorySelectedListener(this));

        // The request runs asynchronously; the spinner fills only when its callback adds entries.
        loadCategories();

        rdauthor.setOnCheckedChangeListener(new NotesRadioListener(this));

        return view;
    }

    /**
     * Opens the image picker when storage and camera are granted; otherwise asks for those
     * permissions and opens the picker from the callback once all of them are granted.
     */
    public void onUploadClick() {


        // All three permissions must be granted for the direct path; if any one is missing, the
        // Dexter path below runs instead.
        boolean permissionsAllowed = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        if (permissionsAllowed) {
            // Picker settings: request code 100, which onActivityResult matches, at most 15
            // images, back camera, portrait orientation, and the current imagePaths pre-selected
            // so the result includes them.
            Options options = Options.init();
            options.setRequestCode(100);
            options.setCount(15);
            options.setFrontfacing(false);
            options.setPreSelectedUrls(imagePaths);
            options.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            pickOptions = options;

            Pix.start(NotesFragment.this, pickOptions);
            // The progress dialog stays up while the picker is open and is dismissed in
            // onActivityResult; the Dexter branch below does not show it.
            progressDialog.show();

        } else {

            // Dexter requests the three permissions together and reports to the listener once with
            // a combined report.
            Dexter.withActivity(getActivity())
                    .withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).withListener(new MultiplePermissionsListener() {
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    // Continuing the request lets the system permission prompt appear without a
                    // custom rationale screen.
                    token.continuePermissionRequest();
                }

                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    // If even one of the three is denied, the user is pointed to the app settings
                    // instead of the picker.
                    if (!report.areAllPermissionsGranted()) {

                        showStoragePermissionDialog();

                    } else {


                        // Same options as the granted path above.
                        Options options = Options.init();
                        options.setRequestCode(100);
                        options.setCount(15);
                        options.setFrontfacing(false);
                        options.setPreSelectedUrls(imagePaths);
                        options.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        pickOptions = options;

                        Pix.start(NotesFragment.this, pickOptions);



                    }
                }
            }).check();

        }


    }

    /**
     * Builds and sends the addAd request. Each path in imagePaths is decoded as a scaled bitmap,
     * written as a JPEG under cacheDir/images with the same file name, and attached as an image[]
     * part; the text arguments become text/plain parts alongside fixed values. On success it sets
     * RESULT_OK and leaves the screen through onBackPressed.
     */
    public void uploadNotes(String category_id, String mTitle, String mPrice, String mDescription, String mAuthor, String mHighlight, String mQuality, String mTearwear, String mPages) {

        progressDialog.show();
        Log.d(TAG, "sendToServer: " + imagePaths.size());
        // One part per picked image; an empty imagePaths gives an empty array, so the request then
        // carries no image parts.
        final MultipartBody.Part[] parts = new MultipartBody.Part[imagePaths.size()];

        for (int i = 0; i < imagePaths.size(); i++) {
            Log.d(TAG, "onActivityResult: " + imagePaths.get(i));
            File file = new File(imagePaths.get(i));
            // Fallback: this stays the source file unless the compressed copy is written without
            // an exception.
            File compressed_file = file;

            try {
                String destination_directory = getContext().getCacheDir().getPath() + File.separator + "images";
                String filename = file.getName();

                // The copy keeps the source file name, so a source named photo.jpg ends up at
                // cacheDir/images/photo.jpg.
                String destination_file_path = destination_directory + File.separator + filename;

                File compressed_file_path = new File(destination_file_path);

                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                // Bounds of 612 by 816 are passed to BitmapScaler.decodeScaled; the JPEG quality
                // is 80 on the 0 to 100 scale.
                int width = 612;
                int height = 816;
                int quality = 80;
                FileOutputStream stream = null;

                try {
                    // Creates cacheDir/images on first use. The result of mkdirs is not checked,
                    // so a failure surfaces as a FileNotFoundException, which is an IOException,
                    // when the stream below is opened.
                    if (!compressed_file_path.getParentFile().exists())
                        compressed_file_path.getParentFile().mkdirs();

                    stream = new FileOutputStream(destination_file_path);
                    BitmapScaler.decodeScaled(file, width, height).compress(format, quality, stream);


                } finally {
                    // The stream is flushed and closed even when decoding or compression throws.
                    if (stream != null) {
                        stream.flush();
                        stream.close();
                    }
                }

                // Reached only when the write finished, so the part below uses the compressed
                // copy.
                compressed_file = new File(destination_file_path);
            } catch (IOException e) {
                // Any IOException here leaves compressed_file pointing at the source file, so the
                // upload goes on with the uncompressed image.
                e.printStackTrace();
            }

            RequestBody mFile = RequestBody.create(MediaType.parse("image/*"), compressed_file);
            // The part is named image[] and carries the source file name, whichever file supplies
            // the bytes.
            parts[i] = MultipartBody.Part.createFormData("image[]", file.getName(), mFile);
        }


        // addAd takes its parts by position, so the argument order in the call below must match
        // ApiService's declaration.
        RequestBody addId = RequestBody.create(MediaType.parse("text/plain"), category_id);
        // User id read from UserPrefs at send time.
        RequestBody userid = RequestBody.create(MediaType.parse("text/plain"), sessionManager.getUId());
        RequestBody title = RequestBody.create(MediaType.parse("text/plain"), mTitle);
        RequestBody price = RequestBody.create(MediaType.parse("text/plain"), mPrice);
        RequestBody desc = RequestBody.create(MediaType.parse("text/plain"), mDescription);

        // Fields this form does not collect are still sent, as empty strings, and the assignment request
        // as "false", since addAd needs every part.
        RequestBody author = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody quality = RequestBody.create(MediaType.parse("text/plain"), mQuality);
        RequestBody marked = RequestBody.create(MediaType.parse("text/plain"), mHighlight);
        RequestBody tearwear = RequestBody.create(MediaType.parse("text/plain"), mTearwear);
        // mAuthor is sent as the author type, while the author part itself is the empty string
        // above.
        RequestBody authorType = RequestBody.create(MediaType.parse("text/plain"), mAuthor);


        // Fixed values tag this listing with the ad type "notes" and the value "ads".
        RequestBody ads_type = RequestBody.create(MediaType.parse("text/plain"), "notes");
        RequestBody ads = RequestBody.create(MediaType.parse("text/plain"), "ads");
        RequestBody pages = RequestBody.create(MediaType.parse("text/plain"), mPages);
        RequestBody assignmentRequest = RequestBody.create(MediaType.parse("text/plain"), "false");
        RequestBody noOfPage = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody noOfDiagram = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody duration = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody topic = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody content = RequestBody.create(MediaType.parse("text/plain"), "");


        ApiService apiService = RetrofitProvider.getRetrofit().create(ApiService.class);
        Call<StatusModel> addNotesCall = apiService.addAd(BasicAuth.buildAuthHeader(),
                addId, userid, title, price, ads_type,
                desc, author, authorType, quality,
                marked, pages, tearwear, parts, ads, assignmentRequest,
                topic, noOfPage, noOfDiagram, duration, content);



        addNotesCall.enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                // Dismissed before the activity check, so the dialog closes even when the fragment
                // is detached.
                progressDialog.dismiss();

                // Once the fragment is detached there is no activity for the toast or the result.
                if (getActivity() == null) {
                    return;
                }

                // Retrofit fills body() only for successful HTTP codes, so a null here also covers
                // error responses.
                StatusModel statusModel = response.body();

                if (statusModel != null) {
                    // A false status means the server refused the listing; its message is shown
                    // and the form stays open for edits.
                    if (statusModel.getStatus()) {
                        Toast.makeText(getContext(), "Added Successfully.", Toast.LENGTH_SHORT).show();
                        // RESULT_OK tells the calling activity that a listing was added before
                        // this screen closes.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().onBackPressed();
                    } else {

                        Toast.makeText(getContext(), statusModel.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // Show something went wrong
                    errorDialog.dialog.show();
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                progressDialog.dismiss();

                if (getActivity() == null) {
                    // Activity does not exists
                    return;
                }

                // An IOException means the request did not complete at the transport level and
                // gets a retry; any other throwable gets the plain error dialog.
                if (t instanceof IOException) {
                    RetryDialog retryDialog = new RetryDialog(getActivity(), new RetryDialog.RetryListener() {
                        @Override
                        public void onRetry() {
                            // A retry sends the same category_id as the first attempt.
                            uploadNotes(category_id, mTitle, mPrice, mDescription, mAuthor,mHighlight,mQuality,mTearwear,mPages);
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling the retry closes the whole activity, not only the dialog.
                            getActivity().finish();
                        }
                    });

                    // Any exception from show() is caught and ignored, and in that case no dialog
                    // appears.
                    try {
                        retryDialog.dialog.show();
                    } catch (Exception e) {

                    }
                } else {
                    // Show something went wrong
                    errorDialog.dialog.show();
                }
            }
        });

    }

    /**
     * Fetches the children of the parent category id, with the type left empty, into
     * subCategories. When there are entries, the list becomes a placeholder plus the server data
     * and the spinner is shown; when there are none, the list is emptied and the spinner hidden. A
     * false status changes nothing after the initial clear.
     */
    public void loadSubCategories(String id) {
        // Cleared before the request, so the sub-categories of the previous parent are gone even
        // if this call fails.
        subCategories.clear();

        ApiService apiService = RetrofitProvider.getRetrofit().create(ApiService.class);
        Call<CategoryResponseModel> catResponseCall = apiService.getCategories(BasicAuth.buildAuthHeader(), id, "");
        catResponseCall.enqueue(new Callback<CategoryResponseModel>() {
            @Override
            public void onResponse(Call<CategoryResponseModel> call, Response<CategoryResponseModel> response) {

                progressDialog.dismiss();
                CategoryResponseModel catResponse = response.body();

                if (catResponse != null) {
                    if (catResponse.getStatus()) {
                        if (catResponse.getData().size() > 0) {
                            spSubCategoryNote.setVisibility(View.VISIBLE);
                            // Cleared again at response time, so overlapping requests do not stack
                            // their results; the last response to arrive decides the list.
                            subCategories.clear();
                            CategoryModel subCategoryData = new CategoryModel();
                            subCategoryData.setCatId("-1");
                            subCategoryData.setCatName("Select Sub Categories");
                            subCategories.add(subCategoryData);

                            subCategories.addAll(catResponse.getData());
                            subCategoryAdapter.notifyDataSetChanged();
                        } else {
                            // The spinner is hidden here instead of notifying the adapter of the
                            // emptied list.
                            subCategories.clear();
                            spSubCategoryNote.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Show something went wrong
                    errorDialog.dialog.show();
                }

            }

            @Override
            public void onFailure(Call<CategoryResponseModel> call, Throwable t) {

                progressDialog.dismiss();

                if (getActivity() == null) {
                    // Activity does not exists
                    return;
                }

                if (t instanceof IOException) {
                    RetryDialog retryDialog = new RetryDialog(getActivity(), new RetryDialog.RetryListener() {
                        @Override
                        public void onRetry() {
                            // Retries with the same parent id.
                            loadSubCategories(id);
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
                    // Show something went wrong
                    errorDialog.dialog.show();
                }

            }
        });

    }

    /**
     * Requests the categories of type "notes" with an empty parent id. When any come back, it
     * appends the "Select Categories" placeholder (id -1) and the results to categories. The list
     * is not cleared first, so every successful call adds to what is already there; a failed call
     * adds nothing, so a retry after it does not double the list.
     */
    public void loadCategories() {

        progressDialog.show();
        ApiService apiService = RetrofitProvider.getRetrofit().create(ApiService.class);
        Call<CategoryResponseModel> catResponseCall = apiService.getCategories(BasicAuth.buildAuthHeader(), "", "notes");
        catResponseCall.enqueue(new Callback<CategoryResponseModel>() {
            @Override
            public void onResponse(Call<CategoryResponseModel> call, Response<CategoryResponseModel> response) {

                progressDialog.dismiss();

                CategoryResponseModel catResponse = response.body();

                if (catResponse != null) {
                    if (catResponse.getStatus()) {
                        // An empty list or a false status leaves the spinner empty and shows no
                        // message.
                        if (catResponse.getData().size() > 0) {

                            CategoryModel blankCategory = new CategoryModel();
                            blankCategory.setCatId("-1");
                            blankCategory.setCatName("Select Categories");
                            categories.add(blankCategory);

                            categories.addAll(catResponse.getData());
                            categoryAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Show something went wrong
                    errorDialog.dialog.show();
                }

            }

            @Override
            public void onFailure(Call<CategoryResponseModel> call, Throwable t) {

                progressDialog.dismiss();

                if (getActivity() == null) {
                    // Activity does not exists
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
                    // Show something went wrong
                    errorDialog.dialog.show();
                }

            }
        });
    }

    /**
     * Explains why the picker cannot open and offers to open this app's system details page, where
     * the permissions can be granted by hand; Cancel only closes the dialog.
     */
    public void showStoragePermissionDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Need Storage Permission");
        builder.setMessage("This app needs storage permission for select photos please give permission from settings.");
        builder.setPositiveButton("Go To Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                // A package: URI with this app's own package name selects its settings page.
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);


            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    /**
     * Acts on the picker's result only when the request code is 100 and the result is RESULT_OK;
     * any other result only dismisses the progress dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Dismissed for every result, including a cancelled picker, so the dialog shown by
        // onUploadClick never stays up.
        progressDialog.dismiss();

        if (requestCode == 100&&resultCode==Activity.RESULT_OK) {

            imagePaths.clear();
            // The picker's result replaces the whole list rather than adding to it, because the
            // current imagePaths were passed in through setPreSelectedUrls and come back together
            // with any new picks.
            imagePaths.addAll(data.getStringArrayListExtra(Pix.IMAGE_RESULTS));
            if (imagePaths.size()<4 && imagePaths.size()>0){
                addmoreimages.setVisibility(View.VISIBLE);

            }else {
                addmoreimages.setVisibility(View.GONE);
            }


            if (imagePaths.size() < 0) {
                recyclerView.setVisibility(View.GONE);
                llUploadImageHere.setVisibility(View.VISIBLE);
                addmoreimages.setVisibility(View.GONE);

            } else {
                // Shows the picked images in the strip and hides the upload placeholder.
                recyclerView.setVisibility(View.VISIBLE);
                llUploadImageHere.setVisibility(View.GONE);

                addmoreimages.setVisibility(View.VISIBLE);

            }


            // The adapter is told only after the list is refilled in place, so the strip redraws
            // with the new paths.
            imageAdapter.notifyDataSetChanged();

        }


    }
}
