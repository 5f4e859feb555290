/*
 * Runs a one-to-one chat screen opened with a product, chat or profile parcelable extra, from
 * which it works out the other user's id and a related post id ("0" when there is none). initAll
 * reads the extras, sets the titles and the call button, wires the message list and starts
 * loadMessages(true). Each successful new-message response from ChatMessagesCallback reposts
 * refreshRunnable on handler, so the screen polls every 2 seconds until onDestroy clears the
 * handler. Typed text, quick replies and picked images are all sent through sendMessage. The block
 * state is read in onStart and toggled from the options menu, and the menu title shows the action
 * that is currently available.
 */
package com.belriza.metrol.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.belriza.metrol.R;
import com.belriza.metrol.models.BlockUnBlockStatusModel;
import com.belriza.metrol.models.ChatModel;
import com.belriza.metrol.models.ExplorePostModel;
import com.belriza.metrol.models.GetAllChatModel;
import com.belriza.metrol.models.ProductModel;
import com.belriza.metrol.models.ProfileModel;
import com.belriza.metrol.models.StatusModel;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;

import app.adapter.ChatMessageAdapter;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.network.RetryDialog;
import app.prefs.UserPrefs;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import image.scale.BitmapScaler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatActivity extends AppCompatActivity {

    public String TAG = "ChatActivity";
    @BindView(R.id.tvPostTitle)
    public TextView tvPostTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.etMessage)
    public EditText etMessage;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    public UserPrefs userSession;
    @BindView(R.id.ivCall)
    public TextView ivCall;
    /**
     * Backing list shared with the adapter and ChatMessagesCallback: oldest message at index 0,
     * newest at the end, and loadMessages takes its paging cursors from these two ends.
     */
    public List<ChatModel> chatModels;
    public ChatMessageAdapter chatAdapter;
    /**
     * Only ChatMessagesCallback changes this, setting it false when an older-page request comes
     * back empty or with a false status; no shown code sets it back to true.
     */
    public boolean canLoadMore = true;
    public ProgressDialog loadingDialog;
    /**
     * Image paths from the picker waiting for the next sendMessage, which turns them into upload
     * parts and then empties the list.
     */
    public ArrayList<String> selectedImagePaths;
    /**
     * These models come from the intent extras. In every id lookup the profile check runs last and
     * the product check first, so when several are set, profileModel wins over chatModel, which
     * wins over productModel.
     */
    public GetAllChatModel chatModel;
    public ProductModel productModel;
    public ProfileModel profileModel;
    public ExplorePostModel explorePostModel;
    @BindView(R.id.tvOne)
    public TextView tvOne;
    @BindView(R.id.tvTwo)
    public TextView tvTwo;
    @BindView(R.id.tvThree)
    public TextView tvThree;
    @BindView(R.id.tvFour)
    public TextView tvFour;
    @BindView(R.id.tvFive)
    public TextView tvFive;
    @BindView(R.id.tvSix)
    public TextView tvSix;
    @BindView(R.id.tvSeven)
    public TextView tvSeven;
    @BindView(R.id.tvEight)
    public TextView tvEight;
    /**
     * Null until onCreateOptionsMenu runs; updateBlockTitle depends on it.
     */
    public Menu optionsMenu;
    /**
     * Main-looper handler created in initAll; it carries the 500 ms block check from onStart and
     * the 2-second refresh loop.
     */
    public Handler handler;
    public Runnable refreshRunnable;
    public Timer timer;
    /**
     * Any exception is caught and logged, including a NullPointerException when a block-status
     * reply arrives before onCreateOptionsMenu has set optionsMenu; the title then stays at its
     * menu default.
     */
    public final void updateBlockTitle(String title) {
        try {
            MenuItem item = optionsMenu.findItem(R.id.action_block);
            item.setTitle(title);
        } catch (Exception e) {
            Log.d(TAG, "updateMenuTitles: "+e.getMessage());
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Hides the keyboard when a finger lifts or moves outside the focused EditText. Web views
        // are excluded by class name.
        View v = getCurrentFocus();
        if (v != null &&
                (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText &&
                !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Turns the raw screen point into the view's parent coordinates so it can be compared
            // with getLeft/getRight. Example: the view's left is 20 and it sits at screen x 100; a
            // touch at raw x 90 gives 90 + 20 - 100 = 10, which is less than 20, so the touch is
            // outside.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one openGallery sets on the Pix options.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The picker result replaces any earlier selection and is sent at once as a "media"
            // message, together with whatever text is in the box.
            selectedImagePaths.clear();
            selectedImagePaths.addAll(data.getStringArrayListExtra(Pix.IMAGE_RESULTS));
            String message = etMessage.getText().toString();
            if (productModel != null) {
                sendMessage(productModel.getAmUId(), message, "media", productModel.getAmId());
            }
            // Each model that is set starts its own send. Because sendMessage empties
            // selectedImagePaths, only the first of these calls carries the images.
            if (chatModel != null) {
                sendMessage(
                        chatModel.getCmReceiverId().equals(userSession.getUId()) ? chatModel.getCmSenderId() : chatModel.getCmReceiverId(),
                        message, "media",
                        chatModel.getAmId() != null ? chatModel.getAmId() : "0"
                );
            }
            if (profileModel != null) {
                sendMessage(profileModel.getUId(), message, "media", "0");
            }

            etMessage.setText("");
        }
    }

    @OnClick(R.id.ivCall)
    public void onClickCall() {

        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        // The number source is chosen by which extra the intent carries, checked in the order
        // chat, product, profile, and only the first match is used.
        if (getIntent().hasExtra("chat_model")) {
            callIntent.setData(Uri.parse("tel:" + chatModel.getUPhone()));
            startActivity(callIntent);
        } else if (getIntent().hasExtra("product_model")) {
            callIntent.setData(Uri.parse("tel:" + productModel.getUPhone()));
            startActivity(callIntent);
        } else if (getIntent().hasExtra("profile_model")) {
            callIntent.setData(Uri.parse("tel:" + profileModel.getUPhone()));
            startActivity(callIntent);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Views must be bound before initAll, which sets their text, visibility and listeners.
        ButterKnife.bind(this);

        initAll();

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.chat_option_menu, menu);

        MenuItem item = menu.findItem(R.id.action_block);
        // Kept so that updateBlockTitle can change the block item after later network replies.
        optionsMenu = menu;
        // The pay item is forced visible for a product chat and hidden for a profile chat; a
        // chat-only screen keeps the visibility from the menu XML.
        if (productModel != null) {
            menu.findItem(R.id.action_pay).setVisible(true);
        } else if (profileModel != null) {
            menu.findItem(R.id.action_pay).setVisible(false);
        }

        return true;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the pending refresh loop and block check; without this, loadMessages would keep
        // posting itself after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        timer.cancel();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each extra the intent carries is re-read and starts its own PaymentActivity, so an
        // intent with two of these extras opens two payment screens.
        if (item.getItemId() == R.id.action_pay) {
            if (getIntent().hasExtra("product_model")) {
                productModel = getIntent().getParcelableExtra("product_model");
                Intent intent = new Intent(this, PaymentActivity.class);
                intent.putExtra("product_model", productModel);
                startActivity(intent);
            }
            if (getIntent().hasExtra("chat_model")) {
                chatModel = getIntent().getParcelableExtra("chat_model");
                Intent intent = new Intent(this, PaymentActivity.class);
                intent.putExtra("chat_model", chatModel);
                startActivity(intent);
            }
            if (getIntent().hasExtra("profile_model")) {
                profileModel = getIntent().getParcelableExtra("profile_model");
                Intent intent = new Intent(this, PaymentActivity.class);
                intent.putExtra("profile_model", profileModel);
                startActivity(intent);
            }

        } else if (item.getItemId() == R.id.action_block) {
            toggleBlock();
        } else {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tvPostTitle)
    public void onPostTitleClicked() {
        // When both models are set, chatModel's post id overwrites productModel's. A profile-only
        // chat sends no "data" extra.
        Intent i = new Intent(this, SinglePostDetailActivity.class);
        if (productModel != null) {
            i.putExtra("data", productModel.getAmId());
        }
        if (chatModel != null) {
            i.putExtra("data", chatModel.getAmId());
        }

        i.putExtra("show_inquiry", "data");
        startActivity(i);
    }

    @OnClick(R.id.ivSend)
    public void onSendMesageButtonClicked() {
        String message = etMessage.getText().toString(); // Get message text
        // Whitespace-only input is ignored, but a valid message is sent untrimmed.
        if (message.trim().length() > 0) {
            // Text goes out with type "chat". Any image paths would be attached too, but every
            // sendMessage empties the list and onActivityResult sends right after filling it, so
            // none are pending here.
            if (productModel != null) {

                sendMessage(productModel.getAmUId(), message, "chat", productModel.getAmId());
            }
            if (chatModel != null) {
                sendMessage(
                        chatModel.getCmReceiverId().equals(userSession.getUId()) ? chatModel.getCmSenderId() : chatModel.getCmReceiverId(),
                        message, "chat",
                        chatModel.getAmId() != null ? chatModel.getAmId() : "0"
                );
            }
            if (profileModel != null) {

                sendMessage(profileModel.getUId(), message, "chat", "0");
            }
            etMessage.setText(""); // Clear the message EditText
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from settings or payment, so the block title is
        // refreshed each time. The handler already exists because onCreate's initAll runs before
        // onStart.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkBlockStatus();
            }
        }, 500);
    }

    @OnClick({
            R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvFour,
            R.id.tvFive, R.id.tvSix, R.id.tvSeven, R.id.tvEight
    })
    public void onViewClicked(View view) {
        // Each quick-reply label is copied into the input and sent through the normal send path,
        // which then clears the input.
        switch (view.getId()) {
            case R.id.tvOne:
                etMessage.setText(tvOne.getText().toString());
                onSendMesageButtonClicked();

                break;
            case R.id.tvTwo:
                etMessage.setText(tvTwo.getText().toString());
                onSendMesageButtonClicked();

                break;
            case R.id.tvThree:
                etMessage.setText(tvThree.getText().toString());
                onSendMesageButtonClicked();

                break;
            case R.id.tvFour:
                etMessage.setText(tvFour.getText().toString());
                onSendMesageButtonClicked();

                break;
            case R.id.tvFive:
                etMessage.setText(tvFive.getText().toString());
                onSendMesageButtonClicked();

                break;
            case R.id.tvSix:
                etMessage.setText(tvSix.getText().toString());
                onSendMesageButtonClicked();

                break;
            case R.id.tvSeven:
                etMessage.setText(tvSeven.getText().toString());
                onSendMesageButtonClicked();

                break;
            case R.id.tvEight:
                etMessage.setText(tvEight.getText().toString());
                onSendMesageButtonClicked();

                break;
        }
    }

    public void openGallery() {
        // The picker opens directly only when storage and camera are all granted; otherwise they
        // are requested.
        if (ContextCompat.checkSelfPermission(ChatActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ChatActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ChatActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Single image, back camera, portrait. Request code 100 routes the result to
            // onActivityResult. Earlier picks are passed in as preselected.
            Options options = Options.init();
            options.setRequestCode(100);
            options.setCount(1);
            options.setFrontfacing(false);
            options.setPreSelectedUrls(selectedImagePaths);//Set previous selected list images
            options.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Pix.start(ChatActivity.this, options);
            //Start Pix activity
        } else {
            Dexter.withActivity(this)
                    .withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    ).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        //Start Pix activity
                        Options options = Options.init();
                        options.setRequestCode(100);
                        options.setCount(1);
                        options.setFrontfacing(false);
                        options.setPreSelectedUrls(selectedImagePaths);//Set previous selected list images
                        options.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        Pix.start(ChatActivity.this, options);
                    } else {
                        // If any of the three permissions is refused, the user is pointed to the
                        // app settings.
                        showStoragePermissionDialog();
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    // Goes straight on to the system prompt without a custom rationale.
                    permissionToken.continuePermissionRequest();
                }
            }).check();

        }
    }

    public void checkBlockStatus() {
        // The other party's id is worked out the same way as in toggleBlock and loadMessages. If
        // no model is set, an empty id is sent.
        loadingDialog.show();
        String ownerId = "";
        if (productModel != null) {
            ownerId = productModel.getAmUId();
        }
        if (chatModel != null) {
            ownerId =
                    chatModel.getCmReceiverId().equals(userSession.getUId()) ?
                            chatModel.getCmSenderId() :
                            chatModel.getCmReceiverId();
        }
        if (profileModel != null) {
            ownerId = profileModel.getUId();
        }

        RetrofitProvider.getRetrofit().create(ApiService.class)
                .getBlockStatus(
                        BasicAuth.buildAuthHeader(),
                        ownerId,
                        userSession.getUId()
                ).enqueue(new Callback<BlockUnBlockStatusModel>() {
                    @Override
                    public void onResponse(Call<BlockUnBlockStatusModel> call, Response<BlockUnBlockStatusModel> response) {
                        loadingDialog.dismiss();
                        BlockUnBlockStatusModel model = response.body();
                        if (model == null) {
                            // A missing body is treated like a network failure, so the retry
                            // dialog appears with the HTTP message.
                            onFailure(call, new Exception(response.message()));
                        } else if (model.getStatus()) {
                            // The menu shows the available action: a status of "unblock" means the
                            // user can block, so the title is "Block"; any other value gives
                            // "Unblock". A false status leaves the title unchanged.
                            if (model.getBlockStatus().equals("unblock")) {
                                updateBlockTitle("Block");
                            } else {
                                updateBlockTitle("Unblock");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BlockUnBlockStatusModel> call, Throwable t) {
                        loadingDialog.dismiss();
                        Log.d("Otp", "onFailure: " + t.getMessage());

                        RetryDialog retryDialog = new RetryDialog(ChatActivity.this, new RetryDialog.RetryListener() {
                            @Override
                            public void onRetry() {
                                checkBlockStatus();
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling the retry closes the whole chat screen.
                                finish();
                            }
                        });
                        // show can throw once the activity's window is gone; the exception is
                        // ignored so that a late reply does not crash the app.
                        try {
                            retryDialog.dialog.show();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    public void initAll() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
        if (getIntent().hasExtra("product_model")) {
            productModel = getIntent().getParcelableExtra("product_model");
            // Title rules for a product: an assignment request of type "others" and any "earn"
            // post show the topic name; everything else shows the post title.
            if (productModel.getAmAssignmentRequest().equals("true")&&productModel.getAmType().equals("others")) {
                getSupportActionBar().setTitle(productModel.getAmTopicName());
                tvPostTitle.setText(productModel.getAmTopicName());
            } else if (productModel.getAmType().equals("earn")) {
                getSupportActionBar().setTitle(productModel.getAmTopicName());
                tvPostTitle.setText(productModel.getAmTopicName());
            } else {
                getSupportActionBar().setTitle(productModel.getAmTitle());

                tvPostTitle.setText(productModel.getAmTitle());
            }
            if (productModel.getUNumberInAds() != null && productModel.getUNumberInAds().equals("active")) {
                ivCall.setVisibility(View.VISIBLE);
            } else {
                ivCall.setVisibility(View.GONE);
            }

        }
        if (getIntent().hasExtra("chat_model")) {
            chatModel = getIntent().getParcelableExtra("chat_model");

            if (chatModel.getAmId() != null) {
                // For a conversation tied to a post, the action bar uses "username-title" or
                // "username-topic", except for an "earn" assignment, which shows the topic alone.
                // With no post id, the post title row is hidden and only the username is shown.
                if ("true".equals(chatModel.getAmAssignmentRequest())&&chatModel.getAmType().equals("others")) {
                    getSupportActionBar().setTitle(chatModel.getUUsername() + "-" + chatModel.getAmTopicName());
                    tvPostTitle.setText(chatModel.getAmTopicName());
                } else if (chatModel.getAmAssignmentRequest() != null&&chatModel.getAmAssignmentRequest().equals("true") && chatModel.getAmType().equals("earn")) {
                    getSupportActionBar().setTitle(chatModel.getAmTopicName());
                    tvPostTitle.setText(chatModel.getAmTopicName());
                } else {
                    getSupportActionBar().setTitle(chatModel.getUUsername() + "-" + chatModel.getAmTitle());
                    tvPostTitle.setText(chatModel.getAmTitle());
                }
            } else {
                tvPostTitle.setVisibility(View.GONE);
                getSupportActionBar().setTitle(chatModel.getUUsername());
            }
            // The call button appears only when the other user's number-in-ads flag is exactly
            // "active"; null or any other value hides it.
            if (chatModel.getUNumberInAds() != null && chatModel.getUNumberInAds().equals("active")) {
                ivCall.setVisibility(View.VISIBLE);
            } else {
                ivCall.setVisibility(View.GONE);
            }
        }

        if (getIntent().hasExtra("profile_model")) {
            profileModel = getIntent().getParcelableExtra("profile_model");
            explorePostModel = getIntent().getParcelableExtra("explore_model");
            tvPostTitle.setVisibility(View.GONE);

            getSupportActionBar().setTitle(profileModel.getUUsername());
            if (profileModel.getuNumberInAds() != null && profileModel.getuNumberInAds().equals("active")) {
                ivCall.setVisibility(View.VISIBLE);
            } else {
                ivCall.setVisibility(View.GONE);
            }
        }
        // The session must exist before loadMessages, sendMessage and checkBlockStatus below, all
        // of which read the current uid.
        userSession = new UserPrefs(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initialize
        chatModels = new ArrayList<>();
        loadingDialog = new ProgressDialog(this);
        selectedImagePaths = new ArrayList<>();

        // Setup RecyclerView Adapter
        chatAdapter = new ChatMessageAdapter(getApplicationContext(), chatModels);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(chatAdapter);

        // Add the scroll listener
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // When the top row (the oldest message) is visible after a scroll state change,
                // the next older page is fetched, until canLoadMore turns false.
                if (layoutManager.findFirstVisibleItemPosition() == 0 && canLoadMore) {
                    loadMessages(false); // Load older messages
                }
            }
        });

        // Must be created before loadMessages, because the success callback posts refreshRunnable
        // on this handler.
        handler = new Handler(Looper.getMainLooper());
        // Sends a fixed greeting to the product owner, tied to that product's post, only when the
        // intent carries both a chat and a product model.
        if (chatModel != null && productModel != null) {
            sendMessage(productModel.getAmUId(), "Hi I am interested in your books", "chat",productModel.getAmId());
        }
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
            }
        }, 3000, 3000);
        Log.d(TAG, "initAll: method called");


        // Initially load latest messages
        loadMessages(true);

        // Define refresh runnable
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                loadMessages(true);  // Load new messages
            }
        };


    }

    public void toggleBlock() {
        loadingDialog.show();
        // Finds the other party the same way as checkBlockStatus, with profile taking priority
        // over chat and chat over product.
        String ownerId = "";
        if (productModel != null) {
            ownerId = productModel.getAmUId();
        }
        if (chatModel != null) {
            ownerId =
                    chatModel.getCmReceiverId().equals(userSession.getUId()) ?
                            chatModel.getCmSenderId() :
                            chatModel.getCmReceiverId();
        }
        if (profileModel != null) {
            ownerId = profileModel.getUId();
        }

        RetrofitProvider.getRetrofit().create(ApiService.class)
                .blockUser(
                        BasicAuth.buildAuthHeader(),
                        ownerId,
                        userSession.getUId()
                ).enqueue(new Callback<StatusModel>() {
                    @Override
                    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                        loadingDialog.dismiss();
                        StatusModel model = response.body();
                        if (model == null) {
                            onFailure(call, new Exception(response.message()));
                            return;
                        }
                        boolean status = model.getStatus();
                        Toast.makeText(ChatActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                        checkBlockStatus();
                    }

                    @Override
                    public void onFailure(Call<StatusModel> call, Throwable t) {
                        loadingDialog.dismiss();
                        Log.d("Otp", "onFailure: " + t.getMessage());

                        RetryDialog retryDialog = new RetryDialog(ChatActivity.this, new RetryDialog.RetryListener() {
                            @Override
                            public void onRetry() {
                                toggleBlock();
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling the retry closes the whole chat screen.
                                finish();
                            }
                        });
                        try {
                            retryDialog.dialog.show();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    public void showStoragePermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Storage Permission");
        builder.setMessage("This app needs storage permission for select photos please give permission from settings.");
        builder.setPositiveButton("Go To Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package" URI opens this app's details page in system settings, where the
                // permissions can be granted.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    public void loadMessages(boolean isNewRequest) {
        if (!isNewRequest) {
            // The bottom progress bar is shown only for older-page loads; the callback hides it
            // again in both outcomes.
            progressbar.setVisibility(View.VISIBLE);
        }
        String receiverId = "";
        String relatedId = "";
        String lastMessageId = "";  // For newer messages
        String firstMessageId = "";  // For older messages

        // Get receiver ID and related ID
        if (productModel != null) {
            receiverId = productModel.getAmUId();
            relatedId = productModel.getAmId();
        }
        if (chatModel != null) {
            receiverId = chatModel.getCmReceiverId().equals(userSession.getUId()) ?
                    chatModel.getCmSenderId() : chatModel.getCmReceiverId();
            relatedId = chatModel.getAmId() != null ? chatModel.getAmId() : "0";
        }
        if (profileModel != null) {
            receiverId = profileModel.getUId();
            relatedId = "0";
        }
        // The cursor comes from one end of the list. Example: with ids [41, 42, 43], a new request
        // sends lastMessageId 43 and an older request sends firstMessageId 41. With an empty list,
        // both cursors stay empty.
        if (chatModels.size() > 0) {
            // For new messages (scrolling down)
            if (isNewRequest) {
                int lastIndex = chatModels.size() - 1;
                lastMessageId = chatModels.get(lastIndex).getCmId();
            }
            // For older messages (scrolling up)
            else {
                firstMessageId = chatModels.get(0).getCmId();
            }
        }

        Log.d(TAG, "getFromServer: Request Parameter " +
                "userId:" + userSession.getUId() +
                " receiver id:" + receiverId +
                " related id: " + relatedId +
                " last message " + firstMessageId +
                " firest message " + lastMessageId);

        RetrofitProvider.getRetrofit().create(ApiService.class)
                .getChat(
                        BasicAuth.buildAuthHeader(),
                        userSession.getUId(),
                        receiverId,
                        relatedId,
                        firstMessageId,
                        lastMessageId
                ).enqueue(new ChatMessagesCallback(this, isNewRequest));
    }
    public void sendMessage(String receiverId, String message, String type, String postId) {

        // One multipart part per pending image path. When nothing is pending, the array is empty.
        MultipartBody.Part[] imageParts = new MultipartBody.Part[selectedImagePaths.size()];
        for (int i = 0; i < selectedImagePaths.size(); i++) {
            Log.d(TAG, "onActivityResult: " + selectedImagePaths.get(i));
            File file = new File(selectedImagePaths.get(i));
            File compressedFile = file;
            try {
                Context context = getApplicationContext();
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                // The scaled copy keeps the original file name inside cacheDir/images, so a later
                // image with the same name overwrites it.
                String directoryPath = context.getCacheDir().getPath() + File.separator + "images";
                String destinationPath = directoryPath + File.separator + file.getName();
                File parentFile = new File(destinationPath).getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream stream = null;
                try {
                    stream = new FileOutputStream(destinationPath);
                    // Scale the picture down and write it as a JPEG into the cache folder
                    BitmapScaler.decodeScaled(file, 612, 816).compress(format, 80, stream);
                } finally {
                    if (stream != null) {
                        stream.flush();
                        stream.close();
                    }
                }
                compressedFile = new File(destinationPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), compressedFile);
            // Every part uses the field name "image[]" and the original file name, even when the
            // compressed copy is what gets uploaded.
            imageParts[i] = MultipartBody.Part.createFormData(
                    "image[]",
                    file.getName(),
                    fileBody
            );
        }
        // Cleared before the request, so a retry through SendMessageRetryListener resends text only,
        // without the images.
        selectedImagePaths.clear();
        // Each text field goes as its own text/plain part; the sender's display name comes from
        // the session.
        RequestBody uId = RequestBody.create(MediaType.parse("text/plain"), userSession.getUId());
        RequestBody uReceiverId = RequestBody.create(MediaType.parse("text/plain"), receiverId);
        RequestBody messageBody = RequestBody.create(MediaType.parse("text/plain"), message);
        RequestBody typeBody = RequestBody.create(MediaType.parse("text/plain"), type);
        RequestBody amId = RequestBody.create(MediaType.parse("text/plain"), postId);
        RequestBody senderName = RequestBody.create(MediaType.parse("text/plain"), userSession.getUUsername());

        RetrofitProvider.getRetrofit().create(ApiService.class)
                .addChatMessage(
                        BasicAuth.buildAuthHeader(),
                        uId,
                        uReceiverId,
                        messageBody,
                        typeBody,
                        imageParts,
                        amId,
                        senderName
                ).enqueue(new SendMessageCallback(this, receiverId, message, type, postId));

    }
}
