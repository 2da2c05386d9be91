/*
 * Kotlin helpers: a toast shortcut, a reified startActivity that adds FLAG_ACTIVITY_NEW_TASK
 * outside an Activity, and applyIf for conditional chaining.
 */
package com.ly.tool.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ly.tool.util.ToastUtils

fun Context.toast(msg: String) = ToastUtils.show(msg)

inline fun <reified T : Activity> Context.startActivity() {
    // A non-Activity context has no task to launch into, so NEW_TASK is needed there.
    startActivity(Intent(this, T::class.java).applyIf(this !is Activity) {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    })
}

// 条件成立时执行block，返回自身便于链式调用
inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T {
    if (condition) block()
    return this
}
