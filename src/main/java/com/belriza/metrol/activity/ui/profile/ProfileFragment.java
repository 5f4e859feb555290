/*
 * Shows the signed-in user's profile and starts email verification, phone and profile editing
 * screens. onCreateView binds the views, builds the dialogs, the session store and the CEP list
 * adapter, then calls loadProfile, which fetches the profile for the stored user id and fills the
 * views. Editing (request 105) and verification through the OTP screen (request 109) are launched
 * for a result, and onActivityResult reloads the profile when either returns RESULT_OK. The verify
 * button sends the email captured by the last successful load, so that field stays null until a
 * load succeeds.
 */
package com.belriza.metrol.activity.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.belriza.metrol.R;
import com.belriza.metrol.activity.HomeActivity;
import com.belriza.metrol.activity.MobileActivity;
import com.belriza.metrol.activity.OtpScreenActivity;
import com.belriza.metrol.activity.UpdateProfileActivity;
import com.belriza.metrol.models.CepModel;
import com.belriza.metrol.models.ForgotModel;
import com.belriza.metrol.models.ForgotResponseModel;
import com.belriza.metrol.models.ProfileModel;
import com.belriza.metrol.models.ProfileResponseModel;

import app.adapter.CepAdapter;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.ProgressDialog;
import app.network.RetrofitProvider;
import app.network.RetryDialog;
import app.prefs.UserPrefs;
import app.profile.dialog.ProfileDialogCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import me.rishabhkhanna.customtogglebutton.CustomToggleButton;

public class ProfileFragment extends Fragment {

    public ErrorDialog errorDialog;
    public ProgressDialog progressDialog;
    public Intent editIntent;
    /**
     * Supplies the user id for the profile and phone requests and receives the avatar id after
     * each successful load.
     */
    public UserPrefs session;
    /**
     * Read back from tvEmail after each successful load and passed by the verify button to
     * requestForgotOtp; null before the first load.
     */
    public String email;
    public CepAdapter adapter;
    /**
     * The list the adapter was built with; loadProfile clears and refills it in place rather than
     * assigning a new list.
     */
    public List<CepModel> cepList;
    @BindView(R.id.btn_Edit)
    public Button btnEdit;
    @BindView(R.id.ivProfileImage)
    public CircularImageView ivProfileimage;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    @BindView(R.id.tvEmail)
    public TextView tvEmail;
    @BindView(R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.tvGender)
    public TextView tvGender;
    @BindView(R.id.tvAge)
    public TextView tvAge;
    @BindView(R.id.tvCity)
    public TextView tvCity;
    @BindView(R.id.recCep)
    public RecyclerView recyclerView;
    @BindView(R.id.tvGoogle)
    public TextView tvGoogle;
    @BindView(R.id.tvFacebook)
    public TextView tvfacebook;
    @BindView(R.id.togglebtn)
    public CustomToggleButton toggleButton;
    @BindView(R.id.btn_VerifyEmail)
    public Button btnVerify;
    @BindView(R.id.ivVerify)
    public ImageView iv_Verify;
    @BindView(R.id.linearMainSocical)
    public LinearLayout linearMainSocical;
    @BindView(R.id.linearGooleLink)
    public LinearLayout linearGooleLink;
    @BindView(R.id.linearFacebookLink)
    public LinearLayout linearFacebookLink;

    // Send verify emaili id
    public void requestForgotOtp(String email) {
        // Sends the email with a basic auth header; the result arrives asynchronously in the
        // callbacks below.
        ApiService apiService = RetrofitProvider.getRetrofit().create(ApiService.class);
        apiService.verifyEmail(BasicAuth.buildAuthHeader(), email).enqueue(new Callback<ForgotResponseModel>() {
            @Override
            public void onResponse(Call<ForgotResponseModel> call, Response<ForgotResponseModel> response) {
                // Dismissed before branching, so success, rejection and a missing body all leave
                // the progress dialog closed.
                progressDialog.dismiss();
                ForgotResponseModel responseModel = response.body();
                // Retrofit gives a null body for non-2xx responses, which lands in the generic
                // error dialog.
                if (responseModel != null) {
                    if (responseModel.getStatus()) {
                        ForgotModel data = responseModel.getData();
                        // The OTP screen receives the server OTP, the returned data, its user id
                        // and isVerify set to true; onActivityResult matches request code 109.
                        Intent forgot_intent = new Intent(getContext(), OtpScreenActivity.class);
                        forgot_intent.putExtra("otp", responseModel.getOtp());
                        forgot_intent.putExtra("forgot_data", data);
                        forgot_intent.putExtra("isVerify", true);
                        forgot_intent.putExtra("uId", data.getUId());
                        startActivityForResult(forgot_intent, 109);
                    } else {
                        Toast.makeText(getContext(), responseModel.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    errorDialog.dialog.show();
                }
            }
            @Override
            public void onFailure(Call<ForgotResponseModel> call, Throwable t) {
                Log.d("Forgot", "onFailure: " + t.getMessage());
                progressDialog.dismiss();
                // IOException covers network-level failures such as lost connectivity or timeouts,
                // which get a retry prompt; other throwables, such as conversion errors, go to the
                // error dialog.
                if (t instanceof IOException) {
                    RetryDialog dialog = new RetryDialog(getContext(), new RetryDialog.RetryListener() {
                        @Override
                        public void onRetry() {
                            // Retry resends with the same email this call was made with;
                            // cancelling leaves the screen unchanged.
                            requestForgotOtp(email);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    // Showing a dialog throws if its window is gone by the time the failure
                    // arrives; the exception is swallowed so the callback does not crash.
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
     * Shows the progress dialog and fetches the profile for the session user id. On a true status
     * it copies the fields into the views, the session and cepList; a false status shows the
     * server message, a null body the error dialog, and a failure a retry or error dialog.
     */
    public void loadProfile() {

        progressDialog.show();
        ApiService apiService = RetrofitProvider.getRetrofit()
                .create(ApiService.class);
        apiService.getProfile(BasicAuth.buildAuthHeader(), session.getUId())
                .enqueue(new Callback<ProfileResponseModel>() {
                    @Override
                    public void onResponse(Call<ProfileResponseModel> call, Response<ProfileResponseModel> response) {
                        progressDialog.dismiss();
                        // The fragment may have been detached while the request was in flight; the
                        // views and the host cast would then be unusable, so the result is
                        // dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        ProfileResponseModel responseModel = response.body();
                        if (responseModel != null) {
                            ProfileModel data = responseModel.getData();
                            if (responseModel.getStatus()) {
                                Log.d("ProfileUpdate", "onResponse: " + responseModel.getStatus());
                                // The avatar id goes into the session, then the host activity is
                                // asked to refresh its own profile image.
                                session.setuImgId(data.getUAvatar());
                                ((HomeActivity) getActivity()).refreshProfileImage();
                                // The URL joins the server base, "uploads/users/" and the avatar
                                // id, e.g. id "a.jpg" gives base + "uploads/users/a.jpg"; the
                                // placeholder shows until an image loads.
                                Glide.with(getContext()).load(RetrofitProvider.getServerUrl() + "uploads/users/" + data.getUAvatar())
                                        .placeholder(R.drawable.profileimage)
                                        .into(ivProfileimage);
                                tvUserName.setText(data.getUUsername());
                                tvEmail.setText(data.getUEmail());
                                // Taking the text back from the view means a null server email
                                // becomes an empty string here.
                                email = tvEmail.getText().toString();
                                // Missing values show a dash. The phone check covers only null,
                                // gender and city also treat an empty string as missing, and age
                                // treats "0" as missing.
                                if (data.getUPhone() == null) {
                                    tvPhone.setText("-");
                                } else {
                                    tvPhone.setText(data.getUPhone());
                                }
                                if (data.getUGender() == null || data.getUGender().equals("")) {
                                    tvGender.setText("-");
                                } else {
                                    tvGender.setText(data.getUGender());
                                }
                                if (data.getUAge() == null || data.getUAge().equals("0")) {
                                    tvAge.setText("-");
                                } else {
                                    tvAge.setText(data.getUAge());
                                }
                                if (data.getUCity() == null || data.getUCity().equals("")) {
                                    tvCity.setText("-");
                                } else {
                                    tvCity.setText(data.getUCity());
                                }
                                // addAll throws on a null collection, so the server must send a
                                // CEP list, even an empty one.
                                cepList.clear();
                                cepList.addAll(data.getCep());
                                // Both flags call equals on the server value, so they must be
                                // non-null. The toggle is on only for exactly "active", and any
                                // email-verified value other than "0" counts as verified.
                                if (data.getuNumberInAds().equals("active")) {
                                    toggleButton.setChecked(true);
                                } else {
                                    toggleButton.setChecked(false);
                                }
                                if (data.getuEmailVerified().equals("0")) {
                                    btnVerify.setVisibility(View.VISIBLE);
                                    iv_Verify.setVisibility(View.GONE);
                                } else {
                                    iv_Verify.setVisibility(View.VISIBLE);
                                    btnVerify.setVisibility(View.GONE);
                                }
                                // The whole social section is hidden when both links are null or
                                // empty; otherwise an empty link hides only its own row.
                                if ((data.getuGoogleLink() == null || data.getuGoogleLink().equals("")) && (data.getuFacebookLink() == null || data.getuFacebookLink().equals(""))) {
                                    linearMainSocical.setVisibility(View.GONE);
                                } else {
                                    if (data.getuGoogleLink() == null || data.getuGoogleLink().equals("")) {
                                        linearGooleLink.setVisibility(View.GONE);
                                    } else {
                                        tvGoogle.setText(data.getuGoogleLink());
                                    }
                                    if (data.getuFacebookLink() == null || data.getuFacebookLink().equals("")) {
                                        linearFacebookLink.setVisibility(View.GONE);
                                    } else {
                                        tvfacebook.setText(data.getuFacebookLink());
                                    }
                                }
                                // Notified last, once cepList has been refilled, so the list
                                // redraws from the new entries.
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getContext(), responseModel.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            errorDialog.dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileResponseModel> call, Throwable t) {
                        progressDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        if (t instanceof IOException) {
                            // Retry reruns the whole load, progress dialog included; cancelling
                            // here finishes the host activity instead of leaving the screen open.
                            RetryDialog dialog = new RetryDialog(getActivity(), new RetryDialog.RetryListener() {
                                @Override
                                public void onRetry() {
                                    loadProfile();
                                }

                                @Override
                                public void onCancel() {
                                    getActivity().finish();
                                }
                            });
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 109 is the OTP screen from requestForgotOtp: the verified state is shown at once, then
        // the reload fetches the server's copy.
        if (requestCode == 109 && resultCode == Activity.RESULT_OK) {
            btnVerify.setVisibility(View.GONE);
            iv_Verify.setVisibility(View.VISIBLE);
            loadProfile();
        }
        // 105 is the edit screen from onEditClick; a successful edit triggers a reload.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            loadProfile();
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding must come before anything that touches the bound views, such as the adapter
        // setup and loadProfile.
        ButterKnife.bind(this, view);
        session = new UserPrefs(getContext());
        // Reaches a static title view on HomeActivity and casts the host to it, so this fragment
        // must live inside a HomeActivity.
        HomeActivity.titleView.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).getSupportActionBar().setTitle("Profile");
        // The list, dialogs and adapter are created before loadProfile because its callbacks use
        // all of them.
        cepList = new ArrayList<>();
        progressDialog = new ProgressDialog(getContext());
        errorDialog = new ErrorDialog(getContext(), new ProfileDialogCallback(this));
        adapter = new CepAdapter(getContext(), cepList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // A tap on the phone number row opens its verification.
        view.findViewById(R.id.linearPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the session user id to the phone screen; it is not started for a result,
                // so no reload follows when it closes.
                startActivity(new Intent(getContext(), MobileActivity.class).putExtra("uId", session.getUId()));
            }
        });
        loadProfile();
        return view;
    }

    @OnClick(R.id.btn_Edit)
    public void onEditClick() {
        // Request code 105 makes onActivityResult reload the profile after a successful edit.
        editIntent = new Intent(getContext(), UpdateProfileActivity.class);
        startActivityForResult(editIntent, 105);
    }
}
