/*
 * Opens NumberGuideActivity through the intent that clicking llRight on ResetPasswordsActivity
 * starts. It then checks that the wechat section shows first and that the two tabs swap which
 * section and which dot are visible.
 */
package com.ly.tool.activity

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NumberGuideActivityTest {
    @Test
    fun helpTabsSwitchBetweenWechatAndAlipay() {
        val reset = Robolectric.buildActivity(ResetPasswordsActivity::class.java).setup().get()
        reset.binding.llRight.performClick()
        // Reuses the started intent, so any extras it carries reach the guide screen.
        val intent = shadowOf(reset).nextStartedActivity
        val b = Robolectric.buildActivity(NumberGuideActivity::class.java, intent).setup().get().binding
        assertEquals(View.VISIBLE, b.wechat.visibility)

        b.tvAlipay.performClick()
        assertEquals(View.VISIBLE, b.alipay.visibility)
        assertEquals(View.GONE, b.wechat.visibility)
        assertEquals(View.VISIBLE, b.alipayDot.visibility)
        // The inactive dot is INVISIBLE and keeps its space, while the hidden section is GONE.
        assertEquals(View.INVISIBLE, b.wechatDot.visibility)

        b.tvWechat.performClick()
        assertEquals(View.GONE, b.alipay.visibility)
        assertEquals(View.VISIBLE, b.wechat.visibility)
        assertEquals(View.INVISIBLE, b.alipayDot.visibility)
    }
}
