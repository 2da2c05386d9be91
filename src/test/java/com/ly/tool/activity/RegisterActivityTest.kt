/*
 * Robolectric test of registration reached from LoginActivity's register link, which here opens
 * RegisterActivity. A mismatched confirmation password is refused, with no login. A matching one
 * shows a progress dialog while the request runs, then registers and logs in. The activity then
 * finishes with RESULT_OK and caches the user name.
 */
package com.ly.tool.activity

import android.app.Activity
import android.app.ProgressDialog
import com.ly.tool.util.CacheUtils
import com.zentenix.xsataer.startServer
import com.zentenix.xsataer.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    @Test
    fun registersThenLogsIn() {
        startServer()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.tvRegister.performClick()
        // The intent that LoginActivity started is reused to build RegisterActivity.
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup()
        val activity = controller.get()
        val b = activity.binding
        b.etUsername.setText("reguser")
        b.etPassword.setText("abc123")
        b.etConfirmPassword.setText("abc321")
        b.cbProtocol.isChecked = true
        b.tvRegister.performClick()
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast())
        assertFalse(CacheUtils.isLogin())

        b.etConfirmPassword.setText("abc123")
        b.tvRegister.performClick()
        // The progress dialog shows as soon as the request starts and is gone once the activity
        // finishes.
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(progress.isShowing)
        waitUntil { activity.isFinishing }
        assertFalse(progress.isShowing)
        assertEquals("注册并登录成功！", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(CacheUtils.isLogin())
        assertEquals("reguser", CacheUtils.getUserName())
    }
}
