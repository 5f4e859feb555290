package app.client.core.network;

import android.content.Context;

import app.network.ProgressDialog;

/**
 * The same progress dialog under the name CEPFragment uses.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
