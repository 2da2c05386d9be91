/*
 * Hosts a titled in-app browser built with AgentWeb and keeps one page element hidden while pages
 * load. startIntent passes the title and address as extras. init reads them, attaches the web view
 * to the layout with an error page and the two clients below, and loads the address. The first
 * page start begins a self-repeating 50 ms handler loop that injects script to hide the element,
 * and the loop runs until onDestroy clears the handler. Back presses from the title bar or the
 * back key walk the web history before leaving the screen.
 */
package com.zentenix.xsataer.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.zentenix.xsataer.R
import com.zentenix.xsataer.base.BaseAdActivity
import com.zentenix.xsataer.databinding.ActivityWebBinding
import com.ly.tool.constants.Constant

class WebActivity : BaseAdActivity<ActivityWebBinding>() {
    private var mAgentWeb: AgentWeb? = null
    private var mWebView: WebView? = null
    private val EVENT_HIDE_LOGO = 1
    private var url: String = ""

    companion object {
        fun startIntent(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(Constant.EXTRA_TITLE, title)
            intent.putExtra(Constant.EXTRA_DATA, url)
            context.startActivity(intent)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing extra becomes the text "null" through toString, and that text is what gets
        // loaded.
        url = intent.getStringExtra(Constant.EXTRA_DATA).toString()
        intent.getStringExtra(Constant.EXTRA_TITLE)?.let { setTitleCenter(it) }
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.llWebView,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator(-1, 2)
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
            .setWebViewClient(mWebViewClient)
            .setWebChromeClient(mWebChromeClient)
            .createAgentWeb()
            .ready()
            .go(url)

    }

    override fun createObserver() {
    }

    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                request.url.toString()
            } else {
                request.toString()
            }
            // Returning true stops the WebView from loading the link, so only http and https links
            // load in place and other schemes are not followed.
            return !(url.startsWith("http:") || url.startsWith("https:"))
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The hasMessages check stops a later page start from starting a second loop beside
            // the one already queued.
            if (!mHandler.hasMessages(EVENT_HIDE_LOGO)) {
                hideLogo()
                mHandler.sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50)
            }
        }
    }

    /**
     * Each message hides the element again and queues the next one 50 ms later, so the loop never
     * ends by itself.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            hideLogo()
            sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50)
        }
    }


    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onShowCustomView(
            view: View,
            callback: CustomViewCallback,
        ) {
            // The ad area is hidden while a full-screen custom view is shown and is restored when
            // that view closes.
            binding.adLayout.setVisibility(View.GONE)
            super.onShowCustomView(view, callback)
        }

        override fun onHideCustomView() {
            binding.adLayout.setVisibility(View.VISIBLE)
            super.onHideCustomView()
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
        }
    }


    /**
     * Caches the web view on first use and depends on init having already created mAgentWeb.
     */
    private fun getWebView(): WebView? {
        if (mWebView == null) {
            mWebView = mAgentWeb!!.webCreator.webView
        }
        return mWebView
    }

    fun goBack() {
        // Steps back in the page history when possible, and otherwise falls through to
        // onBackPressed.
        if (getWebView() != null && getWebView()!!.canGoBack()) {
            getWebView()!!.goBack()
        } else {
            onBackPressed()
        }
    }

    override fun setTitleReturnClick() {
        goBack()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * 隐藏页面中第一个 constellation-more 元素
     */
    private fun hideLogo() {
        // The first load only defines the script function and the second load calls it; it hides
        // just the first matching element.
        mAgentWeb!!.webCreator.webView.loadUrl(
            "javascript:function hideLogo() {" +
                    "var adDiv = document.getElementsByClassName('constellation-more');" +
                    "adDiv[0].style.display='none'" +
                    "}"
        )

        mAgentWeb!!.urlLoader.loadUrl("javascript:hideLogo()")
    }

    /**
     * 销毁WebView
     */
    override fun onDestroy() {
        if (getWebView() != null) {
            getWebView()!!.destroy()
        }
        mAgentWeb!!.webLifeCycle.onDestroy()
        // Clearing the handler stops the repeating hide loop, which would otherwise keep calling
        // into the destroyed view.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()

    }


}
