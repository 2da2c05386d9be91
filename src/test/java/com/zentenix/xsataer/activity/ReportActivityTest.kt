/*
 * Steps one report screen through its checks in order: not logged in, no contact, an expired
 * login, a network failure, and then success. The form text is kept across failed attempts, and
 * the final submission is compared with what the stub server recorded.
 */
package com.zentenix.xsataer.activity

import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.ly.tool.R
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.newAccount
import com.ly.tool.util.CacheUtils
import com.zentenix.xsataer.offline
import com.zentenix.xsataer.startServer
import com.zentenix.xsataer.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {
    @Test
    fun sendsReportOnlyWhenLoggedInAndFilled() {
        val server = startServer()
        val activity = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        val b = activity.binding
        b.tvSubmit.performClick()
        val tip = ShadowDialog.getLatestDialog()
        assertEquals("您还未登录，请先登录账号！", tip.findViewById<TextView>(R.id.tvContent).text.toString())
        // The second button closes the login prompt so the test can go on with the same screen.
        tip.findViewById<View>(R.id.tvTwoButton).performClick()

        newAccount("reportuser")
        b.etContent.setText("盗用他人作品")
        b.tvSubmit.performClick()
        // Content alone is not enough; some contact method is required.
        assertEquals("请留下任意一个联系方式", ShadowToast.getTextOfLatestToast())

        // Replacing the login with an unknown token makes the server's answer come back as the
        // expired-login toast.
        CacheUtils.setLoginData(Gson().fromJson("""{"token":"expired","userName":"reportuser"}""", LoginVO::class.java))
        b.etContactInformation.setText("qq 12345")
        b.tvSubmit.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "登录已过期，请重新登录" }
        assertFalse(activity.isFinishing)
        // A failed submit leaves the contact text in place.
        assertEquals("qq 12345", b.etContactInformation.text.toString())

        // A fresh account gives a valid token for the remaining attempts.
        newAccount("reporter2")
        offline {
            b.tvSubmit.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == "网络出错，请重试" }
        }
        // After the network error the loading dialog is closed and the screen stays open.
        assertFalse(activity.isFinishing || ShadowDialog.getLatestDialog().isShowing)

        b.tvSubmit.performClick()
        waitUntil { activity.isFinishing }
        assertEquals("已提交", ShadowToast.getTextOfLatestToast())
        assertEquals("", b.etContent.text.toString())
        // The server records the contact first, then the content.
        assertArrayEquals(arrayOf("qq 12345", "盗用他人作品"), server.feedbacks().last())
    }
}
