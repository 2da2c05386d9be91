/*
 * Drives the reset-password screen from start to finish. It creates an account, places an order
 * through the API while still logged in to get an order number, clears the login, and then opens
 * the reset screen from the login screen's link. It checks three outcomes in order: mismatched
 * passwords are refused locally, a network failure leaves the screen open, and a successful reset
 * finishes the screen, caches the new name and password, and is accepted by a fresh server login.
 */
package com.ly.tool.activity

import com.ly.tool.constants.PayTypeEnum
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.ConfirmOrderDto
import com.ly.tool.net.common.dto.RegisterUserDto
import com.ly.tool.newAccount
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.RSAUtil
import com.zentenix.xsataer.offline
import com.zentenix.xsataer.waitUntil
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ResetPasswordsActivityTest {
    /**
     * A getter rather than a stored value, so each use asks HttpUtils for the service again.
     */
    private val api get() = HttpUtils.getService(ServiceApiKotlin::class.java)

    @Test
    fun resetsPasswordByOrderNumber() {
        newAccount("resetuser")
        // The reset form takes an order number, so an order is confirmed while the new account is
        // still logged in and its number is kept for the form.
        val orderNo = runBlocking {
            api.confirmOrder(ConfirmOrderDto("FLOW_CHART_MONTH", PayTypeEnum.ALIPAY_APP, "", "", BigDecimal("18"), "")).data.orderNo
        }
        // The reset runs logged out, so the later cache checks show that the reset itself stored
        // the user name and password.
        CacheUtils.setLoginData(null)

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.tvRePassword.performClick()
        // The reset screen is built from the intent that the login screen actually started, so any
        // extras it passes are kept.
        val intent = shadowOf(login).nextStartedActivity
        val activity = Robolectric.buildActivity(ResetPasswordsActivity::class.java, intent).setup().get()
        val b = activity.binding
        b.etOrderNumber.setText(orderNo)
        b.etPassword.setText("newpw1")
        // The two passwords differ, so the click must stop at the local check with a toast and
        // leave the screen open.
        b.etConfirmPassword.setText("newpw2")
        b.tvConfirm.performClick()
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        b.etConfirmPassword.setText("newpw1")
        // With the network unreachable, the same valid input must report a network error and still
        // not finish.
        offline {
            b.tvConfirm.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == "网络出错，请重试" }
        }
        assertFalse(activity.isFinishing)

        // Back online, the same click succeeds; waitUntil keeps idling the main looper until the
        // screen finishes.
        b.tvConfirm.performClick()
        waitUntil { activity.isFinishing }
        assertEquals("重置密码成功，登录为新设置的密码", ShadowToast.getTextOfLatestToast())
        assertEquals("resetuser", CacheUtils.getUserName())
        assertEquals("newpw1", CacheUtils.getUserPassword().password)
        // Logging in again through the API with RSA-encrypted credentials shows that the server,
        // and not only the cache, holds the new password.
        val relogin = runBlocking { api.login(RegisterUserDto(RSAUtil.encrypt("resetuser"), RSAUtil.encrypt("newpw1"))) }
        assertTrue(relogin.success())
    }
}
