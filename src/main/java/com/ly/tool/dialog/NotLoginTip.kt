/*
 * Single shared instance that shows a "not logged in" prompt with login and cancel buttons. The
 * last built dialog is kept in the companion, so show does nothing while that dialog is visible,
 * and cancel dismisses it.
 */
package com.ly.tool.dialog

import android.content.Context
import android.content.Intent
import com.ly.tool.activity.LoginActivity

class NotLoginTip private constructor() {

    companion object {
        val instance: NotLoginTip by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NotLoginTip() }

        private var dialogTextViewBuilder: DialogTextViewBuilder? = null
    }

    fun show(ctx: Context, confirm: () -> Unit = {}, cancel: () -> Unit = {}) {
        dialogTextViewBuilder?.run {
            // Returning early keeps repeated calls from stacking a second prompt on top of a
            // visible one.
            if(this.alertDialog?.isShowing!!) {
                return
            }
        }
        dialogTextViewBuilder = DialogTextViewBuilder.Builder(ctx, "提示", "您还未登录，请先登录账号！", "登录")
            .twoButton("取消")
            .listener(object : DialogTextViewBuilder.DialogOnClickListener {
                override fun oneClick() {
                    // Login opens LoginActivity first and then runs the caller's confirm block.
                    ctx.startActivity(Intent(ctx, LoginActivity::class.java))
                    confirm()
                }
                override fun twoClick() {
                    cancel()
                }
            })
            .isCancelable().build(false)
    }

    fun cancel() {
        dialogTextViewBuilder?.run {
            if(this.alertDialog?.isShowing!!) {
                dialogTextViewBuilder?.alertDialog?.dismiss()
            }
        }
    }

}
