/*
 * Shows short or long toasts from any thread; the private show displays the toast at once on the
 * main thread and otherwise posts the same call to a handler bound to the main looper.
 */
package com.ly.tool.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ly.tool.base.ToolModuleInit;

/**
 * Toast 提示，可在任意线程调用
 */
public class ToastUtils {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        // A thread with no looper gets null here, which never equals the main looper, so it takes
        // the post path too.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ToolModuleInit.getContext(), msg, duration).show();
        } else {
            handler.post(() -> Toast.makeText(ToolModuleInit.getContext(), msg, duration).show());
        }
    }
}
