/*
 * Ties the loading dialog to page loads in WeightFatIndexActivity's WebView: the dialog is
 * acquired when a page starts loading and dismissed when it finishes.
 */
package com.renverix.health.doctor.assitant.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renverix.health.doctor.R;
import com.renverix.health.doctor.util.LoadingDialogUtil;

public class FatIndexWebViewClient extends WebViewClient {
    final WeightFatIndexActivity activity;
    public FatIndexWebViewClient(WeightFatIndexActivity a) { activity = a; }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LoadingDialogUtil.dismiss(activity);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Shows the loading text from resources until onPageFinished dismisses it.
        LoadingDialogUtil.acquire(activity, activity.getString(R.string.loading));
    }
}
