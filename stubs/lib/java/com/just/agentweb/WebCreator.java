// Stand-in for com.just.agentweb.WebCreator (AgentWeb library): builds the frame with the WebView, progress bar and error page.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class WebCreator {
    final FrameLayout frame;
    private final WebView webView;
    private final View indicator;
    int errorLayout = -1;
    private View errorView;

    WebCreator(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        indicator = new View(activity);
        indicator.setPivotX(0);
        indicator.setVisibility(View.GONE);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        parent.addView(frame, layoutParams);
    }

    void setIndicator(int color, int heightDp) {
        indicator.setBackgroundColor(color == -1 ? Color.parseColor("#1AAD19") : color);
        int height = Math.round(heightDp * frame.getResources().getDisplayMetrics().density);
        frame.addView(indicator, new FrameLayout.LayoutParams(-1, height));
    }

    public WebView getWebView() {
        return webView;
    }

    void showProgress(int progress) {
        indicator.setScaleX(progress / 100f);
        indicator.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }

    void showError(boolean show) {
        // Without a layout from setMainFrameErrorView, this stub shows no error page, unlike
        // AgentWeb, which falls back to a built-in one.
        if (show && errorView == null && errorLayout != -1) {
            errorView = LayoutInflater.from(frame.getContext()).inflate(errorLayout, frame, false);
            errorView.setClickable(true);
            frame.addView(errorView);
        }
        if (errorView != null) {
            errorView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
