/*
 * Checks that HomeFragment's three child tabs (flow chart, sketch, mind map) switch by hiding all
 * but the chosen one. It also checks that a recreated activity keeps one of each tab with flow
 * chart showing, and that the trial notice appears only while uses are left. home builds
 * MainActivity, or takes a given one, and drains the looper so fragment transactions have run.
 * child returns the single child fragment of a type and fails on none or more than one.
 */
package com.zentenix.xsataer.fragment

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ly.tool.R
import com.ly.tool.constants.FunctionEnum
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.SpUtils
import com.zentenix.xsataer.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private fun home(activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): HomeFragment {
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    private inline fun <reified T : Fragment> HomeFragment.child(): T =
        childFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun subTabsSwitchAndTrialNoticeShowsWhatIsLeft() {
        CacheUtils.setConfigs(mapOf("FREE_TRIALS" to "3"))
        // Use count for the flow-chart feature, stored under the enum constant's name. With 3
        // trials and 1 used, the notice reads 3 in total and 3 − 1 = 2 left.
        SpUtils.put(FunctionEnum.FlOW_CHART.name, 1)
        val home = home()
        assertEquals("当前总共有试用次数3次，剩余2次",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent).text.toString())

        home.binding.homeMenu2.performClick()
        // Each idle lets the hide/show transaction commit before isHidden is read.
        ShadowLooper.idleMainLooper()
        assertTrue(home.child<FlowChartFragment>().isHidden)
        assertFalse(home.child<SketchFragment>().isHidden)

        home.binding.homeMenu3.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(home.child<SketchFragment>().isHidden)
        assertFalse(home.child<MindMappingFragment>().isHidden)

        home.binding.homeMenu1.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(home.child<FlowChartFragment>().isHidden)
        assertTrue(home.child<MindMappingFragment>().isHidden)
    }

    @Test
    fun recreatedHomeKeepsOneOfEachTab() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        home(controller.get()).binding.homeMenu2.performClick()
        ShadowLooper.idleMainLooper()
        // After recreate, single() fails if any tab was added a second time. Flow chart is shown
        // again even though sketch was chosen before.
        controller.recreate()
        val home = home(controller.get())
        assertFalse(home.child<FlowChartFragment>().isHidden)
        assertTrue(home.child<SketchFragment>().isHidden)
    }

    @Test
    fun noNoticeOnceTrialsAreUsed() {
        CacheUtils.setConfigs(mapOf("FREE_TRIALS" to "3"))
        // Uses equal to the trial count, 3 of 3, leave none, so no notice dialog is shown.
        SpUtils.put(FunctionEnum.FlOW_CHART.name, 3)
        home()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
