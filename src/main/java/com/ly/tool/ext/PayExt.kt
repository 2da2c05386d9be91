/*
 * Gates a feature first on login, then on a paid-use check: ensureUse passes through ensureLogin
 * to ensureUsePay, which forwards to ensureUsePayResult without a launcher. When PayUtil.ensureUse
 * refuses, a PayDialog offers payment that opens PayActivity.
 */
package com.ly.tool.ext

import android.app.Service
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.ly.tool.activity.PayActivity
import com.ly.tool.dialog.PayDialog

/**
 * description 确保使用 先检测登录 再检测是否可使用功能
 */

// 确保使用
fun Context.ensureUse(functionName: String, callback:()->Unit) = ensureLogin({
    ensureUsePay(functionName) { callback()}
})

// 确保使用 给予支付判断：此时已登录，判断是否是会员或可使用接口
fun Context.ensureUsePay(functionName: String, callback: () -> Unit) =
    ensureUsePayResult(functionName, callback)

// 支付判断 可以支持回调效果，此时已登录
fun Context.ensureUsePayResult(
    functionName: String,
    callback: () -> Unit,
    launcher: ActivityResultLauncher<Intent>? = null
) {
    // This check can record a free-trial use as a side effect, so each call may consume one trial.
    if (PayUtil.ensureUse(functionName)) {
        callback()
    } else {
        PayDialog(this).setListener(object : PayDialog.OnPayCallback {
            override fun onPay() {
                // With a launcher, the caller receives PayActivity's result; otherwise the
                // activity is started directly, and callback is not run here after paying.
                if (launcher == null) {
                    startActivity(
                        Intent(this@ensureUsePayResult, PayActivity::class.java)
                            .applyIf(this@ensureUsePayResult is Service) {
                                addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                            }
                            .applyIf(false) { addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK) }
                            .applyIf(false) {
                                putExtra("INFO", "")
                            })
                } else {
                    launcher.launch(Intent(this@ensureUsePayResult, PayActivity::class.java))
                }
            }
        }).show()
    }
}
