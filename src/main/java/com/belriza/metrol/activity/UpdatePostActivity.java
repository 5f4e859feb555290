/*
 * Edits an existing ad, or a copy of another ad, on a form prefilled from the ProductModel passed
 * in the intent, then sends the whole form back as one multipart update. onCreate reads the
 * extras, fills mediaList from the ad's server images, and wires the image strip and the two
 * category spinners. It then runs showForm and loadCategories; choosing a top category may trigger
 * loadSubCategories. The image adapter's two callbacks handle removal: one deletes a server image
 * through the API, the other drops a locally picked file. onUpdateClick validates the form, and
 * updatePost scales the picked files, sends them and closes the screen on success.
 */
package com.belriza.metrol.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.google.android.material.textfield.TextInputLayout;
import com.jaeger.library.StatusBarUtil;
import com.belriza.metrol.R;
import com.belriza.metrol.models.CategoryModel;
import com.belriza.metrol.models.CategoryResponseModel;
import com.belriza.metrol.models.MediaModel;
import com.belriza.metrol.models.ProductModel;
import com.belriza.metrol.models.StatusModel;

import app.adapter.CategorySpinnerAdapter;
import app.adapter.SelectedMediaAdapter;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import me.rishabhkhanna.customtogglebutton.CustomToggleButton;

/**
 * Edits an ad ("edit_data", with its "type"), or the copy of another user's ad ("isCopy"). The
 * form shows the fields of the ad's type; images already on the server are deleted one by one,
 * new ones are uploaded with the save.
 */
public class UpdatePostActivity extends AppCompatActivity {

    public static final String TAG = UpdatePostActivity.class.getSimpleName();

    public Spinner spcategory, spSubCategory;
    public RecyclerView recyclerView;
    public EditText edttitle, edtPrice, edtDesc, edtAuthor, edtauthornote, edtpages, edtDiagram, edtDuration, edtTopic;
    public TextInputLayout tiauthor, tiname;
    public RadioGroup rgquaulity, rgOtherCondition, rghighlight, rdAuthornote;
    public CustomToggleButton toggletear;
    public Button btnUpdate;
    public ImageView addmoreimages;
    public View vSpinner, vcondition;
    public LinearLayout linearAuthorUpdatenote, linearConditionbookhighlight, linearConditionbookquality, linearConditionother;
    public LinearLayout lineartearwear, linearrequest, linearConditon, llUploadPhotoHere;
    /**
     * Two sets of quality buttons exist: rbvgood, rbgood and rbbad for books and notes, and
     * rbgoodOther, rbavgOther and rbpoorother for others; showForm and updatePost map them to
     * "very_good", "good" and "bad".
     */
    public RadioButton rbvgood, rbgood, rbbad, rbmarked, rbunmarked, rbgoodOther, rbavgOther, rbpoorother, rbindividual, rbcoaching;
    public TextView tvCondition;
    public CheckBox chcontent;

    /**
     * product and type both come from the intent and are dereferenced in onCreate, so a caller
     * must pass "edit_data" and "type"; request is set by showForm and later decides which fields
     * onUpdateClick requires.
     */
    public ProductModel product;
    public String type, catType;
    public boolean isCopy, request;
    /**
     * Server images (their m_id) and picked files (m_id "0", the path as url) in one list; the
     * picked paths are also kept in imagePaths for the picker.
     */
    public ArrayList<MediaModel> mediaList;
    /**
     * Local file paths only, in picker order; updatePost uploads exactly these, so they must stay
     * in step with the mediaList entries whose m_id is "0".
     */
    public ArrayList<String> imagePaths;
    public SelectedMediaAdapter mediaAdapter;
    /**
     * After loadCategories succeeds, categories starts with the placeholder at index 0;
     * subCategories is empty whenever the chosen category has no children, which is how
     * onUpdateClick picks the id to send.
     */
    public List<CategoryModel> categories, subCategories;
    public CategorySpinnerAdapter categoryAdapter, subCategoryAdapter;
    public UserPrefs session;
    /**
     * The progress dialog is handed to RetrofitProvider.createService for each call, and every
     * callback branch dismisses it before anything else.
     */
    public ProgressDialog progressDialog;
    public ErrorDialog errorDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_post);
        // ButterKnife binds against the content view, so setContentView has to come first.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);

        session = new UserPrefs(this);
        progressDialog = new ProgressDialog(this);
        // Closing the error dialog does nothing, so the user stays on the form and can try again.
        errorDialog = new ErrorDialog(this, new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        });
        product = getIntent().getParcelableExtra("edit_data");
        type = getIntent().getStringExtra("type");
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(isCopy ? "Copy Ad" : "Update Ad");

        if (isCopy) {
            // PostDetailActivity waits for result code 0 with the copy in "data", whether or not
            // it is saved here: the server already holds the copy as a draft.
            Intent result = new Intent();
            result.putExtra("data", product);
            setResult(RESULT_CANCELED, result);
        }

        mediaList = new ArrayList<>();
        imagePaths = new ArrayList<>();
        // An ad without images may have null media; the list then starts empty and showMedia shows
        // the upload placeholder.
        if (product.getMedia() != null) {
            mediaList.addAll(product.getMedia());
        }
        mediaAdapter = new SelectedMediaAdapter(this, mediaList, imagePaths, new SelectedMediaAdapter.RemoveListener() {
            @Override
            public void onRemove(int position) {
                // A server image stays in the list until deleteImage hears back; the removal
                // happens in its success branch.
                deleteImage(mediaList.get(position));
            }

            @Override
            public void removeMedia(int position) {
                // Picked entries store their file path as the media URL, so removing that string
                // also removes the path from imagePaths, and the file is neither preselected in
                // the picker nor uploaded.
                imagePaths.remove(mediaList.get(position).getMMediaUrl());
                mediaList.remove(position);
                showMedia();
            }
        });
        // Images are shown as a horizontal strip.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(mediaAdapter);
        showMedia();

        categories = new ArrayList<>();
        subCategories = new ArrayList<>();
        categoryAdapter = new CategorySpinnerAdapter(this, R.layout.spinner_inflater, categories);
        subCategoryAdapter = new CategorySpinnerAdapter(this, R.layout.spinner_inflater, subCategories);
        spcategory.setAdapter(categoryAdapter);
        spSubCategory.setAdapter(subCategoryAdapter);
        // The sub category row stays hidden until loadSubCategories returns at least one child.
        spSubCategory.setVisibility(View.GONE);
        vSpinner.setVisibility(View.GONE);
        spcategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder; only categories with children load them.
                if (position > 0 && categories.get(position).isHasSUbCatFlag()) {
                    loadSubCategories(categories.get(position).getCatId());
                } else {
                    // Clearing subCategories here makes onUpdateClick send the top category's own
                    // id instead of a child left over from an earlier choice.
                    subCategories.clear();
                    subCategoryAdapter.notifyDataSetChanged();
                    spSubCategory.setVisibility(View.GONE);
                    vSpinner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // showForm reads only product and type, so it can run before categories arrive;
        // loadCategories needs catType, derived from type: "books" becomes "book", "others"
        // becomes "other", and "notes" or "earn" pass through unchanged.
        showForm();
        // The category lists are grouped as "book", "notes", "other" and "earn".
        catType = type.equals("books") ? "book" : type.equals("others") ? "other" : type;
        loadCategories();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the Up arrow included, acts as Back; for a copy the result prepared in
        // onCreate is what the caller receives.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the rows of the ad's type and fills them: books have an author, notes an author type
     * and coaching, assignment requests (others, earn) a topic, pages, diagrams, duration and
     * content instead of a title and a condition.
     */
    public void showForm() {
        // Only the exact string "true" marks an assignment request; null or any other value gives
        // the normal ad form.
        request = "true".equals(product.getAmAssignmentRequest());
        boolean books = type.equals("books");
        boolean notes = type.equals("notes");
        boolean others = type.equals("others");
        // Example: type "others" with request false shows the title row and the condition block
        // with only linearConditionother inside; type "earn" with request false shows the title
        // but no condition block; with request true only linearrequest and the type's author rows
        // remain.
        setShown(books, tiauthor);
        setShown(notes, linearAuthorUpdatenote);
        setShown(request, linearrequest);
        setShown(!request, tiname);
        setShown(!request && (books || notes || others), linearConditon);
        setShown(!request && (books || notes), linearConditionbookquality, linearConditionbookhighlight, lineartearwear);
        setShown(!request && others, linearConditionother);

        edttitle.setText(product.getAmTitle());
        edtPrice.setText(product.getAmPrice());
        edtDesc.setText(product.getAmDescription());
        edtAuthor.setText(product.getAmAuthor());
        // The coaching name of notes is kept in am_pages, as PostDetailActivity shows it.
        edtauthornote.setText(product.getAmPages());
        edtTopic.setText(product.getAmTopicName());
        edtpages.setText(product.getAmNoOfPage());
        edtDiagram.setText(product.getAmNoOfDiagram());
        edtDuration.setText(product.getAmDuration());
        chcontent.setChecked("yes".equals(product.getAmContentBeProvide()));
        // A null or unknown quality falls through to the last button of each set, so an ad with no
        // quality opens with "bad" checked; the same fallback picks rbunmarked and rbindividual
        // for the next two fields.
        String quality = product.getAmQuality();
        if (others) {
            ("very_good".equals(quality) ? rbgoodOther : "good".equals(quality) ? rbavgOther : rbpoorother).setChecked(true);
        } else {
            ("very_good".equals(quality) ? rbvgood : "good".equals(quality) ? rbgood : rbbad).setChecked(true);
        }
        ("marked".equals(product.getAmMarked()) ? rbmarked : rbunmarked).setChecked(true);
        ("coaching".equals(product.getAmAuthorType()) ? rbcoaching : rbindividual).setChecked(true);
        // The tear and wear toggle is checked only for the exact value "yes".
        toggletear.setChecked("yes".equals(product.getAmTearwear()));
    }

    /**
     * Applies the same visibility to every view given; with no views it does nothing.
     */
    public void setShown(boolean shown, View... views) {
        for (View view : views) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The strip with its add button and the upload placeholder exclude each other, decided only by
     * whether mediaList is empty; call this after every change to mediaList so the adapter
     * redraws.
     */
    public void showMedia() {
        mediaAdapter.notifyDataSetChanged();
        recyclerView.setVisibility(mediaList.isEmpty() ? View.GONE : View.VISIBLE);
        addmoreimages.setVisibility(mediaList.isEmpty() ? View.GONE : View.VISIBLE);
        llUploadPhotoHere.setVisibility(mediaList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Request code 100 is the one onActivityResult checks; at most 15 images can be selected, and
     * the picker opens with the back camera.
     */
    public void onAddMoreClick() {
        Options options = Options.init();
        options.setRequestCode(100);
        options.setCount(15);
        options.setFrontfacing(false);
        // The picker starts with the files already picked here checked.
        options.setPreSelectedUrls(imagePaths);
        options.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Pix.start(this, options);
    }

    /**
     * The picker returns its whole selection, so the picked files replace the earlier ones; the
     * server images stay.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // The picker result holds the full new selection of local paths, not just the files
            // added this time.
            ArrayList<String> picked = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // Walking backwards lets remove(i) run without skipping entries. Example: [server A,
            // picked p1, picked p2] with a new selection [p2, p3] becomes [A], then [A, p2, p3].
            for (int i = mediaList.size() - 1; i >= 0; i--) {
                if ("0".equals(mediaList.get(i).getMId())) {
                    mediaList.remove(i);
                }
            }
            imagePaths.clear();
            imagePaths.addAll(picked);
            for (String path : imagePaths) {
                MediaModel media = new MediaModel();
                media.setMId("0");
                media.setMMediaUrl(path);
                mediaList.add(media);
            }
            showMedia();
        }
    }

    /**
     * Deletes one image of the ad on the server; the list loses it once the server confirms.
     */
    public void deleteImage(final MediaModel media) {
        // The server finds the image by the ad's id and the image's media URL; the progress dialog
        // covers the call.
        RetrofitProvider.createService(progressDialog, ApiService.class)
                .deleteAdImage(BasicAuth.buildAuthHeader(), product.getAmId(), media.getMMediaUrl())
                .enqueue(new Callback<StatusModel>() {
                    @Override
                    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                        progressDialog.dismiss();
                        // Retrofit leaves the body null for a non-2xx response or an empty body,
                        // which shows the generic error dialog; a false status shows the server's
                        // message and keeps the image.
                        StatusModel status = response.body();
                        if (status != null) {
                            if (status.getStatus()) {
                                mediaList.remove(media);
                                showMedia();
                            } else {
                                Toast.makeText(UpdatePostActivity.this, status.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            errorDialog.dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusModel> call, Throwable t) {
                        progressDialog.dismiss();
                        // Retrying repeats the delete for the same MediaModel; cancelling leaves
                        // the image in place.
                        showRetry(t, new RetryDialog.RetryListener() {
                            @Override
                            public void onRetry() {
                                deleteImage(media);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                });
    }

    /**
     * An IOException means the request never completed, so a retry dialog is offered; any other
     * Throwable, such as a response that cannot be parsed, shows the generic error dialog.
     */
    public void showRetry(Throwable t, RetryDialog.RetryListener listener) {
        if (t instanceof IOException) {
            RetryDialog retryDialog = new RetryDialog(this, listener);
            // Any exception thrown while showing the retry dialog is swallowed, leaving the screen
            // without a prompt.
            try {
                retryDialog.dialog.show();
            } catch (Exception e) {

            }
        } else {
            errorDialog.dialog.show();
        }
    }

    /**
     * Top-level categories of the ad's group behind a "-1" placeholder; the ad's own category,
     * or its parent, is selected, which loads the sub categories.
     */
    public void loadCategories() {
        // An empty parent id asks for top-level categories; loadSubCategories makes the same call
        // with the chosen category's id.
        RetrofitProvider.createService(progressDialog, ApiService.class)
                .getCategories(BasicAuth.buildAuthHeader(), "", catType)
                .enqueue(new Callback<CategoryResponseModel>() {
                    @Override
                    public void onResponse(Call<CategoryResponseModel> call, Response<CategoryResponseModel> response) {
                        progressDialog.dismiss();
                        CategoryResponseModel model = response.body();
                        // A body whose status is false changes nothing, so the spinner stays empty
                        // and onUpdateClick keeps refusing with "Select Category".
                        if (model != null) {
                            if (model.getStatus()) {
                                categories.clear();
                                CategoryModel placeholder = new CategoryModel();
                                placeholder.setCatId("-1");
                                placeholder.setCatName("Select Categories");
                                categories.add(placeholder);
                                categories.addAll(model.getData());
                                categoryAdapter.notifyDataSetChanged();
                                // Example: an ad in category "12" whose parent is "5" selects "5"
                                // here; the spinner listener then loads the children of "5", and
                                // loadSubCategories selects "12". With a parent of null, "" or "0"
                                // the ad's own id is looked up at top level.
                                String parent = product.getCat_parent_cat();
                                String topId = parent == null || parent.equals("") || parent.equals("0") ? product.getAmCatId() : parent;
                                // An id that is not in the list gives -1, clamped to the
                                // placeholder at 0, so the user must choose again.
                                spcategory.setSelection(Math.max(indexOf(categories, topId), 0));
                            }
                        } else {
                            errorDialog.dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CategoryResponseModel> call, Throwable t) {
                        progressDialog.dismiss();
                        showRetry(t, new RetryDialog.RetryListener() {
                            @Override
                            public void onRetry() {
                                loadCategories();
                            }

                            @Override
                            public void onCancel() {
                                // Without categories the form cannot pass validation, so
                                // cancelling leaves the screen.
                                finish();
                            }
                        });
                    }
                });
    }

    public void loadSubCategories(final String catId) {
        RetrofitProvider.createService(progressDialog, ApiService.class)
                .getCategories(BasicAuth.buildAuthHeader(), catId, catType)
                .enqueue(new Callback<CategoryResponseModel>() {
                    @Override
                    public void onResponse(Call<CategoryResponseModel> call, Response<CategoryResponseModel> response) {
                        progressDialog.dismiss();
                        CategoryResponseModel model = response.body();
                        if (model != null) {
                            // The list is cleared even when the status is false, so an earlier
                            // category's children never linger; the row is then hidden because the
                            // list is empty.
                            subCategories.clear();
                            if (model.getStatus()) {
                                subCategories.addAll(model.getData());
                            }
                            subCategoryAdapter.notifyDataSetChanged();
                            setShown(!subCategories.isEmpty(), spSubCategory, vSpinner);
                            // When the chosen category is not the ad's own parent, the ad's id is
                            // not found and the first child is selected.
                            spSubCategory.setSelection(Math.max(indexOf(subCategories, product.getAmCatId()), 0));
                        } else {
                            errorDialog.dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CategoryResponseModel> call, Throwable t) {
                        progressDialog.dismiss();
                        showRetry(t, new RetryDialog.RetryListener() {
                            @Override
                            public void onRetry() {
                                loadSubCategories(catId);
                            }

                            @Override
                            public void onCancel() {
                                finish();
                            }
                        });
                    }
                });
    }

    /**
     * Linear search returning the first match or -1; both callers clamp -1 to position 0.
     */
    public int indexOf(List<CategoryModel> list, String catId) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCatId().equals(catId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Checks run in order and only the first missing field is reported, as on the add screens.
     */
    public void onUpdateClick() {
        // Position 0 is the placeholder, and an empty spinner reports -1, so both cases stop here.
        if (spcategory.getSelectedItemPosition() <= 0) {
            Toast.makeText(this, "Select Category", Toast.LENGTH_SHORT).show();
        } else if (!request && edttitle.getText().toString().length() == 0) {
            Toast.makeText(this, "Enter Title", Toast.LENGTH_SHORT).show();
        } else if (request && edtTopic.getText().toString().length() == 0) {
            Toast.makeText(this, "Enter Topic", Toast.LENGTH_SHORT).show();
        } else if (edtPrice.getText().toString().length() == 0) {
            Toast.makeText(this, "Enter price", Toast.LENGTH_SHORT).show();
        } else if (edtDesc.getText().toString().length() == 0) {
            Toast.makeText(this, "Enter description", Toast.LENGTH_SHORT).show();
        } else if (!request && mediaList.isEmpty()) {
            Toast.makeText(this, "Select Image 1 or More", Toast.LENGTH_SHORT).show();
        } else if (subCategories.isEmpty()) {
            updatePost(categories.get(spcategory.getSelectedItemPosition()).getCatId());
        } else {
            updatePost(subCategories.get(spSubCategory.getSelectedItemPosition()).getCatId());
        }
    }

    /**
     * Sends the whole form with am_id, so the server updates this ad (and publishes a copied
     * draft); only the newly picked files go along, scaled down to JPEG.
     */
    public void updatePost(final String catId) {
        // Server images are not sent again; only the picked files in imagePaths are uploaded, one
        // part each.
        MultipartBody.Part[] files = new MultipartBody.Part[imagePaths.size()];
        for (int i = 0; i < imagePaths.size(); i++) {
            File file = new File(imagePaths.get(i));
            // Each scaled copy goes to an "images" folder in the app cache under the original file
            // name; mkdirs creates the folder on first use.
            File compressedFile = new File(getCacheDir().getPath() + File.separator + "images" + File.separator + file.getName());
            try {
                compressedFile.getParentFile().mkdirs();
                FileOutputStream stream = new FileOutputStream(compressedFile);
                // The bitmap is written as JPEG at quality 80, and the stream is closed even when
                // compression throws.
                try {
                    BitmapScaler.decodeScaled(file, 612, 816).compress(Bitmap.CompressFormat.JPEG, 80, stream);
                } finally {
                    stream.close();
                }
            } catch (IOException e) {
                // The untouched file is sent when it cannot be scaled.
                compressedFile = file;
            }
            // Every file goes under the repeated part name "image[]", named after the original
            // file even when the body is the scaled copy.
            files[i] = MultipartBody.Part.createFormData("image[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), compressedFile));
        }

        // Reverses the mapping in showForm, so a form with no checked button sends "bad".
        String quality;
        if (type.equals("others")) {
            quality = rbgoodOther.isChecked() ? "very_good" : rbavgOther.isChecked() ? "good" : "bad";
        } else {
            quality = rbvgood.isChecked() ? "very_good" : rbgood.isChecked() ? "good" : "bad";
        }
        // Every field is sent whatever the type, so hidden rows send their prefilled values; text
        // turns nulls into empty strings, and the constant "ads" and the ad's am_id travel with
        // the form.
        RetrofitProvider.createService(progressDialog, ApiService.class)
                .updateAd(BasicAuth.buildAuthHeader(),
                        text(catId),
                        text(session.getUId()),
                        text(edttitle.getText().toString()),
                        text(edtPrice.getText().toString()),
                        text(type),
                        text(edtDesc.getText().toString()),
                        text(edtAuthor.getText().toString()),
                        text(rbcoaching.isChecked() ? "coaching" : "individual"),
                        text(quality),
                        text(rbmarked.isChecked() ? "marked" : "unmarked"),
                        text(edtauthornote.getText().toString()),
                        text(toggletear.getText().toString().equals("Yes") ? "yes" : "no"),
                        files,
                        text("ads"),
                        text(product.getAmId()),
                        text(request ? "true" : "false"),
                        text(edtTopic.getText().toString()),
                        text(edtpages.getText().toString()),
                        text(edtDiagram.getText().toString()),
                        text(edtDuration.getText().toString()),
                        text(chcontent.isChecked() ? "yes" : "no"))
                .enqueue(new Callback<StatusModel>() {
                    @Override
                    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                        progressDialog.dismiss();
                        StatusModel status = response.body();
                        if (status != null) {
                            // The server's message is shown on success and on refusal alike; on
                            // refusal the screen stays open so the form can be corrected.
                            Toast.makeText(UpdatePostActivity.this, status.getMessage(), Toast.LENGTH_SHORT).show();
                            if (status.getStatus()) {
                                // A copy keeps the result set in onCreate; an edit tells My Ads to
                                // reload.
                                if (!isCopy) {
                                    setResult(RESULT_OK);
                                }
                                finish();
                            }
                        } else {
                            errorDialog.dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusModel> call, Throwable t) {
                        progressDialog.dismiss();
                        // A retry calls updatePost again, which rescales every picked file before
                        // resending.
                        showRetry(t, new RetryDialog.RetryListener() {
                            @Override
                            public void onRetry() {
                                updatePost(catId);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                });
    }

    /**
     * Wraps a value as a text/plain part; null becomes an empty string, so no argument of updateAd
     * is ever null.
     */
    public RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }
}
