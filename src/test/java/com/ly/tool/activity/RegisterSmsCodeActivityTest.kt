/*
 * Robolectric test of registration by SMS code. Setting NEED_SMS_VERIFICATION_CODE to true makes
 * LoginActivity's register link open RegisterSmsCodeActivity. The test then requests a code and
 * checks that the send button counts down from 60 S while unclickable, then recovers after 61
 * seconds of idle main looper. It checks that registration is refused without a code. Finally it
 * registers with the code read back from the server and ends logged in as the phone number.
 */
package com.ly.tool.activity

import com.ly.tool.util.CacheUtils
import com.zentenix.xsataer.startServer
import com.zentenix.xsataer.waitUntil
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegisterSmsCodeActivityTest {
    @Test
    fun sendsCodeCountsDownRegistersByCodeAndLogsIn() {
        val server = startServer()
        CacheUtils.setConfigs(mapOf("NEED_SMS_VERIFICATION_CODE" to "true"))
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.tvRegister.performClick()
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(RegisterSmsCodeActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(RegisterSmsCodeActivity::class.java, intent).setup().get()
        val b = activity.binding
        val phone = "13800001111"
        b.etUsername.setText(phone)
        b.tvSmsCode.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        assertEquals("60 S", b.tvSmsCode.text.toString())
        assertFalse(b.tvSmsCode.isClickable)
        // Advancing the main looper by 61 seconds runs the whole countdown at once, one second
        // past its 60.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertEquals("获取验证码", b.tvSmsCode.text.toString())
        assertTrue(b.tvSmsCode.isClickable)

        b.etPassword.setText("abc123")
        b.etConfirmPassword.setText("abc123")
        b.cbProtocol.isChecked = true
        b.tvRegister.performClick()
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())

        // lastSmsCode reads back the code the test server recorded for this phone.
        b.etSmsCode.setText(server.lastSmsCode(phone))
        b.tvRegister.performClick()
        waitUntil { activity.isFinishing }
        assertEquals("注册并登录成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(CacheUtils.isLogin())
        assertEquals(phone, CacheUtils.getLoginData().userName)
    }
}
