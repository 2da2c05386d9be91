/*
 * Shows one of five agreement documents in a WebView, picked by an int type code that startIntent
 * puts under Constant.EXTRA_TYPE and init reads back. Before loading anything, init registers a
 * JsInterface object under the name "DuanZiObject" carrying the app name, company name and
 * customer-service QQ, and turns on JavaScript and web storage. It then sets the title and loads
 * either a bundled asset or a remote page whose query string carries the same three values. The QQ
 * given to the script object comes from CacheUtils.getConfig, while the URLs read KEFU_QQ straight
 * from metadata.
 */
package com.ly.tool.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import com.jaeger.library.StatusBarUtil
import com.ly.tool.base.BaseActivity
import com.ly.tool.constants.Constant
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.databinding.ActivityProtocolBinding
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil

class ProtocolActivity :BaseActivity<ActivityProtocolBinding>() {
    companion object{

        /**
         * Type codes 1 to 5 select a branch in init's when; USER_AGREEMENT is also the fallback
         * when no extra is present.
         */
        const val USER_AGREEMENT = 1
        //隐私协议
        const val PROTOCOL = 2
        //会员服务协议
        const val VIP_AGREEMENT = 3
        //SDK共用清单
        const val SDK_SHARE_AGREEMENT =4
        /**
         * 个人信息收集清单
         */
        const val INFO_AGREEMENT = 5

        /**
         * The type is passed under Constant.EXTRA_TYPE, the key that init reads.
         */
        fun startIntent(context: Context, type: Int) {
            val intent = Intent(context, ProtocolActivity::class.java)
            intent.putExtra(Constant.EXTRA_TYPE, type)
            context.startActivity(intent)
        }
    }
    /**
     * Holds the selected document code; it is overwritten from the launch intent in init.
     */
    private var type = USER_AGREEMENT
    override fun init(savedInstanceState: Bundle?) {

        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setLightMode(this)

        // A missing extra gives USER_AGREEMENT; a code such as 9 matches no branch, so no title is
        // set and no page is loaded.
        type = intent.getIntExtra(Constant.EXTRA_TYPE, USER_AGREEMENT)

        // Registered before any loadUrl so page scripts can read the values through the annotated
        // getters, e.g. DuanZiObject.getAppName() or DuanZiObject.getKeFuQQ().
        binding.webView.addJavascriptInterface(
            JsInterface(PublicUtil.getAppName(), PublicUtil.metadata("COMPANY_NAME"),CacheUtils.getConfig(
                SysConfigEnum.KEFU_QQ.keyName,PublicUtil.metadata("KEFU_QQ") )), "DuanZiObject")
        val settings = binding.webView.settings
        // JavaScript must be on for both the page scripts and the injected interface.
        settings.javaScriptEnabled = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.loadWithOverviewMode = true
        settings.databaseEnabled = true
        settings.setGeolocationEnabled(true)
        settings.domStorageEnabled = true

        // Only USER_AGREEMENT loads a local asset; every other branch builds a remote URL with n =
        // app name, gs = COMPANY_NAME and qq = KEFU_QQ.
        when (type) {
            USER_AGREEMENT -> {
                setTitleCenter("用户协议")
                binding.webView.loadUrl("file:///android_asset/user_agreement.html")
            }
            PROTOCOL -> {
                setTitleCenter("隐私政策")
                binding.webView.loadUrl("https://privacy.example/flowchart.html?n=${PublicUtil.getAppName()}&gs=${PublicUtil.metadata("COMPANY_NAME")}&qq=${PublicUtil.metadata("KEFU_QQ")}")
            }
            VIP_AGREEMENT -> {
                setTitleCenter("会员服务协议")
                binding.webView.loadUrl("https://privacy.example/vip_agreement.html?n=${PublicUtil.getAppName()}&gs=${PublicUtil.metadata("COMPANY_NAME")}&qq=${PublicUtil.metadata("KEFU_QQ")}")
            }
            SDK_SHARE_AGREEMENT -> {
                setTitleCenter("第三方SDK共享清单")
                binding.webView.loadUrl("https://privacy.example/flowchart_other_sdk.html?n=${PublicUtil.getAppName()}&gs=${PublicUtil.metadata("COMPANY_NAME")}&qq=${PublicUtil.metadata("KEFU_QQ")}")
            }
            INFO_AGREEMENT -> {
                setTitleCenter("个人信息收集清单")
                binding.webView.loadUrl("https://privacy.example/flowchart_personal.html?n=${PublicUtil.getAppName()}&gs=${PublicUtil.metadata("COMPANY_NAME")}&qq=${PublicUtil.metadata("KEFU_QQ")}")
            }
        }
    }

    /**
     * Left empty because this screen observes no data.
     */
    override fun createObserver() {

    }


    /**
     * Values are fixed at construction; qq is a plain constructor parameter stored in keFuQQ so
     * that it gets the script-visible getter.
     */
    class JsInterface(@get:JavascriptInterface var appName: String , @get:JavascriptInterface val companyName: String, qq: String) {
        @get:JavascriptInterface
        val keFuQQ: String = qq
    }
}
