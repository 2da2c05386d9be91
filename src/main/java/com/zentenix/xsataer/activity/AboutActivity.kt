/*
 * Fills an about screen from package info and manifest metadata: the icon, the version, the app
 * name, a mail address built from the KEFU_QQ value, and the APP_NO value, which is underlined and
 * opens a fixed web page in an external viewer when tapped.
 */
package com.zentenix.xsataer.activity

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import com.jaeger.library.StatusBarUtil
import com.zentenix.xsataer.base.BaseAdActivity
import com.zentenix.xsataer.databinding.ActivityAboutBinding
import com.ly.tool.util.PublicUtil

class AboutActivity : BaseAdActivity<ActivityAboutBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setLightMode(this)

        setTitleCenter("关于我们")
        binding.ivIcon.setImageResource(PublicUtil.getAppInfo().applicationInfo.icon)
        // Prefixes the version name with "V ", so a versionName of 1.2.0 shows as V 1.2.0.
        binding.tvAppVersion.setText("V ${PublicUtil.getAppInfo().versionName}")
        binding.tvAppName.setText(PublicUtil.getAppName())
        binding.tvQQ.setText("${PublicUtil.metadata("KEFU_QQ")}@qq.com")
        binding.tvAppNo.setText(PublicUtil.metadata("APP_NO"))
        binding.tvAppNo.setPaintFlags(binding.tvAppNo.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        binding.tvAppNo.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/")))
        }
    }

    override fun createObserver() {

    }
}
