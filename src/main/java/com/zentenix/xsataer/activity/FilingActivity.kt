/*
 * Shows the APP_NO manifest value under a centred title as underlined, tappable text that opens a
 * fixed web page through an ACTION_VIEW intent.
 */
package com.zentenix.xsataer.activity

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import com.jaeger.library.StatusBarUtil
import com.zentenix.xsataer.base.BaseAdActivity
import com.zentenix.xsataer.databinding.ActivityFilingBinding
import com.ly.tool.util.PublicUtil

class FilingActivity : BaseAdActivity<ActivityFilingBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setLightMode(this)

        setTitleCenter("备案公示")
        binding.tvAppNo.setText(PublicUtil.metadata("APP_NO"))
        // OR-ing in the underline flag keeps whatever paint flags the view already had instead of
        // replacing them.
        binding.tvAppNo.setPaintFlags(binding.tvAppNo.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        binding.tvAppNo.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/")))
        }
    }

    override fun createObserver() {

    }
}
