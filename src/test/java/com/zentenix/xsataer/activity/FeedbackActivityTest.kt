/*
 * Checks the feedback screen. Blank text is refused with a toast, the counter stops at 200
 * characters, and a valid submission toasts, clears the field and finishes after a delay.
 */
package com.zentenix.xsataer.activity

import android.widget.TextView
import com.zentenix.xsataer.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @Test
    fun refusesEmptyTextCountsAndSubmits() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val b = activity.binding
        assertEquals("意见反馈", activity.findViewById<TextView>(R.id.tvTitleCenter).text.toString())
        // The counter starts at zero out of a 200-character limit.
        assertEquals("0/200", b.tvInputNumber.text.toString())

        // Spaces alone count as empty, so the screen toasts and stays open.
        b.etContent.setText("   ")
        b.llSubmit.performClick()
        assertEquals("请输你的反馈内容", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // Setting 250 characters still reads 200/200, so the input is held at 200.
        b.etContent.setText("字".repeat(250))
        assertEquals("200/200", b.tvInputNumber.text.toString())
        b.etContent.setText("很好用")
        assertEquals("3/200", b.tvInputNumber.text.toString())
        b.llSubmit.performClick()
        // The result shows up only after a delay, so the looper runs 1.3 seconds of posted work
        // before the checks.
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS)
        assertEquals("已提交，感谢您的支持，我们会做的更好。", ShadowToast.getTextOfLatestToast())
        assertEquals("", b.etContent.text.toString())
        assertTrue(activity.isFinishing)
    }
}
