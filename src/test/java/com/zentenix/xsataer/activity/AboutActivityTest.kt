/*
 * Checks that the about screen shows its title, the app name, the version with a "V " prefix, the
 * support address and the filing number, all taken from resources, package info and manifest
 * metadata. It also checks that the filing number is underlined and that tapping it opens the
 * public filing site.
 */
package com.zentenix.xsataer.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.widget.TextView
import com.zentenix.xsataer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @Test
    fun showsManifestFactsAndOpensFilingSite() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val b = activity.binding
        // Expected values are read from the installed manifest rather than hard-coded, so the test
        // follows the build's metadata.
        val meta = activity.packageManager.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA).metaData
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        assertEquals("关于我们", activity.findViewById<TextView>(R.id.tvTitleCenter).text.toString())
        assertEquals(activity.getString(R.string.app_name), b.tvAppName.text.toString())
        assertEquals("V $version", b.tvAppVersion.text.toString())
        // The screen shows the KEFU_QQ value with "@qq.com" appended.
        assertEquals("${meta.get("KEFU_QQ")}@qq.com", b.tvQQ.text.toString())
        assertEquals(meta.getString("APP_NO"), b.tvAppNo.text.toString())
        assertEquals(activity.applicationInfo.icon, shadowOf(b.ivIcon.drawable).createdFromResId)
        // The underline flag must be set on the text's paint.
        assertTrue(b.tvAppNo.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0)

        b.tvAppNo.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://beian.miit.gov.cn/", intent.dataString)
    }
}
