/*
 * Checks the settings page while logged out, that each row and button starts the expected screen,
 * and that the page updates when login and payment events are posted. It opens MainActivity's
 * second menu tab and reads state straight from the fragment's binding.
 */
package com.zentenix.xsataer.fragment

import android.view.View
import com.google.gson.Gson
import com.ly.tool.activity.LoginActivity
import com.ly.tool.activity.PayActivity
import com.ly.tool.activity.ProtocolActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.util.CacheUtils
import com.zentenix.xsataer.activity.AboutActivity
import com.zentenix.xsataer.activity.FeedbackActivity
import com.zentenix.xsataer.activity.FilingActivity
import com.zentenix.xsataer.activity.MainActivity
import com.zentenix.xsataer.activity.ReportActivity
import com.zentenix.xsataer.activity.ShareActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {

    @Test
    fun showsLoginStateOpensEachRowAndRefreshesOnEvents() {
        CacheUtils.setConfigs(mapOf("FREE_TRIALS" to "0"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.llMenu2.performClick()
        ShadowLooper.idleMainLooper()
        val setting = activity.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
        val b = setting.binding
        assertEquals("您还未登录", b.tvUsername.text.toString())
        assertEquals(View.VISIBLE, b.tvLoginButton.visibility)
        assertEquals(View.VISIBLE, b.llPay.visibility)
        // Logged out, the login button and pay row are visible and the exit row is invisible.
        assertEquals(View.INVISIBLE, b.llExit.visibility)

        // Each pair is a row and the activity its tap should start. Rows 5, 6, 8 and 9 all open
        // ProtocolActivity, so the loop checks only the target class, not which page it shows.
        val rows = listOf(
            b.tvLoginButton to LoginActivity::class.java, b.ivPayVip to PayActivity::class.java,
            b.llSetting1 to FeedbackActivity::class.java, b.llSetting2 to ReportActivity::class.java,
            b.llSetting3 to ShareActivity::class.java, b.llSetting4 to FilingActivity::class.java,
            b.llSetting5 to ProtocolActivity::class.java, b.llSetting6 to ProtocolActivity::class.java,
            b.llSetting7 to AboutActivity::class.java, b.llSetting8 to ProtocolActivity::class.java,
            b.llSetting9 to ProtocolActivity::class.java)
        for ((row, screen) in rows) {
            row.performClick()
            // nextStartedActivity removes the intent it returns, so each pass reads the start made
            // by its own click.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }

        // Login state is written to the cache directly, with no network. The page picks it up only
        // after LoginSucceedEvent is posted and the looper is drained.
        CacheUtils.setLoginData(Gson().fromJson("""{"token":"t1","userName":"u100"}""", LoginVO::class.java))
        CacheUtils.setUserNamePassword("u100", "secret1", false)
        EventBus.getDefault().post(LoginSucceedEvent())
        ShadowLooper.idleMainLooper()
        assertEquals("ID：u100", b.tvUsername.text.toString())
        assertEquals(View.GONE, b.tvLoginButton.visibility)
        assertEquals(View.VISIBLE, b.llExit.visibility)
        assertEquals(View.GONE, b.tvLoginStatus.visibility)

        // With an entry in userFeatures, the page after PaySucceedEventBus shows tvLoginStatus and
        // hides the pay row.
        CacheUtils.setLoginData(Gson().fromJson(
            """{"token":"t1","userName":"u100","userFeatures":[{"feature":"FlOW_CHART"}]}""", LoginVO::class.java))
        EventBus.getDefault().post(PaySucceedEventBus())
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, b.tvLoginStatus.visibility)
        assertEquals(View.GONE, b.llPay.visibility)
    }
}
