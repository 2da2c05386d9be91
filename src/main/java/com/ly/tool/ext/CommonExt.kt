package com.ly.tool.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast

fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

inline fun <reified T : Activity> Context.startActivity() {
    startActivity(Intent(this, T::class.java).applyIf(this !is Activity) {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    })
}

// 条件成立时执行block，返回自身便于链式调用
inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T {
    if (condition) block()
    return this
}
