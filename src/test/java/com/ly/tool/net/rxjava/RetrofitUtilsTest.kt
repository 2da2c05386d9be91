/*
 * Tests RetrofitUtils' request wrappers against the shared stub backend, using a FeedbackActivity
 * that is built fresh before each test. The listener helper appends each callback's name to
 * events, so the tests can assert the order of callbacks. A failure is followed by complete, while
 * a code-900 response logs out and opens the login screen without complete. requestData is used
 * for responses that carry data and request for a plain ApiResponse. Only the first test passes
 * true as the second argument, and it sees a loading dialog.
 */
package com.ly.tool.net.rxjava

import android.app.Activity
import com.google.gson.Gson
import com.ly.tool.activity.LoginActivity
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.BaseDto
import com.ly.tool.net.DataResponse
import com.ly.tool.net.common.dto.ProductListDto
import com.ly.tool.net.common.dto.RegisterUserDto
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.net.common.vo.ProductVO
import com.ly.tool.net.common.vo.UserFeatureVO
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.RSAUtil
import com.zentenix.xsataer.activity.FeedbackActivity
import com.zentenix.xsataer.startServer
import com.zentenix.xsataer.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RetrofitUtilsTest {
    private lateinit var activity: Activity
    /**
     * Shared by every listener in one test; each new test instance starts with an empty list.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        startServer()
        activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
    }

    /**
     * Generic, so one recorder serves any response type.
     */
    private fun <T> listener() = object : RequestListener<T>() {
        override fun onSuccess(t: T) {
            events += "success"
        }

        override fun onFailure(netFailureInfo: NetFailureInfo) {
            events += "failure"
        }

        override fun onComplete() {
            events += "complete"
        }
    }

    @Test
    fun requestDataShowsLoadingAndDeliversTheData() {
        var products: List<ProductVO>? = null
        val api = RetrofitUtils.getRetrofit()
        // true here goes with the loading dialog that is checked just below.
        RetrofitUtils.requestData(activity, true, api.productList(ProductListDto(FeatureEnum.FlOW_CHART)),
            object : RequestListener<DataResponse<List<ProductVO>>>() {
                override fun onSuccess(t: DataResponse<List<ProductVO>>) {
                    products = t.data
                }
            })
        // Read immediately, before the response arrives, so the dialog must already be showing.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Waiting for both the data and the dialog to close checks that the dialog is dismissed
        // around delivery.
        waitUntil { products != null && !dialog.isShowing }
        assertEquals(listOf("月度会员", "年度会员", "永久会员"), products!!.map { it.name })
    }

    @Test
    fun serverFailureToastsItsMessage() {
        // These credentials are rejected by the server, as the expected toast shows; both are
        // RSA-encrypted as the login API takes them.
        val dto = RegisterUserDto(RSAUtil.encrypt("nobody"), RSAUtil.encrypt("abc123"))
        RetrofitUtils.requestData(activity, false, RetrofitUtils.getRetrofit().login(dto), listener<DataResponse<LoginVO>>())
        waitUntil { "complete" in events }
        // The order is failure then complete, so complete also runs after a failure.
        assertEquals(listOf("failure", "complete"), events)
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun transportErrorToastsAConnectionMessage() {
        // This call is expected to fail at the transport level rather than with a server message,
        // which gives the connection toast.
        RetrofitUtils.request(activity, false, RetrofitUtils.getRetrofit().newDeviceUser(BaseDto()), listener<ApiResponse>())
        waitUntil { "complete" in events }
        assertEquals(listOf("failure", "complete"), events)
        assertEquals("网络请求出错，请重试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun code900LogsOutAndOpensLogin() {
        // A login holding only a stale token makes the feature request come back as expired.
        CacheUtils.setLoginData(Gson().fromJson("""{"token":"stale"}""", LoginVO::class.java))
        val api = RetrofitUtils.getRetrofit()
        RetrofitUtils.requestData(activity, false, api.userFeatures(BaseDto()), listener<DataResponse<List<UserFeatureVO>>>())
        waitUntil { !CacheUtils.isLogin() }
        assertEquals("登录信息过期，请重新登录！", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // complete must not be delivered when the expired-login handling takes over.
        assertFalse("complete" in events)
    }
}
