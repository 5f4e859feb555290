/*
 * ButterKnife.bind calls this constructor to assign the fragment's WebView and SwipeRefreshLayout
 * from the inflated view. Each lookup throws if wbAboutus or swipeRefrefreshLayout is missing from
 * the layout or has another type.
 */
package com.belriza.metrol.activity.ui.aboutus;

import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriza.metrol.R;

public class AboutUsFragment_ViewBinding implements Unbinder {

    public AboutUsFragment_ViewBinding(AboutUsFragment aboutUsFragment, View view) {

        aboutUsFragment.webView = Utils.findRequiredViewAsType(view, R.id.wbAboutus, "field 'webView'", WebView.class);
        aboutUsFragment.swipeRefrefreshLayout = Utils.findRequiredViewAsType(view,
                R.id.swipeRefrefreshLayout, "field 'swipeRefrefreshLayout'",
                SwipeRefreshLayout.class);

    }

    @Override
    public void unbind() {
    }
}
