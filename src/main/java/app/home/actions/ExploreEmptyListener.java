/*
 * Error-dialog listener for the explore fragment; it keeps nothing and ignores closing.
 */
package app.home.actions;

import com.belriza.metrol.fragment.ExploreFragment;

import app.network.ErrorDialog;

public class ExploreEmptyListener implements ErrorDialog.ErrorListener {

    public ExploreEmptyListener(ExploreFragment fragment) {
    }

    @Override
    public void onClose() {
    }
}
