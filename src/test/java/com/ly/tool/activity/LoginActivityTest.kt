/*
 * Robolectric tests of LoginActivity against the test server. The first test registers an account
 * without logging in. It then checks that login is refused until the agreement box is ticked, and
 * that a wrong password leaves the user logged out. It also checks that the right password
 * finishes the activity, posts one LoginSucceedEvent and caches the login. The second test feeds
 * bad names and passwords and checks that each gets its own toast.
 */
package com.ly.tool.activity

import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.newAccount
import com.ly.tool.util.CacheUtils
import com.zentenix.xsataer.waitUntil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * Counts the LoginSucceedEvent posts made while this test is registered on the default
     * EventBus.
     */
    private var events = 0

    @Subscribe
    fun onLogin(event: LoginSucceedEvent) {
        events++
    }

    @Test
    fun validatesThenLogsInThroughServer() {
        newAccount("loginuser", login = false)
        EventBus.getDefault().register(this)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = activity.binding
        b.etUsername.setText("loginuser")
        b.etPassword.setText("abc123")
        b.tvLogin.performClick()
        assertEquals("请先勾选同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())

        b.cbProtocol.isChecked = true
        b.etPassword.setText("abc124")
        b.tvLogin.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "用户名或密码错误" }
        assertFalse(activity.isFinishing || CacheUtils.isLogin())

        b.etPassword.setText("abc123")
        b.tvLogin.performClick()
        waitUntil { activity.isFinishing }
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast())
        // Exactly one, because the failed attempt posted none.
        assertEquals(1, events)
        assertTrue(CacheUtils.isLogin())
        assertEquals("loginuser", CacheUtils.getLoginData().userName)
        // The default bus outlives the test, so this instance is unregistered.
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun refusesBadNameOrPasswordBeforeAnyRequest() {
        val b = Robolectric.buildActivity(LoginActivity::class.java).setup().get().binding
        b.cbProtocol.isChecked = true
        // Names shorter than 3 or longer than 11 characters, passwords outside 6 to 16 characters,
        // and passwords with a symbol or a full-width comma each give their own toast.
        for ((name, password, message) in listOf(
            Triple("ab", "abc123", "请输入3-11位的用户名"), Triple("abcdefghijkl", "abc123", "请输入3-11位的用户名"),
            Triple("abc", "abc12", "请输入6-16位的密码"), Triple("abc", "a".repeat(17), "请输入6-16位的密码"),
            Triple("abc", "abc12!", "密码只能输入字母和数字"), Triple("abc", "abc12，", "密码只能输入字母和数字"))) {
            b.etUsername.setText(name)
            b.etPassword.setText(password)
            b.tvLogin.performClick()
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        assertFalse(CacheUtils.isLogin())
    }
}
