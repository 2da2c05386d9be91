/*
 * Converts density-independent pixels to pixels by delegating to ScreenUtils.dp2px.
 */
package com.zentenix.xsataer.treeview.model;

import android.content.Context;

import com.ly.tool.util.ScreenUtils;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }
}
