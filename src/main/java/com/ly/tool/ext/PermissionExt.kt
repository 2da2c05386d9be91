/*
 * Wraps PermissionUtil's read/write permission request for activities and fragments, passing its
 * description text and permission set, and runs consent only when the listener reports consent.
 */
package com.ly.tool.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ly.tool.util.PermissionUtil

/**
 * description 权限判断
 */

// 写和读
fun FragmentActivity.ensureWriteAndReadPermission(consent: () -> Unit) {
    PermissionUtil.requestPermission(this, PermissionUtil.writeReadPermissionDescribe, PermissionUtil.writeReadPermission,
        object : PermissionUtil.OnGrantedListener {
            override fun onConsent() {
                consent()
            }

            // A rejection is ignored, so the caller gets no signal.
            override fun onReject() {
            }
        })
}

/**
 * Same flow as the activity version, but goes through requestFragmentPermission.
 */
fun Fragment.ensureWriteAndReadPermission(consent: () -> Unit) {
    PermissionUtil.requestFragmentPermission(this, PermissionUtil.writeReadPermissionDescribe, PermissionUtil.writeReadPermission,
        object : PermissionUtil.OnGrantedListener {
            override fun onConsent() {
                consent()
            }

            override fun onReject() {
            }
        })
}
