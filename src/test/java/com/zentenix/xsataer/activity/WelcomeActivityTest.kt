/*
 * Drives the welcome screen under Robolectric. On a first run a consent dialog appears, a first
 * refusal asks to confirm leaving, and agreeing leads to MainActivity. Refusing twice closes the
 * screen. Once consent is stored, the dialog is skipped and cached credentials log in. The click
 * helper taps a view in the newest dialog and drains the main looper, so the next dialog or screen
 * is in place before the test reads it.
 */
package com.zentenix.xsataer.activity

import android.widget.TextView
import com.ly.tool.R
import com.ly.tool.newAccount
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.SpUtils
import com.zentenix.xsataer.startServer
import com.zentenix.xsataer.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    @Before
    fun setUp() {
        startServer()
    }

    private fun click(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<TextView>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun firstRunAsksForConsentAndThenOpensMain() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val protocol = ShadowDialog.getLatestDialog()
        // Rejecting once does not leave: it puts up a confirmation asking whether to exit the app.
        click(R.id.tvReject)
        assertEquals("是否确认退出应用？", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent).text.toString())
        // The second button on that confirmation brings consent back as a new dialog object, and
        // tvConsent is then tapped on that new dialog.
        click(R.id.tvTwoButton)
        assertNotSame(protocol, ShadowDialog.getLatestDialog())
        click(R.id.tvConsent)

        // The start of MainActivity is not there right after the tap, so the test polls for it
        // with a limit of 10000 before reading it.
        waitUntil(10000) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertEquals("3", CacheUtils.getConfig("FREE_TRIALS", ""))
    }

    @Test
    fun refusingTwiceLeaves() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        click(R.id.tvReject)
        // tvOneButton on the exit confirmation is the second refusal; it finishes the screen and
        // leaves the agreement flag false.
        click(R.id.tvOneButton)
        assertTrue(activity.isFinishing)
        assertEquals(false, SpUtils.get("IS_PROTOCOL_AGREE", false))
    }

    @Test
    fun laterStartsSkipTheDialogAndLogInWithStoredCredentials() {
        // Seeds what an earlier run leaves behind: stored agreement and an account whose
        // credentials are cached. login = false means any login seen at the end must come from the
        // welcome screen itself.
        SpUtils.put("IS_PROTOCOL_AGREE", true)
        newAccount("welcome1", "abc123", login = false)
        CacheUtils.setUserNamePassword("welcome1", "abc123", false)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // getLatestDialog is null because no dialog at all was shown during this test.
        assertNull(ShadowDialog.getLatestDialog())
        waitUntil(10000) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(CacheUtils.isLogin())
    }
}
