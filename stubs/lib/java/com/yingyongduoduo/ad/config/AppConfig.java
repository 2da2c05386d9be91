// Stand-in for com.yingyongduoduo.ad.config.AppConfig (ad SDK): the ad configuration, with splash ads off.
package com.yingyongduoduo.ad.config;

import android.content.Context;

public class AppConfig {

    /** There is no ad server to fetch a configuration from. */
    public static void init(Context context, String appTag) {
    }

    public static boolean isShowKP() {
        return false;
    }
}
