/*
 * Robolectric test of PayActivity through its whole purchase flow against the test server, whose
 * orders the test marks closed or paid. When logged out, the activity shows a login prompt and
 * hands over to LoginActivity. When logged in, FlOW_CHART unlocks only after a success reply from
 * WXPayEntryActivity is followed by the server reporting the order paid.
 */
package com.ly.tool.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.ly.tool.R
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.newAccount
import com.ly.tool.util.CacheUtils
import com.ly.tool.viewmodel.PayViewModel
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zentenix.xsataer.offline
import com.zentenix.xsataer.startServer
import com.zentenix.xsataer.waitUntil
import com.zentenix.xsataer.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayActivityTest {
    @Test
    fun buysVipOnlyWhenTheOrderIsPaid() {
        val server = startServer()
        val anonymous = Robolectric.buildActivity(PayActivity::class.java).setup()
        val tip = ShadowDialog.getLatestDialog()
        assertEquals("您还未登录，请先登录账号！", tip.findViewById<TextView>(R.id.tvContent).text.toString())
        tip.findViewById<View>(R.id.tvOneButton).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(anonymous.get()).nextStartedActivity.component!!.className)
        assertTrue(anonymous.get().isFinishing)
        anonymous.destroy()

        newAccount("payuser")
        val controller = Robolectric.buildActivity(PayActivity::class.java).setup()
        val activity = controller.get()
        val b = activity.binding
        waitUntil { b.recycler.adapter!!.itemCount == 3 }
        assertEquals(View.VISIBLE, b.llWxPay.visibility)
        assertEquals(View.VISIBLE, b.llAliPay.visibility)

        b.llAliPay.performClick()
        assertFalse(b.checkbox.isChecked)
        // With the checkbox unticked, paying first asks for agreement; confirming ticks the box
        // and the request goes on.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(b.checkbox.isChecked)
        waitUntil { ShadowToast.getTextOfLatestToast() == "重复请求" }

        b.llWxPay.performClick()
        val viewModel = ViewModelProvider(activity)[PayViewModel::class.java]
        waitUntil { viewModel.wxConfirmOrderLiveData.value != null }
        val orderNo = viewModel.wxConfirmOrderLiveData.value!!.orderNo
        val wx = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        // errCode 0 is a success reply, and WXPayEntryActivity closes itself on it; the purchase
        // still waits on the order state.
        wx.onResp(PayResp().apply { errCode = 0 })
        assertTrue(wx.isFinishing)
        // The sleep gives background work time to post its results, and idling then runs what was
        // posted on the main thread.
        Thread.sleep(1000)
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The order is still unpaid, so a dialog stays up and FlOW_CHART stays locked.
        assertFalse(activity.isFinishing || CacheUtils.canUse(FeatureEnum.FlOW_CHART))

        server.markOrderClosed(orderNo)
        // Closing the order on the server ends the wait with a toast and dismisses the dialog;
        // this wait uses a longer limit of 8000.
        waitUntil(8000) { ShadowToast.getTextOfLatestToast() == "交易已关闭" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        b.llWxPay.performClick()
        // A new pay click creates a fresh order with a different number.
        waitUntil { viewModel.wxConfirmOrderLiveData.value!!.orderNo != orderNo }
        val second = viewModel.wxConfirmOrderLiveData.value!!.orderNo
        // A success reply that arrives while offline ends in a network-error toast and dismisses
        // the dialog.
        offline {
            Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = 0 })
            waitUntil { ShadowToast.getTextOfLatestToast() == "网络出错，请重试" }
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = 0 })
        // The activity finishes and unlocks FlOW_CHART only after another success reply and the
        // server marking the order paid.
        server.markOrderPaid(second)
        waitUntil(8000) { activity.isFinishing }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertTrue(CacheUtils.canUse(FeatureEnum.FlOW_CHART))
        controller.destroy()
    }
}
