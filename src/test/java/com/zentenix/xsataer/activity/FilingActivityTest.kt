/*
 * Checks the filing screen's title, that its filing number matches the APP_NO manifest metadata,
 * and that tapping the number opens the filing site.
 */
package com.zentenix.xsataer.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import com.zentenix.xsataer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FilingActivityTest {
    @Test
    fun showsFilingNumberThatOpensFilingSite() {
        val activity = Robolectric.buildActivity(FilingActivity::class.java).setup().get()
        val meta = activity.packageManager.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA).metaData
        assertEquals("备案公示", activity.findViewById<TextView>(R.id.tvTitleCenter).text.toString())
        assertEquals(meta.getString("APP_NO"), activity.binding.tvAppNo.text.toString())

        // The click must produce an ACTION_VIEW intent for the site's address, leaving the page to
        // whatever app handles it.
        activity.binding.tvAppNo.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://beian.miit.gov.cn/", intent.dataString)
    }
}
