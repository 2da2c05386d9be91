/*
 * Reports whether location is available from either the GPS provider or the network provider.
 */
package com.ly.tool.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * 手机状态工具
 */
public class AppPhoneUtil {

    /**
     * GPS或网络定位是否打开
     */
    public static boolean isOpenGPS(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider being enabled is enough; the network provider is checked only when GPS
        // is off.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
