/*
 * ButterKnife.bind constructs this class to assign the fragment's view fields from the inflated
 * layout. findRequiredViewAsType throws if an id is missing or the view has another type, so a
 * layout without wbPrivacy or swipeRefrefreshLayout fails at bind time.
 */
package com.belriza.metrol.activity.ui.Privacy;

import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.metrol.R;

public class PrivacyFragment_ViewBinding implements Unbinder {


    public PrivacyFragment_ViewBinding(PrivacyFragment privacyFragment, View view) {
        privacyFragment.webView = Utils.findRequiredViewAsType(view, R.id.wbPrivacy, "field 'webView'", WebView.class);
        privacyFragment.swipeRefrefreshLayout = Utils.findRequiredViewAsType(view,
                R.id.swipeRefrefreshLayout, "field 'swipeRefrefreshLayout'",
                SwipeRefreshLayout.class);

    }

    @Override
    public void unbind() {
    }
}
