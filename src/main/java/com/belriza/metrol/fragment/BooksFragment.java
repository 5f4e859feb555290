/*
 * Form screen for listing a book: it loads book categories from the server into a spinner, loads
 * sub categories for a chosen category through SubCategoryCallback, lets the user pick photos with
 * Pix, and on save validates the fields and posts everything as one multipart request. imagePaths,
 * categories and subCategories are shared lists: the adapters are built on them in onCreateView,
 * so they are changed in place and the adapter notified rather than replaced. progressDialog and
 * errorDialog are shared with the callback classes, so onCreateView must have run before any
 * network call or click.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import com.belriza.metrol.models.ProductModel;
import com.belriza.metrol.models.StatusModel;

import app.home.actions.BooksCategorySelectedListener;
import app.home.actions.BooksEmptyListener;
import app.home.actions.BooksImageRemovedListener;
import app.adapter.CategorySpinnerAdapter;
import app.adapter.LocalImageAdapter;
import app.prefs.UserPrefs;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.network.RetryDialog;
import image.scale.BitmapScaler;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import me.rishabhkhanna.customtogglebutton.CustomToggleButton;

public class BooksFragment extends Fragment {
  /**
   * Log tag, also used by AddBookCallback.
   */
  public String tag = "Books";
  public Spinner spcategory;
  public Spinner spSubCategory;
  public View viewSpinner;
  public RecyclerView recyclerView;
  public EditText edttitle;
  public EditText edtPrice;
  public EditText edtDesc;
  public EditText edtAuthor;
  public RadioGroup rgquaulity;
  public RadioGroup rghighlight;
  public CustomToggleButton toggletear;
  public Button btnSave;
  public ImageView addmoreimages;
  /**
   * File paths returned by the picker; the same list backs imageAdapter and is passed to the next
   * picker run as its pre-selection.
   */
  public ArrayList<String> imagePaths;
  public LocalImageAdapter imageAdapter;
  /**
   * Once loaded, each list holds a placeholder at index 0, which is why spinner position 0 means
   * nothing has been chosen.
   */
  public List<CategoryModel> categories, subCategories;
  public CategorySpinnerAdapter categoryAdapter, subCategoryAdapter;
  /**
   * Created in onCreateView and shown by this class and by the callbacks when a reply has no body
   * or fails other than by I/O.
   */
  public ErrorDialog errorDialog;
  public Options pixOptions;
  /**
   * Filled on each save from the radio groups' checked ids.
   */
  public int checkedQualityId;
  public int checkedHighlightId;
  public RadioButton checkedQualityButton;
  public RadioButton checkedHighlightButton;

  public TextView tvUpload;

  public LinearLayout llUploadPhotoHere;

  public ProgressDialog progressDialog;
  public UserPrefs sessionManager;

  public BooksFragment() {
    // Required empty public constructor
  }

  /**
   * Compresses each chosen photo, wraps every form value as a text/plain part and enqueues the
   * addAd call, whose result goes to AddBookCallback. It opens progressDialog, which the callback
   * dismisses; catId is the server category id, not a spinner position.
   */
  public void sendBookToServer(String catId, String title, String price, String desc, String ebookAuthor,
        String highlights, String quality, String isTear) {
    progressDialog.show();
    Log.d(tag, "sendToServer: " + imagePaths.size());
    // One part per selected path, in the same order as imagePaths.
    MultipartBody.Part[] imagesToSend = new MultipartBody.Part[imagePaths.size()];
    for (int index = 0; index < imagePaths.size(); index++) {
      Log.d(tag, "onActivityResult: " + imagePaths.get(index));
      File file = new File(imagePaths.get(index));
      File compressedFile;

      try {
        // Scale the picture down and store it as JPEG in the cache folder; on failure the original is sent
        String destinationDir = getActivity().getCacheDir().getPath() + File.separator + "images";
        // The cache copy keeps the source file name, so sending the same photo again rewrites the
        // same cache file instead of adding another.
        String destinationPath = destinationDir + File.separator + file.getName();
        File parentFile = new File(destinationPath).getParentFile();
        // The result of mkdirs is ignored; if the folder cannot be made, the FileOutputStream
        // below throws FileNotFoundException, an IOException, and the original file is used
        // instead.
        if (!parentFile.exists()) {
          parentFile.mkdirs();
        }
        FileOutputStream stream = null;
        try {
          stream = new FileOutputStream(destinationPath);
          // The scaled bitmap is written as JPEG at quality 80 out of 100, whatever format the
          // source had.
          BitmapScaler.decodeScaled(file, 612, 816).compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } finally {
          if (stream != null) {
            stream.flush();
            stream.close();
          }
        }
        compressedFile = new File(destinationPath);
      } catch (IOException e) {
        e.printStackTrace();
        compressedFile = file;
      }

      RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"),
            compressedFile);
      // Every photo uses the part name image[], and the file name sent is the source name even
      // when the compressed copy is the body.
      MultipartBody.Part body = MultipartBody.Part.createFormData("image[]",
            file.getName(), requestFile);
      imagesToSend[index] = body;
    }
    // Each text value becomes its own text/plain part; this method's arguments are sent unchanged,
    // with the user id read from UserPrefs.
    RequestBody reqBodycatid = RequestBody.create(MediaType.parse("text/plain"), catId);
    RequestBody reqBodyuserId = RequestBody.create(MediaType.parse("text/plain"), sessionManager.getUId());
    RequestBody reqBodytitle = RequestBody.create(MediaType.parse("text/plain"), title);
    RequestBody reqBodyprice = RequestBody.create(MediaType.parse("text/plain"), price);
    RequestBody reqBodydesc = RequestBody.create(MediaType.parse("text/plain"), desc);
    RequestBody reqBodyauthor = RequestBody.create(MediaType.parse("text/plain"), ebookAuthor);
    RequestBody reqBodyquality = RequestBody.create(MediaType.parse("text/plain"), quality);

    RequestBody reqBodyhighlight = RequestBody.create(MediaType.parse("text/plain"), highlights);
    RequestBody reqBodytearwaer = RequestBody.create(MediaType.parse("text/plain"), isTear);
    // Fixed values sent with every book listing, whatever the form holds.
    RequestBody reqBodylocation = RequestBody.create(MediaType.parse("text/plain"), "abc");
    RequestBody reqBodyLatitude = RequestBody.create(MediaType.parse("text/plain"), "books");
    RequestBody reqBodyPostType = RequestBody.create(MediaType.parse("text/plain"), "ads");
    RequestBody reqBodyContact = RequestBody.create(MediaType.parse("text/plain"), "0");
    RequestBody reqBodyisNegotiable = RequestBody.create(MediaType.parse("text/plain"), "false");
    RequestBody reqBodyvirtualId = RequestBody.create(MediaType.parse("text/plain"), "");
    RequestBody reqBodypopularity = RequestBody.create(MediaType.parse("text/plain"), "");
    RequestBody reqBodyfilterid = RequestBody.create(MediaType.parse("text/plain"), "");
    RequestBody reqBodycondition = RequestBody.create(MediaType.parse("text/plain"), "");
    RequestBody reqBodytags = RequestBody.create(MediaType.parse("text/plain"), "");
    // A service proxy is created from the shared Retrofit instance on each send.
    ApiService apiService = RetrofitProvider.getRetrofit().create(
          ApiService.class);
    // The argument order must match the addAd signature exactly, since every part is a plain
    // RequestBody and a swap still compiles.
    Call<StatusModel> call = apiService.addAd(BasicAuth.buildAuthHeader(),
          reqBodycatid, reqBodyuserId, reqBodytitle, reqBodyprice, reqBodyLatitude, reqBodydesc, reqBodyauthor,
          reqBodylocation, reqBodyquality, reqBodyhighlight, reqBodyContact, reqBodytearwaer,
          imagesToSend, reqBodyPostType, reqBodyisNegotiable, reqBodycondition, reqBodyvirtualId,
          reqBodypopularity, reqBodyfilterid, reqBodytags);
    // The callback keeps the form values but not catId, so a retry reads the category from the
    // spinners again.
    call.enqueue(new AddBookCallback(this, title, price, desc, ebookAuthor, highlights,
          quality, isTear));
  }

  /**
   * Receives the picker result; request code 100 is the one set in onUploadClick, and any other
   * code only dismisses the progress dialog.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    progressDialog.dismiss();
    if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
      // Cleared and refilled rather than replaced, because imageAdapter holds this same list; the
      // picker was given the old paths as pre-selected, so its result is the whole new selection.
      imagePaths.clear();
      imagePaths.addAll(data.getStringArrayListExtra(Pix.IMAGE_RESULTS));
      if (imagePaths.size() < 4 && imagePaths.size() > 0) {
        addmoreimages.setVisibility(View.VISIBLE);
      } else {
        addmoreimages.setVisibility(View.GONE);
      }

      if (imagePaths.size() < 0) {
        recyclerView.setVisibility(View.GONE);
        llUploadPhotoHere.setVisibility(View.VISIBLE);
        addmoreimages.setVisibility(View.GONE);
      } else {
        recyclerView.setVisibility(View.VISIBLE);
        llUploadPhotoHere.setVisibility(View.GONE);
        addmoreimages.setVisibility(View.VISIBLE);
      }

      // Redraws the horizontal photo list from the refilled paths.
      imageAdapter.notifyDataSetChanged();
    }

  }

  /**
   * Builds the form: binds the views, creates the shared lists and dialogs, wires the adapters and
   * starts the category load.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_books, container, false);
    // Must come before any use of the view fields, because it assigns them from the inflated
    // layout and sets the click handlers.
    ButterKnife.bind(this, view);
    progressDialog = new ProgressDialog(getActivity());
    sessionManager = new UserPrefs(getActivity());
    // The lists are created before the adapters, so each adapter holds the very list that later
    // code fills in place.
    imagePaths = new ArrayList<>();
    categories = new ArrayList<>();
    subCategories = new ArrayList<>();
    // The photo strip and the add-more image stay hidden until the picker returns paths.
    recyclerView.setVisibility(View.GONE);
    addmoreimages.setVisibility(View.GONE);

    imageAdapter = new LocalImageAdapter(getActivity(), imagePaths, new BooksImageRemovedListener(this));
    imageAdapter.notifyDataSetChanged();

    // Photos scroll sideways in one row.
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    recyclerView.setAdapter(imageAdapter);

    categoryAdapter = new CategorySpinnerAdapter(getActivity(), R.layout.spinner_inflater, categories);
    subCategoryAdapter = new CategorySpinnerAdapter(getActivity(), R.layout.spinner_inflater, subCategories);
    spcategory.setAdapter(categoryAdapter);
    spSubCategory.setAdapter(subCategoryAdapter);
    // Only the main spinner gets a selection listener here.
    spcategory.setOnItemSelectedListener(new BooksCategorySelectedListener(this));

    // Asks when either storage permission is missing, and adds CAMERA to the request;
    // onUploadClick checks all three again before opening the picker.
    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
          || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
            0);
    }
    // Must exist before loadCategories, whose callback may show it.
    errorDialog = new ErrorDialog(getActivity(), new BooksEmptyListener(this));
    // Runs after the adapters exist, because its reply fills categories and notifies
    // categoryAdapter.
    loadCategories();
    ProductModel dataModel = getActivity().getIntent().getParcelableExtra("edit_data");

    return view;
  }

  /**
   * Reads the form, maps each choice to the code the server takes, and sends only when every check
   * passes; checks run in order and the first that fails shows its toast and stops.
   */
  void onClickSave(View v) {

    checkedQualityId = rgquaulity.getCheckedRadioButtonId();
    checkedHighlightId = rghighlight.getCheckedRadioButtonId();

    // Each radio group needs a checked button here, because that button's text is read below.
    checkedQualityButton = getView().findViewById(checkedQualityId);

    checkedHighlightButton = getView().findViewById(checkedHighlightId);

    String title = edttitle.getText().toString();
    String price = edtPrice.getText().toString();
    String author = edtAuthor.getText().toString();
    String desc = edtDesc.getText().toString();

    String quality = checkedQualityButton.getText().toString();
    // Maps the label to a code: "Very Good / New" gives very_good, "Good / Average" gives good,
    // and any other label gives bad.
    String qua = quality.equals("Very Good / New") ? "very_good" : quality.equals("Good / Average") ? "good" : "bad";

    String highLights = checkedHighlightButton.getText().toString();
    // Only the exact label Marked gives marked; every other label gives unmarked.
    String highLight = highLights.equals("Marked") ? "marked" : "unmarked";

    String tear = toggletear.getText().toString();
    // The toggle's current text decides: Yes gives yes, anything else gives no.
    String tear_weat = tear.equals("Yes") ? "yes" : "no";

    // Position 0 is the placeholder added by loadCategories, so no real category is selected.
    if (spcategory.getSelectedItemPosition() == 0) {
      Toast.makeText(getActivity(), "Select Category", Toast.LENGTH_SHORT).show();
    } else if (title.length() == 0) {
      Toast.makeText(getActivity(), "Enter Title", Toast.LENGTH_SHORT).show();
    } else if (price.length() == 0) {
      Toast.makeText(getActivity(), "Enter price", Toast.LENGTH_SHORT).show();
    } else if (author.length() == 0) {
      Toast.makeText(getActivity(), "Enter author", Toast.LENGTH_SHORT).show();
    } else if (desc.length() == 0) {
      Toast.makeText(getActivity(), "Enter description", Toast.LENGTH_SHORT).show();
    } else if (imagePaths.size() == 0) {
      Toast.makeText(getActivity(), "Select Image 1 or More", Toast.LENGTH_SHORT).show();
    } else if (subCategories.size() == 0) {

      Log.d(tag, "onClickSave: " + categories.get(spcategory.getSelectedItemPosition()).getCatId());
      sendBookToServer(categories.get(spcategory.getSelectedItemPosition()).getCatId(), title, price, desc,
            author, highLight, qua, tear_weat);
    } else if (spSubCategory.getSelectedItemPosition() == 0) {
      Toast.makeText(getActivity(), "Select Sub Category", Toast.LENGTH_SHORT).show();
    } else {
      sendBookToServer(
            subCategories.get(spSubCategory.getSelectedItemPosition()).getCatId(),
            title, price, desc, author, highLight, qua,
            tear_weat);
    }
  }
  
  /**
   * Opens the picker only when storage and camera access are all granted; otherwise it asks for
   * them first.
   */
  public void onUploadClick() {
    if (ContextCompat.checkSelfPermission(getActivity(),
          Manifest.permission.READ_EXTERNAL_STORAGE)
          == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
          Manifest.permission.WRITE_EXTERNAL_STORAGE)
          == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
          Manifest.permission.CAMERA)
          == PackageManager.PERMISSION_GRANTED) {
      // Up to 15 photos, rear camera, portrait, with the current paths pre-selected; the result
      // comes back to onActivityResult with code 100.
      pixOptions = Options.init();
      pixOptions.setRequestCode(100);
      pixOptions.setCount(15);
      pixOptions.setFrontfacing(false);
      pixOptions.setPreSelectedUrls(imagePaths);
      pixOptions.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

      Pix.start(this, pixOptions);
    } else {
      // Dexter asks for the three permissions; if any stays denied the settings dialog is shown,
      // otherwise the picker opens with the same options as above.
      Dexter.withActivity(getActivity()).withPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            .withListener(new MultiplePermissionsListener() {
              @Override
              public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (!report.areAllPermissionsGranted()) {
                  showStoragePermissionDialog();
                } else {

                  pixOptions = Options.init();
                  pixOptions.setRequestCode(100);
                  pixOptions.setCount(15);
                  pixOptions.setFrontfacing(false);
                  pixOptions.setPreSelectedUrls(imagePaths);
                  pixOptions.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                  Pix.start(BooksFragment.this, pixOptions);
                }
              }

              @Override
              public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                    PermissionToken token) {
                // Continues straight to the system prompt without showing a rationale first.
                token.continuePermissionRequest();
              }
            })
            .check();

    }
  }

  /**
   * Fetches the book categories and refills categories with the placeholder first; after an I/O
   * failure the retry dialog calls this method again.
   */
  public void loadCategories() {

    // Cleared before the request, so a retry starts from an empty list and does not add a second
    // placeholder.
    categories.clear();
    progressDialog.show();
    ApiService service = RetrofitProvider.getRetrofit()
          .create(ApiService.class);
    Call<CategoryResponseModel> call = service.getCategories(
          BasicAuth.buildAuthHeader(), "", "book");

    call.enqueue(new Callback<CategoryResponseModel>() {
      @Override
      public void onResponse(Call<CategoryResponseModel> call,
            Response<CategoryResponseModel> response) {
        progressDialog.dismiss();
        CategoryResponseModel model = response.body();
        if (model != null) {
          if (model.getStatus()) {
            // The placeholder is added only on a true status, and always at index 0 before the
            // server's items.
            CategoryModel cat = new CategoryModel();
            cat.setCatId("-1");
            cat.setCatName("Select Categories");
            categories.add(cat);

            if (model.getData().size() > 0) {
              categories.addAll(model.getData());
              categoryAdapter.notifyDataSetChanged();
            }
          }
        } else {
          errorDialog.dialog.show();
        }
      }

      @Override
      public void onFailure(Call<CategoryResponseModel> call, Throwable t) {
        progressDialog.dismiss();
        if (getActivity() == null) {
          return;
        }
        // I/O failures offer a retry that reloads the categories; cancel finishes the activity.
        if (t instanceof IOException) {
          RetryDialog dialog = new RetryDialog(getActivity(), new RetryDialog.RetryListener() {
            @Override
            public void onRetry() {
              loadCategories();
            }

            @Override
            public void onCancel() {
              getActivity().finish();
            }
          });
          // Exceptions thrown while showing the dialog are caught and ignored.
          try {
            dialog.dialog.show();
          } catch (Exception e) {
          }

        } else {
          errorDialog.dialog.show();
        }
      }
    });
  }

  /**
   * Clears the sub-category list and requests the children of catId; SubCategoryCallback then
   * fills the list or hides the sub spinner.
   */
  public void loadSubCategories(String catId) {
    // Cleared at once, so a save made while the request is pending finds no sub categories and
    // sends the main category.
    subCategories.clear();

    progressDialog.show();
    ApiService service = RetrofitProvider.getRetrofit()
          .create(ApiService.class);
    Call<CategoryResponseModel> call = service.getCategories(
          BasicAuth.buildAuthHeader(), catId, "book");
    call.enqueue(new SubCategoryCallback(this, catId));
  }

  /**
   * Offers to open this app's system settings page, where denied permissions can be granted by
   * hand.
   */
  public void showStoragePermissionDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle("Need Storage Permission");
    builder.setMessage(
          "This app needs storage permission for select photos please give permission from settings.");
    builder.setPositiveButton("Go To Settings", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        Intent intent = new Intent();

        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI names this app for the details screen.
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
      }
    });

    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
      }
    });

    AlertDialog alert = builder.show();
  }
}
