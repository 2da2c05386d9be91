/*
 * Shows a full-width dialog pinned to the top of the screen, displaying the title and content
 * given to the constructor. All setup happens in the constructor, so the caller only shows and
 * dismisses it.
 */
package com.ly.tool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ly.tool.R;

/**
 * 申请权限时在顶部显示的权限用途说明
 */
public class PermissionTipDialog extends Dialog {

    /**
     * There is no setCancelable call here, so the Dialog's default cancel behaviour applies.
     */
    public PermissionTipDialog(Context context, String title, String content) {
        super(context, R.style.mDialog);
        setContentView(R.layout.dialog_permission_tip);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ((TextView) findViewById(R.id.tvContent)).setText(content);
    }
}
