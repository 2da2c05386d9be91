/*
 * Walks through PermissionUtil's request flow. An explanation dialog with one button is followed
 * by the system request and a tip dialog, then a result that reports consent, toasts and rejects,
 * or offers the app settings when the permission is refused without rationale. The answer helper
 * feeds the activity's last permission request back with the chosen grant results. result
 * concatenates the callback names so that repeated calls show in order. Location requests first
 * check that a location provider is enabled.
 */
package com.ly.tool.util

import android.Manifest
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ly.tool.R
import com.zentenix.xsataer.activity.FeedbackActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PermissionUtilTest {
    private val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
    /**
     * Names are appended, so two consents read "consentconsent".
     */
    private var result = ""
    private val listener = object : PermissionUtil.OnGrantedListener {
        override fun onConsent() { result += "consent" }
        override fun onReject() { result += "reject" }
    }

    private fun text(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()
    private fun clickOne() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOneButton).performClick()
        ShadowLooper.idleMainLooper()
    }
    /**
     * Each grant is 0 for PERMISSION_GRANTED or -1 for PERMISSION_DENIED, one for each requested
     * permission.
     */
    private fun answer(vararg grants: Int) {
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun explainsAsksAndReportsTheGrant() {
        // The first dialog shows the description text.
        PermissionUtil.requestPermission(activity, PermissionUtil.writeReadPermissionDescribe, PermissionUtil.writeReadPermission, listener)
        assertEquals("当前功能需要用到文件读写权限，用于存储数据到本地，请打开该权限，否则无法正常使用。", text(R.id.tvContent))
        // The button leads to the system request, and a tip dialog stays up meanwhile. Its title
        // is the description's part before the comma plus "使用说明"; for example, "相机权限，用于拍照" gives
        // "相机权限使用说明".
        clickOne()
        val tip = ShadowDialog.getLatestDialog()
        assertEquals("文件读写权限使用说明", text(R.id.tvTitle))
        // Granting in the shadow application makes later permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionUtil.writeReadPermission)
        answer(0, 0)
        // The tip dialog closes once the result arrives.
        assertFalse(tip.isShowing)
        assertEquals("consent", result)

        // Already granted, the second request reports consent at once, with no dialog clicked.
        PermissionUtil.requestPermission(activity, PermissionUtil.writeReadPermissionDescribe, PermissionUtil.writeReadPermission, listener)
        assertEquals("consentconsent", result)
    }

    @Test
    fun refusedForGoodInFragmentOffersTheSettings() {
        val fragment = Fragment()
        // commitNow attaches the fragment synchronously, so it can make a request right away.
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        PermissionUtil.requestFragmentPermission(fragment, "相机权限，用于拍照", arrayOf(Manifest.permission.CAMERA), listener)
        clickOne()
        assertEquals("相机权限使用说明", text(R.id.tvTitle))
        // A denial without rationale counts as refused for good, so the dialog turns into a
        // settings prompt that quotes the description.
        answer(-1)
        assertEquals("请在权限设置中授予\"相机权限，用于拍照\"，否则该功能无法使用", text(R.id.tvContent))
        clickOne()
        // The settings prompt's button opens this app's details page, and reject is reported.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertEquals("reject", result)
    }

    @Test
    fun refusedWithRationaleToastsAndRejects() {
        // With rationale set, a denial is a plain refusal: a toast and a reject, with no settings
        // prompt.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        PermissionUtil.requestPermission(activity, "相机权限", arrayOf(Manifest.permission.CAMERA), listener)
        clickOne()
        answer(-1)
        assertEquals("授权失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals("reject", result)
    }

    @Test
    fun locationAsksForGpsFirst() {
        val lm = shadowOf(activity.getSystemService(LocationManager::class.java))
        // With both providers off, the GPS prompt appears before any permission step.
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        PermissionUtil.requestLocationPermission(activity, listener)
        assertEquals("您的GPS未打开，该功能不能正常使用，请打开GPS", text(R.id.tvContent))
        clickOne()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // GPS on by itself is enough to move on to the location explanation, even with the network
        // provider still off.
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        PermissionUtil.requestLocationPermission(activity, listener)
        assertEquals("当前功能需要用到位置信息权限，用于获取位置信息，请打开该权限，否则无法正常使用。", text(R.id.tvContent))
        // No callback has run yet, because the explanation dialog was never clicked.
        assertEquals("", result)
    }
}
