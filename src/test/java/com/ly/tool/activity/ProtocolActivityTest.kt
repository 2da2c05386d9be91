/*
 * Opens ProtocolActivity with each EXTRA_TYPE and checks the title and the page its web view
 * loads. The user agreement is a bundled asset page with JavaScript on and a bridge named
 * DuanZiObject. That bridge hands the page the app name and the COMPANY_NAME and KEFU_QQ manifest
 * meta-data. Every other type loads an https page whose query carries the app name.
 */
package com.ly.tool.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import com.ly.tool.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProtocolActivityTest {
    /**
     * Each call builds a fresh activity, with the type passed as the EXTRA_TYPE extra.
     */
    private fun open(type: Int): ProtocolActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProtocolActivity::class.java).putExtra("EXTRA_TYPE", type)
        return Robolectric.buildActivity(ProtocolActivity::class.java, intent).setup().get()
    }

    private fun ProtocolActivity.titleText() = findViewById<TextView>(R.id.tvTitleCenter).text.toString()

    @Test
    fun userAgreementIsLocalPageFedByBridge() {
        val activity = open(ProtocolActivity.USER_AGREEMENT)
        val web = shadowOf(activity.binding.webView)
        assertEquals("用户协议", activity.titleText())
        assertEquals("file:///android_asset/user_agreement.html", web.lastLoadedUrl)
        assertTrue(activity.binding.webView.settings.javaScriptEnabled)

        val meta = activity.packageManager.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA).metaData
        val bridge = web.getJavascriptInterface("DuanZiObject") as ProtocolActivity.JsInterface
        assertEquals(activity.getString(R.string.app_name), bridge.appName)
        assertEquals(meta.getString("COMPANY_NAME"), bridge.companyName)
        // KEFU_QQ is read with get and toString, so a numeric meta-data value still compares as
        // text.
        assertEquals(meta.get("KEFU_QQ").toString(), bridge.keFuQQ)
    }

    @Test
    fun otherTypesLoadRemotePagesWithAppFacts() {
        // Maps each type to its title and page file; each page's address must carry the app name
        // as n, followed by gs.
        val pages = mapOf(
            ProtocolActivity.PROTOCOL to ("隐私政策" to "flowchart.html"),
            ProtocolActivity.VIP_AGREEMENT to ("会员服务协议" to "vip_agreement.html"),
            ProtocolActivity.SDK_SHARE_AGREEMENT to ("第三方SDK共享清单" to "flowchart_other_sdk.html"),
            ProtocolActivity.INFO_AGREEMENT to ("个人信息收集清单" to "flowchart_personal.html"))
        for ((type, page) in pages) {
            val activity = open(type)
            assertEquals(page.first, activity.titleText())
            val url = shadowOf(activity.binding.webView).lastLoadedUrl
            assertTrue(url, url.startsWith("https://privacy.example/${page.second}?n=${activity.getString(R.string.app_name)}&gs="))
        }
    }
}
