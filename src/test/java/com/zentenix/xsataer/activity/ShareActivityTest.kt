/*
 * Checks the share screen's QR code and share intent, with native graphics so that the drawn
 * bitmap can be decoded with ZXing. The share helper can cache a login whose configs carry a
 * download URL; it then opens the screen, waits for the loading dialog to close, takes the QR
 * bitmap, taps share and returns the intent inside the chooser. The tests expect the URL as the QR
 * content, the app name when no URL is cached, and a plain-text share when the URL is too long to
 * encode.
 */
package com.zentenix.xsataer.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil
import com.zentenix.xsataer.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareActivityTest {
    private fun share(downloadUrl: String?): Pair<Bitmap?, Intent> {
        // With null, no login is cached here, so the screen has no download URL to use.
        if (downloadUrl != null) CacheUtils.setLoginData(Gson().fromJson(
            """{"token":"t1","configs":{"app_download_url":"$downloadUrl"}}""", LoginVO::class.java))
        val activity = Robolectric.buildActivity(ShareActivity::class.java).setup().get()
        // Because null == false is false, the wait also covers the time before a dialog exists: it
        // ends only when a dialog exists and is hidden.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        // as? gives null when the view holds no bitmap, which is the case for the too-long URL.
        val image = (activity.binding.ivQrCode.drawable as? BitmapDrawable)?.bitmap
        // FileProvider keeps the first test's cache dir in a static map; each test has its own.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        activity.binding.tvShare.performClick()
        return image to shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    /**
     * Copies the ARGB pixels into a luminance source, binarises it, and reads it as a QR code;
     * ZXing throws if no code is found.
     */
    private fun Bitmap.decode(): String {
        val pixels = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))).text
    }

    @Test
    fun sharesTheDownloadUrlAsAQrImage() {
        val (image, sent) = share("https://example.com/app")
        assertEquals("https://example.com/app", image!!.decode())
        assertEquals("image/png", sent.type)
    }

    @Test
    fun encodesTheAppNameWithoutADownloadUrl() {
        assertEquals(PublicUtil.getAppName(), share(null).first!!.decode())
    }

    @Test
    fun sharesTextWhenNoImageCanBeMade() {
        // Over 3000 characters is beyond a QR code's capacity, so no image can be made and the
        // share falls back to text.
        val tooLong = "https://example.com/" + "x".repeat(3000)
        val (image, sent) = share(tooLong)
        assertEquals(null, image)
        assertEquals("text/plain", sent.type)
        assertEquals(tooLong, sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
