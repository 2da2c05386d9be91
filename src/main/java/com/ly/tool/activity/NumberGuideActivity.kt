/*
 * Shows a help page with two tabs that switch between a WeChat panel and an Alipay panel. init
 * only wires the clicks, so the starting tab is whatever the layout defines.
 */
package com.ly.tool.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.jaeger.library.StatusBarUtil
import com.ly.tool.base.BaseActivity
import com.ly.tool.databinding.ActivityNumberGuideBinding

/**
 * 微信或支付宝页面
 */
class NumberGuideActivity : BaseActivity<ActivityNumberGuideBinding>() {
    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintLayout)
        StatusBarUtil.setDarkMode(this)
        setTitleCenter("帮助")
        binding.tvWechat.setOnClickListener {
            setPage(true)
        }
        binding.tvAlipay.setOnClickListener {
            setPage(false)
        }
    }

    override fun createObserver() {

    }

    /**
     * Dots use INVISIBLE so the tab row keeps its spacing. Panels use GONE so the hidden one takes
     * no room. #75FFFFFF dims the unselected label.
     */
    private fun setPage(isWechat:Boolean) {
        binding.tvWechat.setTextColor(Color.parseColor(if(isWechat) "#FFFFFF" else "#75FFFFFF"))
        binding.wechatDot.visibility = if(isWechat) View.VISIBLE else View.INVISIBLE
        binding.tvAlipay.setTextColor(Color.parseColor(if(isWechat) "#75FFFFFF" else "#FFFFFF"))
        binding.alipayDot.visibility = if(!isWechat) View.VISIBLE else View.INVISIBLE
        binding.wechat.visibility = if(isWechat) View.VISIBLE else View.GONE
        binding.alipay.visibility = if(isWechat) View.GONE else View.VISIBLE
    }
}
