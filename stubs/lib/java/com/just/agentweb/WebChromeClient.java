// Stand-in for com.just.agentweb.WebChromeClient (AgentWeb library): the page's chrome client.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
