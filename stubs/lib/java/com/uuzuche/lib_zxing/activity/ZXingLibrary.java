// Stand-in for com.uuzuche.lib_zxing.activity.ZXingLibrary (lib_zxing library): setup of the scanner screen.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    /** The app opens no scanner screen, so there is nothing to measure. */
    public static void initDisplayOpinion(Context context) {
    }
}
