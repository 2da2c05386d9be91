/*
 * Exercises the app's dialog helpers inside a live FeedbackActivity, reading each new dialog
 * through Robolectric's record of the latest one shown. It covers the confirm and input dialogs
 * with their blank-input checks, the tip dialog's copy, share and pick actions, the progress
 * dialog, and the no-network hint. The click helper idles the main looper after each click, so
 * that dismissals and follow-up work posted to the looper have run before the asserts.
 */
package com.ly.tool.dialog

import android.app.Dialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ly.tool.R
import com.ly.tool.crash.MyTipDialog
import com.ly.tool.net.rxjava.NetWorkNotHint
import com.ly.tool.net.rxjava.ProgressDialogUtil
import com.zentenix.xsataer.activity.FeedbackActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DialogHelpersTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()

    /**
     * Returns the dialog shown most recently, so it must be read right after each show().
     */
    private fun latest(): Dialog = ShadowDialog.getLatestDialog()
    private fun click(d: Dialog, id: Int) {
        d.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun exitAndInputDialogs() {
        var confirmed = false
        // Confirm runs the listener and then closes the dialog.
        DialogExit(activity, "确定退出吗？").setListener { confirmed = true }.show()
        val exit = latest()
        assertEquals("确定退出吗？", exit.findViewById<TextView>(R.id.tvContent).text.toString())
        click(exit, R.id.tvConfirm)
        assertTrue(confirmed)
        assertFalse(exit.isShowing)

        DialogInputText(activity, "旧名").setListener { }.show()
        val input = latest()
        val et = input.findViewById<EditText>(R.id.etName)
        assertEquals("旧名", et.text.toString())
        // Whitespace alone counts as empty: the dialog toasts and stays open.
        et.setText("  ")
        click(input, R.id.tvConfirm)
        assertEquals("文本不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(input.isShowing)

        DialogInputPassword(activity).setListener { _, _ -> }.show()
        val pwd = latest()
        // Confirming with no password typed also toasts and keeps the dialog open.
        click(pwd, R.id.tvConfirm)
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(pwd.isShowing)
    }

    @Test
    fun tipDialogCopiesSharesAndPicks() {
        MyTipDialog.popNilDialog(activity, "调试内容")
        val copy = latest() as AlertDialog
        assertEquals("调试内容", copy.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The neutral button copies the message to the clipboard and toasts a confirmation.
        copy.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        ShadowLooper.idleMainLooper()
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("调试内容", clip.getItemAt(0).text.toString())
        assertEquals("调试内容复制成功.", ShadowToast.getTextOfLatestToast())

        // The positive button shares the same text as a stream through the app's file provider,
        // wrapped in a chooser.
        MyTipDialog.popNilDialog(activity, "调试内容")
        (latest() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The real send intent sits inside the chooser's EXTRA_INTENT; its stream URI is opened to
        // read back the text that was written.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.zentenix.xsataer.fileprovider", uri.authority)
        assertEquals("调试内容", activity.contentResolver.openInputStream(uri)!!.reader().use { it.readText() })

        MyTipDialog.popDialog(activity, "确定删除吗？", "删除", "取消")
        val ask = latest() as AlertDialog
        assertEquals("确定删除吗？", ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("删除", ask.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())

        // -1 means no item has been picked yet.
        var picked = -1
        MyTipDialog.popItemDialog(activity, "选择", arrayOf("甲", "乙"), "取消") { _, which -> picked = which }
        // Clicking position 1 passes which = 1 to the callback.
        shadowOf((latest() as AlertDialog).listView).performItemClick(1)
        assertEquals(1, picked)
    }

    @Test
    fun progressAndNoNetworkDialogs() {
        val progress = ProgressDialogUtil()
        // Shown with false as its last argument, the dialog is checked to be non-cancelable.
        progress.showDialog(activity, "提交中", false)
        val p = latest()
        assertTrue(p.isShowing)
        assertFalse(shadowOf(p).isCancelable)
        progress.dismissDialog()
        assertFalse(p.isShowing)

        NetWorkNotHint.getInstance().show(activity)
        val hint = latest()
        assertEquals("网络未连接，请连接网络后再试", hint.findViewById<TextView>(R.id.tvContent).text.toString())
        // A second show must not create a new dialog: the latest dialog is still the first one.
        NetWorkNotHint.getInstance().show(activity)
        assertSame(hint, latest())
        // The single button opens the wireless settings and closes the hint.
        click(hint, R.id.tvOneButton)
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertFalse(hint.isShowing)
    }
}
