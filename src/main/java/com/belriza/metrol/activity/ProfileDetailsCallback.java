/*
 * Fills a ProfileDetailsActivity with the profile the server returns, writing straight into the
 * activity's public views, dialogs, session, profile field, CEP list and adapter, so all of these
 * must exist before the request is enqueued. A successful response sets the avatar, name, gender,
 * age and city, appends the CEP entries and refreshes their adapter, shows or hides the social
 * links and shows the chat button only on another user's profile. A false status shows the
 * server's message, a missing body the error dialog, and a network failure a retry dialog whose
 * listener reloads the same user id through the activity.
 */
package com.belriza.metrol.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.belriza.metrol.R;
import com.belriza.metrol.models.ProfileResponseModel;

import app.network.RetryDialog;
import app.network.RetrofitProvider;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileDetailsCallback implements Callback<ProfileResponseModel> {
    public final ProfileDetailsActivity profileActivity;
    /**
     * Kept only so a retry can ask the activity for the same profile again.
     */
    public final String userId;

    public ProfileDetailsCallback(ProfileDetailsActivity profileActivity, String userId) {
        this.profileActivity = profileActivity;
        this.userId = userId;
    }

    @Override
    public void onResponse(Call<ProfileResponseModel> call, Response<ProfileResponseModel> response) {

        profileActivity.progressDialog.dismiss();

        ProfileResponseModel profileResponse = response.body();

        if (profileResponse != null) {

            // The profile is stored before the status is checked, so it is replaced even when the
            // status is false.
            profileActivity.profile = profileResponse.getData();

            if (profileResponse.getStatus()) {

                Log.d("ProfileUpdate", "onResponse: " + profileResponse.getStatus());

                // The avatar URL is the server base URL, then uploads/users/, then the stored file
                // name; the placeholder image stands in while it loads.
                Glide.with(profileActivity.getApplicationContext())
                        .load(RetrofitProvider.getServerUrl() + "uploads/users/" + profileActivity.profile.getUAvatar())
                        .placeholder(R.drawable.profileimage)
                        .into(profileActivity.pProfileImage);


                profileActivity.pTvUserName.setText(profileActivity.profile.getUUsername());

                if (profileActivity.profile.getUGender() != null && !profileActivity.profile.getUGender().equals("")) {
                    profileActivity.pTvGender.setText(profileActivity.profile.getUGender());
                } else {
                    profileActivity.pTvGender.setText("-");
                }

                // An age of "0" counts as unset, as does null, and shows "-".
                if (profileActivity.profile.getUAge() != null && !profileActivity.profile.getUAge().equals("0")) {
                    profileActivity.pTvAge.setText(profileActivity.profile.getUAge());
                } else {
                    profileActivity.pTvAge.setText("-");
                }

                if (profileActivity.profile.getUCity() != null && !profileActivity.profile.getUCity().equals("")) {
                    profileActivity.userCity.setText(profileActivity.profile.getUCity());
                } else {
                    profileActivity.userCity.setText("-");
                }

                // Add All Cep Arrray
                profileActivity.cepList.addAll(profileActivity.profile.getCep());

                // When neither social link is set the whole social block is hidden; otherwise each
                // link's own row is hidden when that link is null or empty.
                if ((profileActivity.profile.getuGoogleLink() == null || profileActivity.profile.getuGoogleLink().equals("")) && (profileActivity.profile.getuFacebookLink() == null || profileActivity.profile.getuFacebookLink().equals(""))) {
                    profileActivity.pLinearMainSocical.setVisibility(View.GONE);
                } else {
                    if (profileActivity.profile.getuGoogleLink() != null && !profileActivity.profile.getuGoogleLink().equals("")) {
                        profileActivity.pTvgoogle.setText(profileActivity.profile.getuGoogleLink());
                    } else {
                        profileActivity.pLinearGooleLink.setVisibility(View.GONE);
                    }

                    if (profileActivity.profile.getuFacebookLink() != null && !profileActivity.profile.getuFacebookLink().equals("")) {
                        profileActivity.userFacebook.setText(profileActivity.profile.getuFacebookLink());
                    } else {
                        profileActivity.pLinearFacebookLink.setVisibility(View.GONE);
                    }
                }

                // HIDE BTN CHAT
                if (!profileActivity.profile.getUId().equals(profileActivity.session.getUId())) {
                    // The chat button shows only when the profile belongs to someone other than
                    // the signed-in user.
                    profileActivity.pBtnChat.setVisibility(View.VISIBLE);

                } else {
                    profileActivity.pBtnChat.setVisibility(View.GONE);
                }

                // The adapter is refreshed after the CEP entries were appended, even if none were
                // added.
                profileActivity.cepAdapter.notifyDataSetChanged();
            } else {
                Log.d(ProfileDetailsActivity.TAG, "onResponse: " + profileResponse.getMessage());
                Toast.makeText(profileActivity, profileResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else {
            profileActivity.errorDialog.dialog.show();
        }
    }

    @Override
    public void onFailure(Call<ProfileResponseModel> call, Throwable t) {

        profileActivity.progressDialog.dismiss();

        if (t instanceof IOException) {
            // The listener gets this callback so its retry can reach both the activity and the
            // stored user id.
            RetryDialog retryDialog = new RetryDialog(profileActivity, new ProfileDetailsRetryListener(this));
            try {
                retryDialog.dialog.show();
            } catch (Exception ex) {

            }
        } else {
            profileActivity.errorDialog.dialog.show();
        }
    }
}
