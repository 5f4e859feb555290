/*
 * Handles the result of a save. A true status opens ProfileSucessActivity, closes the CEP screen
 * and shows a toast. A false status is only logged, so the user stays on the screen. A null body
 * or a non-network failure shows the error dialog. A network failure offers a retry that resends
 * the same id lists.
 */
package com.belriza.metrol.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.belriza.metrol.models.StatusModel;

import app.network.RetryDialog;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveResponseCallback implements Callback<StatusModel> {
    public final CEPListActivity activity;
    /**
     * The add and remove ids, kept with the category id so that SaveRetryListener can repeat the
     * exact request.
     */
    public final ArrayList checkedIds;
    public final ArrayList uncheckedIds;
    public final String catId;
    public SaveResponseCallback(CEPListActivity activity, ArrayList checkedIds, ArrayList uncheckedIds, String catId) {
        this.activity = activity;
        this.checkedIds = checkedIds;
        this.uncheckedIds = uncheckedIds;
        this.catId = catId;
    }

    @Override
    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
        // The progress dialog is dismissed first on both the response and the failure path.
        activity.loader.dismiss();

        StatusModel status = response.body();
        if (status != null) {
            if (status.getStatus()) {

                Intent intent = new Intent(activity, ProfileSucessActivity.class);
                activity.startActivity(intent);

                activity.finish();
                Toast.makeText(activity, "Saved Successfully", Toast.LENGTH_SHORT).show();
            } else {
                // The server's message is only logged; nothing is shown to the user.
                Log.d("Cep Response", new StringBuilder("onResponse: ").append(status.getMessage()).toString());
            }
        } else {
            activity.errorHelper.dialog.show();
        }
    }

    @Override
    public void onFailure(Call<StatusModel> call, Throwable t) {
        activity.loader.dismiss();

        if (t instanceof IOException) {
            RetryDialog retry = new RetryDialog(activity, new SaveRetryListener(this));
            try {
                retry.dialog.show();
            } catch (Exception ignored) {

            }
        } else {
            this.activity.errorHelper.dialog.show();
        }
    }
}
