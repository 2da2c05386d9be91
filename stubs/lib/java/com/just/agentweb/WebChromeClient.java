// Stand-in for com.just.agentweb.WebChromeClient (AgentWeb library): moves the progress bar.
package com.just.agentweb;

import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {
    WebCreator webCreator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        webCreator.showProgress(newProgress);
    }
}
