/*
 * Runs LoginViewModel's login paths in order against the shared backend, each step depending on
 * the account state the step before left behind. Device auto-login uses the device id as the user
 * name and caches the token, and a repeat auto-login returns a new token. Register-login refuses a
 * name that is taken and registers a new one, after which auto-login returns that name. An offline
 * login ends with code -1.
 */
package com.ly.tool.viewmodel

import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import com.ly.tool.activity.RegisterSmsCodeActivity
import com.ly.tool.util.CacheUtils
import com.zentenix.xsataer.offline
import com.zentenix.xsataer.startServer
import com.zentenix.xsataer.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    @Test
    fun autoLoginRegistersTheDeviceThenRegisterLoginAddsANewName() {
        startServer()
        val activity = Robolectric.buildActivity(RegisterSmsCodeActivity::class.java).setup().get()
        // The device id is set before the first auto-login, which uses it as the user name.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "device0017")
        // Scoped to the activity, whose finishing later marks a successful register-login.
        val viewModel = ViewModelProvider(activity)[LoginViewModel::class.java]

        viewModel.autoLoginLaunch()
        waitUntil { viewModel.loginAutoLiveData.value != null }
        val first = viewModel.loginAutoLiveData.value!!
        assertTrue(first.success() && CacheUtils.isLogin())
        assertEquals("device0017", CacheUtils.getUserName())
        assertEquals(first.getData().token, CacheUtils.getLoginData().token)

        viewModel.autoLoginLaunch()
        // An identity check: a new response object means the second call has delivered, even if
        // its content looked the same.
        waitUntil { viewModel.loginAutoLiveData.value !== first }
        val second = viewModel.loginAutoLiveData.value!!
        assertTrue(second.success())
        assertEquals("device0017", second.getData().userName)
        assertNotEquals(first.getData().token, second.getData().token)

        // device0017 already exists from auto-login, so register-login shows the server's error
        // toast.
        viewModel.registerLogin("device0017", "abc123")
        waitUntil { ShadowToast.getTextOfLatestToast() == "用户名或密码错误" }

        viewModel.registerLogin("autonew17", "abc123")
        waitUntil { activity.isFinishing }
        assertEquals("注册并登录成功！", ShadowToast.getTextOfLatestToast())
        assertEquals("autonew17", viewModel.registerAndLoginLiveData.value!!.getData().userName)
        assertEquals("autonew17", CacheUtils.getUserName())

        // After register-login, auto-login returns the newly registered name, and the cached
        // password is the one just used.
        viewModel.autoLoginLaunch()
        waitUntil { viewModel.loginAutoLiveData.value !== second }
        assertEquals("autonew17", viewModel.loginAutoLiveData.value!!.getData().userName)
        assertEquals("abc123", CacheUtils.getUserPassword().password)

        offline {
            viewModel.login("autonew17", "abc123")
            waitUntil { viewModel.loginLiveData.value != null }
        }
        // -1 marks a failed transport rather than a server response.
        assertEquals(-1, viewModel.loginLiveData.value!!.code)
    }
}
