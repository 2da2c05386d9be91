package com.ly.tool.ext

import android.view.View
import android.widget.TextView
import com.ly.tool.R
import com.ly.tool.activity.LoginActivity
import com.ly.tool.dialog.NotLoginTip
import com.zentenix.xsataer.activity.FeedbackActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginExtTest {
    @Test
    fun loggedOutShowsNotLoginTipThenLogin() {
        NotLoginTip.instance.cancel()
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        var ran = false
        var cancelled = false
        activity.ensureLogin({ ran = true }, { cancelled = true })
        val tip = ShadowDialog.getLatestDialog()
        assertEquals("您还未登录，请先登录账号！", tip.findViewById<TextView>(R.id.tvContent).text.toString())
        tip.findViewById<View>(R.id.tvOneButton).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(tip.isShowing)
        assertFalse(ran)
        assertTrue(cancelled)
    }
}
