/*
 * Checks the shared error handling of view-model requests through two screens: a transport failure
 * during registration, and a stale token during payment that the test expects the server to answer
 * with code 900. A shared backend is started before each test. The register helper fills the
 * registration form with a matching password and an accepted protocol, submits it, and returns the
 * activity for later checks.
 */
package com.ly.tool.base

import com.google.gson.Gson
import com.ly.tool.activity.LoginActivity
import com.ly.tool.activity.PayActivity
import com.ly.tool.activity.RegisterActivity
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.util.CacheUtils
import com.zentenix.xsataer.offline
import com.zentenix.xsataer.startServer
import com.zentenix.xsataer.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    @Before
    fun server() {
        startServer()
    }

    /**
     * Every field is valid, so only the request itself can fail.
     */
    private fun register(name: String) = Robolectric.buildActivity(RegisterActivity::class.java).setup().get().apply {
        binding.etUsername.setText(name)
        binding.etPassword.setText("abc123")
        binding.etConfirmPassword.setText("abc123")
        binding.cbProtocol.isChecked = true
        binding.tvRegister.performClick()
    }

    @Test
    fun thrownErrorIsToastedAsConnectionError() {
        // Offline, the failed request must toast the connection message, close the loading dialog
        // and keep the screen open.
        offline {
            val activity = register("te123")
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("网络出错，请重试", ShadowToast.getTextOfLatestToast())
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertFalse(activity.isFinishing)
        }
    }

    @Test
    fun code900LogsOutAndOpensLogin() {
        // A login holding only a stale token makes the next authenticated request fail with the
        // expired-login response.
        CacheUtils.setLoginData(Gson().fromJson("""{"token":"stale"}""", LoginVO::class.java))
        val activity = Robolectric.buildActivity(PayActivity::class.java).setup().get()
        // The product list must load before a payment choice can be clicked.
        waitUntil { activity.binding.recycler.adapter!!.itemCount > 0 }
        activity.binding.checkbox.isChecked = true
        activity.binding.llAliPay.performClick()
        // Waiting for the cache to report logged out shows that the login was cleared before
        // LoginActivity was started.
        waitUntil { !CacheUtils.isLogin() }
        assertEquals("登录信息过期，请重新登录！", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
