package com.ly.tool.ext

import android.view.View
import android.widget.TextView
import com.ly.tool.R
import com.ly.tool.activity.PayActivity
import com.ly.tool.constants.FunctionEnum
import com.ly.tool.dialog.PayDialog
import com.ly.tool.newAccount
import com.zentenix.xsataer.activity.FeedbackActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PayUtilTest {
    @Test
    fun freeTrialsAreCountedThenPayDialog() {
        newAccount("trial01")
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        var runs = 0
        repeat(3) { activity.ensureUse(FunctionEnum.FlOW_CHART.name) { runs++ } }
        assertEquals(3, runs)
        assertNull(ShadowDialog.getLatestDialog())

        activity.ensureUse(FunctionEnum.FlOW_CHART.name) { runs++ }
        assertEquals(3, runs)
        val pay = ShadowDialog.getLatestDialog() as PayDialog
        assertEquals("当前3次试用次数已用完，当前无法操作，请先解锁VIP会员！更多功能，订阅VIP！",
            pay.findViewById<TextView>(R.id.tvContent).text.toString())
        pay.findViewById<View>(R.id.ivPay).performClick()
        assertEquals(PayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
