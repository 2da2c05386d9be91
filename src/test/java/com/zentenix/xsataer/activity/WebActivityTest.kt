/*
 * Checks under Robolectric that the web screen started through WebActivity.startIntent shows the
 * given title and loads the given address. It also checks that its return button steps back
 * through the page history, and that a back key press with no earlier page finishes the screen.
 */
package com.zentenix.xsataer.activity

import android.app.Activity
import android.webkit.WebView
import android.widget.TextView
import com.zentenix.xsataer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @Test
    fun opensThePageAndGoesBackThroughItsHistory() {
        // The caller is a plain Activity, so the intent that startIntent starts can be read back
        // from its shadow and used to build a real WebActivity.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebActivity.startIntent(caller, "帮助", "https://example.com/a")
        val intent = shadowOf(caller).nextStartedActivity
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("帮助", activity.findViewById<TextView>(R.id.tvTitleCenter).text.toString())
        // Follows the first child at each level under llWebView until a WebView turns up; first()
        // throws if no WebView lies on that first-child path.
        val webView = generateSequence(activity.binding.llWebView.getChildAt(0)) {
            (it as? android.view.ViewGroup)?.getChildAt(0)
        }.filterIsInstance<WebView>().first()
        val page = shadowOf(webView)
        assertEquals("https://example.com/a", page.lastLoadedUrl)

        // History is built by hand as a then b, so one step back should land on a.
        page.pushEntryToHistory("https://example.com/a")
        webView.loadUrl("https://example.com/b")
        page.pushEntryToHistory("https://example.com/b")
        // With an earlier entry in the history, the return button goes back instead of finishing
        // the screen.
        activity.findViewById<android.view.View>(R.id.llReturn).performClick()
        assertEquals("https://example.com/a", webView.url)
        assertFalse(activity.isFinishing)
        // After the step back no earlier entry is left, so the back key is expected to finish the
        // activity.
        activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        assertTrue(activity.isFinishing)
    }
}
