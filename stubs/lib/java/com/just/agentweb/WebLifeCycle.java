// Stand-in for com.just.agentweb.WebLifeCycle (AgentWeb library): takes the WebView off the page.
package com.just.agentweb;

import android.view.ViewGroup;

public class WebLifeCycle {
    private final WebCreator webCreator;

    WebLifeCycle(WebCreator webCreator) {
        this.webCreator = webCreator;
    }

    public void onDestroy() {
        // This stub only takes the frame off its parent. AgentWeb's onDestroy also destroys the
        // WebView.
        ViewGroup frame = webCreator.frame;
        if (frame.getParent() instanceof ViewGroup) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
    }
}
