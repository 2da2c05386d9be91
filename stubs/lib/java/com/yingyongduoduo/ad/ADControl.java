// Stand-in for com.yingyongduoduo.ad.ADControl (ad SDK): an ad service with no ads to show.
package com.yingyongduoduo.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yingyongduoduo.ad.interfaces.ADListener;

public class ADControl {

    /** No banner to put into the container. */
    public void showAd(LinearLayout container, Activity activity) {
    }

    /** No splash ad: the listener hears the failure, so the splash goes on. */
    public void showKp(Activity activity, ViewGroup container, View skipView, ADListener listener) {
        listener.onAdFailed("无广告");
    }

    public void destroyView() {
    }
}
