/*
 * Checks that the main screen's tab buttons switch the pager and recolour the labels, and that one
 * back press only warns while a second one leaves.
 */
package com.zentenix.xsataer.activity

import android.graphics.Color
import com.ly.tool.util.CacheUtils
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
class MainActivityTest {

    @Test
    fun tabsSwitchAndBackTwiceLeaves() {
        // The config is cached before the activity is built, so it is already in place during
        // setup.
        CacheUtils.setConfigs(mapOf("FREE_TRIALS" to "0"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = activity.binding
        // Green marks the selected tab and grey the others; the first tab starts selected.
        assertEquals(Color.parseColor("#06B450"), binding.tvMenu1.currentTextColor)

        binding.llMenu2.performClick()
        // Idling lets the page change settle before the pager and colours are read.
        ShadowLooper.idleMainLooper()
        assertEquals(1, binding.pager.currentItem)
        assertEquals(Color.parseColor("#06B450"), binding.tvMenu2.currentTextColor)
        assertEquals(Color.parseColor("#99A0AE"), binding.tvMenu1.currentTextColor)

        // The first back press only toasts a warning; the second finishes the activity.
        activity.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
