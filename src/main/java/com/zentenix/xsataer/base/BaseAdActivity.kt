/*
 * Adds a banner ad to activities that extend it. onCreate first creates the ADControl and then
 * calls initAd, which passes the adLayout view to it unless a subclass overrides showAd() to
 * return false. onDestroy releases the ad view before the superclass teardown.
 */
package com.zentenix.xsataer.base

import android.os.Bundle
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.zentenix.xsataer.R
import com.ly.tool.base.BaseActivity
import com.yingyongduoduo.ad.ADControl

abstract class BaseAdActivity<VB : ViewBinding> : BaseActivity<VB>() {
    lateinit var adControl: ADControl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adControl = ADControl()
        initAd()
    }

    /**
     * 在 adLayout 中展示广告
     */
    protected fun initAd() {
        if (!showAd()) {
            return //不展示广告
        }
        val bannerAdLayout = findViewById<LinearLayout>(R.id.adLayout)
        // A layout without an adLayout view returns null here, so that screen shows no ad.
        if (bannerAdLayout != null) {
            adControl.showAd(bannerAdLayout, this)
        }
    }

    protected open fun showAd(): Boolean {
        return true
    }

    override fun onDestroy() {
        adControl.destroyView()
        super.onDestroy()
    }
}
