// Stand-in for com.just.agentweb.WebViewClient (AgentWeb library): shows the progress bar and the main-frame error page.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    WebCreator webCreator;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webCreator.showError(false);
        // The bar jumps to a fixed 10% here and is hidden at finish, unlike AgentWeb, whose
        // indicator follows the progress the page reports.
        webCreator.showProgress(10);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webCreator.showProgress(100);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            webCreator.showError(true);
        }
    }
}
