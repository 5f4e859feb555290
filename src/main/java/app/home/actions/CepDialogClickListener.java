/*
 * Dialog button listener for the CEP fragment that dismisses the dialog whichever button is
 * pressed; the fragment is not kept.
 */
package app.home.actions;

import android.content.DialogInterface;

import com.belriza.metrol.fragment.CEPFragment;

public class CepDialogClickListener implements DialogInterface.OnClickListener {

    public CepDialogClickListener(CEPFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
