package com.belriza.metrol.activity;

import android.content.Intent;
import android.util.Log;

import com.belriza.metrol.models.CopyResponseModel;
import com.belriza.metrol.models.ProductModel;

import app.network.RetryDialog;
import app.tools.outline.support.LogMessageBuilder;

import java.io.IOException;

import l.b_2;
import l.d_2;
import l.w;

/**
 * Handles the response to a copy-ad request. On success it opens the copied ad for editing.
 */
class CopyCallback implements d_2<CopyResponseModel> {
    final SearchAdsActivity activity;
    final int position;

    public CopyCallback(SearchAdsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void a(b_2<CopyResponseModel> call, w<CopyResponseModel> response) {
        activity.loader.dismiss();
        CopyResponseModel copyResponseModel = response.b;
        if (copyResponseModel != null) {
            if (copyResponseModel.getStatus()) {
                ProductModel product = copyResponseModel.getData();
                Intent intent = new Intent(activity.getApplicationContext(), UpdatePostActivity.class);
                intent.putExtra("edit_data", product);
                intent.putExtra("type", product.getAmType());
                intent.putExtra("isCopy", true);
                // The result for request code 106 is not delivered here, because this activity
                // finishes right after.
                activity.startActivityForResult(intent, 106);
                activity.finish();
            } else {
                // A failed status is only logged. The user is shown nothing.
                Log.w(activity.logTag, "onFailure:  Fail");
            }

        } else {
            activity.errorDialog.dialog.show();
        }
    }

    @Override
    public void a(b_2<CopyResponseModel> call, Throwable t) {
        activity.loader.dismiss();
        // A network failure offers a retry and is logged. Other failures show the error dialog.
        if (t instanceof IOException) {
            RetryDialog retryDialog = new RetryDialog(activity, new CopyRetryListener(this));
            // show() may throw once the activity is finishing, so that case is ignored.
            try {
                retryDialog.dialog.show();
            } catch (Exception ignored) {


            }
            Log.w(activity.logTag, LogMessageBuilder.newBuilder("onFailure: ").append(t.getMessage()).toString());
        } else {
            activity.errorDialog.dialog.show();
        }

    }
}
