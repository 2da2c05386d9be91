// Stand-in for com.just.agentweb.AgentWeb (AgentWeb library): a WebView with a progress bar put into a parent.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;

public class AgentWeb {
    private final WebCreator webCreator;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(WebCreator webCreator) {
        this.webCreator = webCreator;
        this.webLifeCycle = new WebLifeCycle(webCreator);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public IUrlLoader getUrlLoader() {
        return url -> webCreator.getWebView().loadUrl(url);
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(new WebCreator(activity, parent, layoutParams));
        }
    }

    public static class IndicatorBuilder {
        private final WebCreator webCreator;

        IndicatorBuilder(WebCreator webCreator) {
            this.webCreator = webCreator;
        }

        /** color -1 keeps the default colour. */
        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            webCreator.setIndicator(color, heightDp);
            return new CommonBuilder(webCreator);
        }
    }

    public static class CommonBuilder {
        private final WebCreator webCreator;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;

        CommonBuilder(WebCreator webCreator) {
            this.webCreator = webCreator;
        }

        /** clickId -1: the error page has no reload button. */
        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            // clickId is ignored in this stub, unlike AgentWeb, which reloads the page when that
            // view is clicked.
            webCreator.errorLayout = layoutRes;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            // This stub has no WebViewClient of its own and needs setWebViewClient called first,
            // unlike AgentWeb, which supplies a default client when none is set.
            webViewClient.webCreator = webCreator;
            webCreator.getWebView().setWebViewClient(webViewClient);
            webCreator.getWebView().setWebChromeClient(webChromeClient);
            return new PreAgentWeb(new AgentWeb(webCreator));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            agentWeb.webCreator.getWebView().getSettings().setJavaScriptEnabled(true);
            agentWeb.webCreator.getWebView().getSettings().setDomStorageEnabled(true);
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.getUrlLoader().loadUrl(url);
            return agentWeb;
        }
    }
}
