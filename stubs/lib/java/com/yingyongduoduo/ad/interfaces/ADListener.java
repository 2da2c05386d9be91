// Stand-in for com.yingyongduoduo.ad.interfaces.ADListener (ad SDK): what a splash ad reports.
package com.yingyongduoduo.ad.interfaces;

public interface ADListener {
    void onAdDismissed();

    void onAdFailed(String message);

    void onAdPresent();

    void onAdClick();

    void onAdTick(long millisUntilFinished);
}
