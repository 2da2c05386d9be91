/*
 * Shows a QR code for the app's download address and lets the user share it. init sets up the
 * translucent status bar and the title, wires the share button, then calls initData. initData
 * picks the address and starts a coroutine that builds the QR bitmap on the IO dispatcher while a
 * progress indicator is shown. The bitmap and the address are kept in fields that the share button
 * reads. A tap before the bitmap exists shares the address as text instead.
 */
package com.zentenix.xsataer.activity

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaeger.library.StatusBarUtil
import com.zentenix.xsataer.base.BaseAdActivity
import com.zentenix.xsataer.databinding.ActivityShareBinding
import com.ly.tool.constants.Constant
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.ShareFileUtils
import com.uuzuche.lib_zxing.activity.CodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareActivity : BaseAdActivity<ActivityShareBinding>() {
    private var QRCodeBitmap: Bitmap? = null
    private var url: String? = null

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setLightMode(this)
        setTitleCenter("分享应用")

        initView()
        initData()

    }

    override fun createObserver() {

    }

    private fun initData() {
        // A null or blank configured address falls back to the app name, so the QR code and the
        // text share always have some content.
        url = CacheUtils.getLoginData().getConfig(Constant.APP_DOWNLOAD_URL, "")
        //如果地址为空则用应用名替代
        if (url == null || url?.trim() == "") {
            url = PublicUtil.getAppName()
        }
        lifecycleScope.launch(Dispatchers.Main) {
            showProgress()
            withContext(Dispatchers.IO) {
                generateQrCode()
            }
            hideProgress()
            // The bitmap stays null when generation threw, and then the image view is left
            // unchanged.
            if (QRCodeBitmap != null)
                binding.ivQrCode.setImageBitmap(QRCodeBitmap)

        }
    }

    fun generateQrCode() {
        try {
            QRCodeBitmap = CodeUtils.createImage(url, 400, 400, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        binding.tvShare.setOnClickListener {
            if (QRCodeBitmap != null)
                ShareFileUtils.shareImg(context, "分享应用" + PublicUtil.getAppName(), QRCodeBitmap)
            else {
                ShareFileUtils.shareText(context, "分享应用" + PublicUtil.getAppName(), url)
            }
        }
    }
}
