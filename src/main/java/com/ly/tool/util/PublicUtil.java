/*
 * Static helpers that take the module-wide context from ToolModuleInit. They cover the app label,
 * manifest meta-data, package info, installed-app checks and the ANDROID_ID, plus one helper that
 * bolds a TextView. Each call fetches the context again, so ToolModuleInit must be initialized
 * before any of them is used.
 */
package com.ly.tool.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import com.ly.tool.base.ToolModuleInit;

/**
 * 应用信息等公共方法
 */
public class PublicUtil {

    private static Context getContext() {
        return ToolModuleInit.getContext();
    }

    public static String getAppName() {
        Context context = getContext();
        // Uses the application label as resolved through the PackageManager.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * 读取 application 的 meta-data
     */
    public static String metadata(String key) {
        try {
            ApplicationInfo info = getContext().getPackageManager()
                    .getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            // Any meta-data type is turned into text with toString, so an integer 5 becomes "5". A
            // missing key or a failed lookup falls through to the empty default below.
            if (info.metaData != null && info.metaData.get(key) != null) {
                return info.metaData.get(key).toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static PackageInfo getAppInfo() {
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is wrapped in an unchecked one, so callers need no try block.
            throw new RuntimeException(e);
        }
    }

    /**
     * 是否安装了某应用
     */
    public static boolean checkApkExist(String packageName) {
        try {
            // Only whether the package exists matters; NameNotFoundException stands for not
            // installed.
            getContext().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getUniqueId() {
        return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void setTextViewBold(TextView textView) {
        // Fake bold thickens the strokes on the paint instead of switching the typeface.
        textView.getPaint().setFakeBoldText(true);
    }
}
