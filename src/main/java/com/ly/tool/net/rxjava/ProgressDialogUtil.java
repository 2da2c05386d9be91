/*
 * Holds one ProgressDialog per instance, creating it on the first showDialog and reusing it after
 * that. The two showDialog variants differ only in the message text, and dismissDialog does
 * nothing before a dialog exists.
 */
package com.ly.tool.net.rxjava;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogUtil {
    private ProgressDialog progDialog = null;

    public ProgressDialogUtil() {
    }

    /**
     * showDialog(显示进度框)
     *
     * @param context     上下文
     * @param cancelAble 是否可以取消
     */
    public void showDialog(Context context, boolean cancelAble) {
        // The dialog stays bound to the context of the first call; later calls that pass another
        // context reuse it.
        if (progDialog == null) {
            progDialog = new ProgressDialog(context);
            progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progDialog.setIndeterminate(false);
        }
        progDialog.setMessage("正在加载...");
        progDialog.setCancelable(cancelAble);
        progDialog.show();
    }

    /**
     * showDialog(显示进度框)
     *
     * @param context  上下文
     * @param msg      提示信息
     * @param cancelAble 是否可以取消
     */
    public void showDialog(Context context, String msg,boolean cancelAble) {
        if (progDialog == null) {
            progDialog = new ProgressDialog(context);
            progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progDialog.setIndeterminate(false);
        }
        progDialog.setMessage(msg);
        progDialog.setCancelable(cancelAble);
        progDialog.show();
    }

    /**
     * dismissDialog(隐藏进度框)
     */
    public void dismissDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }

    }
}
