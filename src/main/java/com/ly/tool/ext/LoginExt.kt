/*
 * Runs ensure only when CacheUtils reports a login; otherwise shows NotLoginTip, whose confirm
 * runs cancel.
 */
package com.ly.tool.ext

import android.content.Context
import com.ly.tool.dialog.NotLoginTip
import com.ly.tool.util.CacheUtils

// 确保登录
fun Context.ensureLogin(ensure: () -> Unit, cancel: () -> Unit = {}) {
    if (!CacheUtils.isLogin()) {
        NotLoginTip.instance.show(ctx = this, confirm = { cancel() }, cancel = {})
    } else {
        ensure()
    }
}
