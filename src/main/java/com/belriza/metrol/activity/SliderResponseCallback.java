/*
 * Handles the slider reply that starts MainActivity's flow. Each returned media item becomes a
 * SliderModel saved by its own SaveSliderTask. The server's flags then decide the next step: a
 * maintenance dialog, a forced or optional update dialog, or loadCategories. A network failure
 * offers a retry of loadSliders, and other failures show the error dialog.
 */
package com.belriza.metrol.activity;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.belriza.metrol.models.MediaModel;
import com.belriza.metrol.models.SliderModel;
import com.belriza.metrol.models.SliderModelResponseModel;

import app.network.MaintenanceDialog;
import app.network.RetryDialog;
import app.network.UpdateDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SliderResponseCallback implements Callback<SliderModelResponseModel> {

    public final MainActivity activity;

    public SliderResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<SliderModelResponseModel> call, @NonNull Response<SliderModelResponseModel> response) {

        SliderModelResponseModel responseModel = response.body();

        if (responseModel != null) {
            if (responseModel.getStatus()) {

                if (responseModel.getData().size() > 0) {

                    // activity.new is needed because SaveSliderTask is an inner class of
                    // MainActivity; each task is queued behind the delete tasks from initialize.
                    for (MediaModel media : responseModel.getData()) {
                        SliderModel slider = new SliderModel(media.getMId(),
                                media.getMRelatedId(), media.getMRelatedType(),
                                media.getMMediaUrl(), media.getMMediaName(),
                                media.getMStatus(), media.getMOrder());
                        Log.w(MainActivity.TAG,"onResponse: "+slider.getMediaUrl());
                        activity.new SaveSliderTask(slider).execute();
                    }

                    // The maintenance, update and category steps are all inside the non-empty
                    // branch, so an empty slider list only shows the toast below.
                    try {

                        // Maintenance is checked before the version, so an active maintenance mode
                        // shows its dialog even when an update exists.
                        if (responseModel.getAppMaintenanceMode().equals("active")) {
                            MaintenanceDialog dialog = new MaintenanceDialog(activity, new MaintenanceListener(SliderResponseCallback.this));
                            dialog.dialog.show();
                        } else if (Integer.parseInt(responseModel.getAppVersion()) > activity.getVersionCode()) {
                            // Forced when appUpdate is "active": that dialog gets true and a
                            // listener whose later action does nothing; otherwise later loads
                            // categories.
                            if (responseModel.getAppUpdate().equals("active")) {
                                UpdateDialog dialog = new UpdateDialog(activity, new ForcedUpdateListener(SliderResponseCallback.this), true);
                                dialog.dialog.show();
                            } else {
                                UpdateDialog dialog = new UpdateDialog(activity, new OptionalUpdateListener(SliderResponseCallback.this),  false);
                                dialog.dialog.show();
                            }

                        } else {
                            activity.loadCategories();
                        }
                    } catch (NumberFormatException e) {
                    }

                }
                else {
                    Toast.makeText(activity, "No Data", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                Log.d(MainActivity.TAG,"onResponse: Status False");
            }
        }
        else {
            activity.errorDialog.dialog.show();
        }

    }

    @Override
    public void onFailure(@NonNull Call<SliderModelResponseModel> call, @NonNull Throwable t) {

        MainActivity activity = SliderResponseCallback.this.activity;
        if (activity == null) {
            return;
        }

        // A network failure offers a retry through SliderRetryListener; cancel closes the
        // activity.
        if (t instanceof IOException) {
            RetryDialog dialog = new RetryDialog(activity, new SliderRetryListener(SliderResponseCallback.this));
            try {
                dialog.dialog.show();
            } catch (Exception e) {
                // do nothing.
            }
        }
        else {
            activity.errorDialog.dialog.show();
        }
    }
}
