/*
 * Runs the launch screen: it first requires agreement to the protocol dialog, then initializes the
 * SDK and ad config and either shows a splash ad or goes straight to login. Login can be triggered
 * from several places (ad dismissal, a fourth ad failure, a 10-second fallback timer, returning
 * after an ad click, or splash ads being off), and isToMain lets only the first call through.
 * Stored credentials lead to a login request, otherwise configs are fetched, and either LiveData
 * result opens MainActivity and finishes this screen.
 */
package com.zentenix.xsataer.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.jaeger.library.StatusBarUtil
import com.zentenix.xsataer.base.BaseApplication
import com.zentenix.xsataer.databinding.ActivityWelcomeBinding
import com.ly.tool.base.BaseActivity
import com.ly.tool.constants.Constant
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.dialog.FirstProtocolDialog
import com.ly.tool.ext.startActivity
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.SpUtils
import com.ly.tool.viewmodel.LoginViewModel
import com.yingyongduoduo.ad.ADControl
import com.yingyongduoduo.ad.config.AppConfig
import com.yingyongduoduo.ad.interfaces.ADListener
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 启动页
 */
class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {
    private val SKIP_TEXT = "点击跳过 %d"
    /**
     * Guards login so it runs at most once however many triggers fire.
     */
    private var isToMain = false
    /**
     * When set, dismissal does not log in; onResume does instead once the user comes back from the
     * ad.
     */
    private var isClickAd = false
    private var failCount =0
    private val adControl = ADControl()
    private val viewModel:LoginViewModel by viewModels()
    private var disposable: Disposable?=null
    private val listener = object : ADListener {
        override fun onAdDismissed() {
            if (!isClickAd) {
                login()
            }
        }

        override fun onAdFailed(message: String) {
            hideProgress()
            // failCount starts at 0, so failures 1 to 3 retry showKp with this same listener and
            // the fourth logs in.
            failCount++
            if(failCount>3){
                login()
            }else{
                adControl.showKp(this@WelcomeActivity, binding.adsRl, null, this)
            }
        }

        override fun onAdPresent() {
            hideProgress()
            // Once an ad is showing, the fallback timer is cancelled so the ad's own callbacks
            // decide when login happens.
            binding.skipView.visibility = View.GONE
            cancelCountDown()
        }

        override fun onAdClick() {
            Log.i("WelcomeActivity", "onAdClick")
            isClickAd = true
        }

        override fun onAdTick(millisUntilFinished: Long) {
            // For example 2600 ms becomes 2.6, which rounds to 3 seconds shown.
            binding.skipView.text =
                String.format(SKIP_TEXT, (millisUntilFinished / 1000f).roundToInt())
        }
    }
    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.adsRl)
        StatusBarUtil.setLightMode(this)

        binding.tvName.text = PublicUtil.getAppName()
        binding.ivIcon.setImageResource(PublicUtil.getAppInfo().applicationInfo.icon)
        initProtocol()
    }
    private fun initProtocol() {
        // Defaults to false, so a first launch always shows the dialog.
        val isProtocolAgreed = SpUtils.get(Constant.IS_PROTOCOL_AGREE, false) as Boolean
        if(!isProtocolAgreed){
            FirstProtocolDialog(this).setListener(object : FirstProtocolDialog.ProtocolClickListener{
                override fun onConsent() {
                    SpUtils.put(Constant.IS_PROTOCOL_AGREE,true)
                    initData()
                }

                override fun onReject() {
                    // Rejecting asks for confirmation; answering no calls initProtocol again,
                    // which reshows the dialog because the flag is still false.
                    onRejectHandler()
                }
            }).show()
        }else{
            initData()
        }
    }
    private fun onRejectHandler() {
        DialogTextViewBuilder.Builder(context, "提示", "是否确认退出应用？", "是")
            .isCancelable()
            .twoButton("否")
            .listener(object : DialogTextViewBuilder.ListenerRealize() {
                override fun oneClick() {
                    finish()
                }

                override fun twoClick() {
                    initProtocol()
                }
            })
            .build(false)
    }
    private fun initData() {
        // Started before SDK and ad setup so that a slow setup or an ad that never reports back
        // still reaches login.
        countDownInMain()
        lifecycleScope.launch(Dispatchers.Main) {
            BaseApplication.initSDK(applicationContext)
            // Ad config setup runs on the IO dispatcher, and the showKp decision resumes on Main
            // after it returns.
            withContext(Dispatchers.IO) {
                initAD()
            }
            if (AppConfig.isShowKP()) {
                adControl.showKp(this@WelcomeActivity, binding.adsRl, null, listener)
            } else {
                hideProgress()
                login()
            }
        }
    }
    private fun countDownInMain(){
        // interval first emits after 10 seconds; the subscriber disposes on that first tick, so it
        // fires only once.
        disposable=Flowable.interval( 10, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                cancelCountDown()
                login()
            }
    }
    private fun cancelCountDown(){
        // Clearing the field makes later calls no-ops.
        disposable?.let {
            it.dispose()
            disposable=null
        }

    }
    internal fun initAD(){
        AppConfig.init(applicationContext, "flowchart")
    }

    private fun login(){
        if (isToMain) {
            return
        }
        isToMain = true
        val userName = CacheUtils.getUserPassword().userName
        val password = CacheUtils.getUserPassword().password
        // Both name and password must be non-empty to log in; otherwise only configs are
        // requested.
        if (TextUtils.isEmpty(userName)
            || TextUtils.isEmpty(password)) {
            viewModel.getConfigs()
        } else {
            viewModel.login(userName,password)
        }
    }
    private fun jump(){
        startActivity<MainActivity>()
        finish()
    }
    override fun createObserver() {
        useRequest(viewModel)
        // Navigation ignores the emitted value, so any login result opens the main screen.
        viewModel.loginLiveData.observe(this) {
            jump()
        }
        viewModel.configsLiveData.observe(this) {
            jump()
        }
    }
    override fun onResume() {
        super.onResume()
        // Covers returning from an ad's landing page after a click.
        if (isClickAd) {
            login()
        }
    }
    override fun onDestroy() {
        // Also stops the timer so it cannot call login after this activity is destroyed.
        adControl.destroyView()
        cancelCountDown()
        super.onDestroy()
    }
}
