// Stand-in for com.just.agentweb.IUrlLoader (AgentWeb library): loads a URL into the WebView.
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);
}
