/*
 * Launch screen that clears the local slider and category tables, fetches sliders and then
 * categories from the API, stores them in the database, and hands off to the next screen.
 * initialize runs the deletes, subscribes to push messages and starts loadSliders;
 * SliderResponseCallback then chooses a maintenance dialog, an update dialog or loadCategories. A
 * successful category load saves the list and opens SinglePostDetailActivity when the activity was
 * started from a link, or LoginActivity otherwise, finishing this activity either way. The
 * database and categories fields set in initialize are shared with the inner AsyncTask classes and
 * the callbacks.
 */
package com.belriza.metrol.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.belriza.metrol.R;
import com.belriza.metrol.database.MetrolDatabase;
import com.belriza.metrol.models.CategoryModel;
import com.belriza.metrol.models.CategoryResponseModel;
import com.belriza.metrol.models.SliderModel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jaeger.library.StatusBarUtil;

import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.RetrofitProvider;
import app.network.RetryDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    public static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Shown when a reply arrives with no body or a call fails with anything but an IOException;
     * its close action does nothing here.
     */
    @NonNull
    public ErrorDialog errorDialog;

    /**
     * Set in initialize and read by the inner save and delete tasks from their background threads.
     */
    @NonNull
    public MetrolDatabase database;

    /**
     * Collects categories from the API before they are saved; it is created in initialize, so
     * loadCategories must not run before that.
     */
    @NonNull
    public List<CategoryModel> categories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding comes after setContentView so the layout's views exist; initialize then starts
        // the network chain.
        ButterKnife.bind(this);
        initialize();
    }

    /**
     * Fetches categories and, on a non-empty successful reply, saves them and leaves this screen.
     * An empty or false-status reply only shows a toast and the activity stays open; a network
     * failure offers a retry dialog that calls this method again.
     */
    public void loadCategories() {

        ApiService service = RetrofitProvider.getRetrofit().create(ApiService.class);

        final Call call = service.getCategories(BasicAuth.buildAuthHeader(), "", "");

        call.enqueue(new Callback<CategoryResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<CategoryResponseModel> call, @NonNull Response<CategoryResponseModel> response) {

                // Retrofit gives a null body for a non-success HTTP code or an empty body, which
                // falls through to the error dialog.
                CategoryResponseModel responseModel = response.body();

                if (responseModel != null) {
                    if (responseModel.getStatus()) {
                        if (responseModel.getData().size() > 0){

                            // Appends rather than replaces; the save task below is handed this
                            // same list object.
                            categories.addAll(responseModel.getData());
                            // AsyncTask.execute uses the default serial executor, so this save
                            // runs after the delete tasks queued in initialize and the new rows
                            // are not wiped.
                            new SaveCategoriesTask(categories).execute();

                            // A data URI means the activity was opened from a link, and its tail
                            // selects a single post.
                            Uri intent_data = getIntent().getData();
                            if (intent_data != null) {
                                // Everything after "/ads/" in the incoming link is treated as
                                // Base64, the ad id as PostDetailActivity puts it in the share
                                // link; a tail that is not Base64 names no ad.
                                String value = intent_data.toString().substring(intent_data.toString().indexOf("/ads/") + 5);
                                // If the URI has no "/ads/", indexOf returns -1, so the substring
                                // starts at index 4 (-1 + 5) and those characters are decoded
                                // instead.
                                byte[] decodeValue;
                                try {
                                    decodeValue = Base64.decode(value, Base64.DEFAULT);
                                } catch (IllegalArgumentException e) {
                                    // An empty array makes the "data" extra an empty string, and
                                    // SinglePostDetailActivity still opens.
                                    decodeValue = new byte[0];
                                }
                                Log.d("TEST", "decodeValue = " + new String(decodeValue));
                                Intent intent = new Intent(MainActivity.this, SinglePostDetailActivity.class);
                                intent.putExtra("data",new String(decodeValue));
                                startActivity(intent);
                                // Finishing removes the launch screen from the back stack, so back
                                // does not return to it.
                                MainActivity.this.finish();
                            }else {
                                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                startActivity(intent);
                                MainActivity.this.finish();
                            }

                        } else {
                            Toast.makeText(MainActivity.this, "No Data", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(MainActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    errorDialog.dialog.show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CategoryResponseModel> call, @NonNull Throwable t) {

                MainActivity activity = MainActivity.this;
                if (activity == null) {
                    return;
                }

                if (t instanceof IOException) {
                    RetryDialog dialog = new RetryDialog(activity, new RetryDialog.RetryListener() {
                        @Override
                        public void onRetry() {
                            loadCategories();
                        }

                        @Override
                        public void onCancel() {
                            finish();
                        }
                    });
                    // Dialog.show() can throw when the window is no longer usable; that is ignored
                    // so the failure handler cannot crash.
                    try {
                        dialog.dialog.show();
                    } catch (Exception e) {
                        // do nothing.
                    }
                }
                else {
                    errorDialog.dialog.show();
                }
            }
        });
    }

    /**
     * Starts the chain: SliderResponseCallback handles the reply and decides whether
     * loadCategories follows.
     */
    public void loadSliders() {
        RetrofitProvider.getRetrofit().create(ApiService.class)
                .getSliders(BasicAuth.buildAuthHeader()).enqueue(new SliderResponseCallback(MainActivity.this));
    }

    @SuppressLint("StaticFieldLeak")
    public class SaveSliderTask extends AsyncTask<Void, Void, Boolean> {

        @NonNull
        public SliderModel slider;

        public SaveSliderTask(@NonNull SliderModel slider) {
            this.slider = slider;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            database.getSliderDao().addSlider(slider);
            return true;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class SaveCategoriesTask extends AsyncTask<Void, Void, Boolean> {

        @NonNull
        public List<CategoryModel> categories;

        public SaveCategoriesTask(@NonNull List<CategoryModel> categories) {
            this.categories = categories;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            database.getCategoryDao().addCategories(categories);
            return true;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean) {
                Log.w(MainActivity.TAG,"onPostExecute: Add data");
            }else {
                Log.w(MainActivity.TAG,"onPostExecute: Add Fail data");
            }
        }
    }

    /**
     * Subscribes this install to the "metrol_app" messaging topic; the completion listener does
     * nothing with the task result.
     */
    public void subscribeToTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic("metrol_app")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                });
    }

    @SuppressLint("StaticFieldLeak")
    public class DeleteCategoriesTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public Boolean doInBackground(Void... voids) {
            database.getCategoryDao().deleteCategory();
            return true;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            if (aBoolean) {
                Log.w(MainActivity.TAG,"onPostExecute: deleted");
            }else {
                Log.w(MainActivity.TAG,"onPostExecute: deleted");
            }

        }
    }

    @SuppressLint("StaticFieldLeak")
    public class DeleteSlidersTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public Boolean doInBackground(Void... voids) {
            database.getSliderDao().deleteSlider();
            return true;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
        }
    }

    /**
     * Returns the installed versionCode, which SliderResponseCallback compares with the server's
     * app version, or 1 if the package lookup fails. Example: installed code 7 and server version
     * "8" lead to an update dialog, while "7" goes straight to loadCategories.
     */
    public int getVersionCode() {
        int version = 0;
        PackageInfo pinfo;
        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 1;
        }

        return version;
    }

    /**
     * The database must be assigned before the delete tasks run, and categories before
     * loadCategories. errorDialog is created after loadSliders is called, which still works
     * because Retrofit delivers callbacks on the main thread only after this method and onCreate
     * return.
     */
    public void initialize() {
        String deviceToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "initAll: " + deviceToken);

        database = MetrolDatabase.getInstance(this);

        FirebaseApp.initializeApp(MainActivity.this);

        subscribeToTopic();

        categories = new ArrayList<>();

        // These two deletes are queued first on the serial executor, so every later save lands in
        // emptied tables.
        new DeleteSlidersTask().execute();

        new DeleteCategoriesTask().execute();


        StatusBarUtil.setColor(MainActivity.this, getResources().getColor(R.color.colorBackground), 0);

        loadSliders();

        errorDialog = new ErrorDialog(this, new ErrorDialog.ErrorListener() {
            @Override
            public void onClose() {

            }
        });
    }

    /**
     * Opens this app's store page, trying the market: scheme first and falling back to the web
     * page when no app handles it (ActivityNotFoundException); the activity finishes in both
     * cases, ending the launch flow.
     */
    public void openPlayStore() {
        final String appName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
            finish();
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
            finish();
        }
    }

}
