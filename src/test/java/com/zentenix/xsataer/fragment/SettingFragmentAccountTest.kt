/*
 * Walks through the account rows of the settings page. It logs out after confirming, then, with a
 * new account, deletes it through a password prompt that rejects a wrong password and accepts the
 * right one. confirm checks the newest dialog's message, taps its first button and drains the
 * looper.
 */
package com.zentenix.xsataer.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ly.tool.R
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.newAccount
import com.ly.tool.util.CacheUtils
import com.zentenix.xsataer.activity.MainActivity
import com.zentenix.xsataer.waitUntil
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingFragmentAccountTest {
    private fun confirm(content: String) {
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(content, dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        dialog.findViewById<View>(R.id.tvOneButton).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun logsOutAndDeletesAccountAfterConfirmation() {
        // Called without login = false, unlike in the welcome test, and the page is expected to
        // open showing this user's id.
        newAccount("exituser")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // llMenu2 switches MainActivity to the settings tab.
        main.binding.llMenu2.performClick()
        ShadowLooper.idleMainLooper()
        val b = main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single().binding
        assertEquals("ID：exituser", b.tvUsername.text.toString())

        b.llExit.performClick()
        confirm("是否退出应用账号？")
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast())
        assertFalse(CacheUtils.isLogin())
        assertEquals("您还未登录", b.tvUsername.text.toString())
        // After logout the delete-account row is invisible rather than gone, so it keeps its
        // space.
        assertEquals(View.INVISIBLE, b.llDeleteAccount.visibility)

        newAccount("deluser")
        // The page refreshes on LoginSucceedEvent, and the delete row is visible again once it is
        // posted.
        EventBus.getDefault().post(LoginSucceedEvent())
        assertEquals(View.VISIBLE, b.llDeleteAccount.visibility)
        b.llDeleteAccount.performClick()
        confirm("是否确定注销该账号？注销后将会清除该账号所有数据！")
        val dialog = ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<EditText>(R.id.etName)
        // abc124 differs from abc123, the password accepted below. The outcome arrives later, so
        // the test polls for the toast, then sees the dialog still open and the user still logged
        // in.
        input.setText("abc124")
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertTrue(dialog.isShowing && CacheUtils.isLogin())

        input.setText("abc123")
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        // The right password closes the dialog, logs out and resets the name to the logged-out
        // text.
        waitUntil { ShadowToast.getTextOfLatestToast() == "注销成功" }
        assertFalse(dialog.isShowing || CacheUtils.isLogin())
        assertEquals("您还未登录", b.tvUsername.text.toString())
        controller.destroy()
    }
}
