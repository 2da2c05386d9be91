/*
 * Application class that runs each registered module initialiser at startup, keeps itself in a
 * static field for getInstance(), and installs multidex when the base context is attached. SDK
 * setup is kept apart in initSDK, which this class never calls itself; initSDK configures Umeng
 * analytics from manifest metadata and then the ZXing display settings.
 */
package com.zentenix.xsataer.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.ly.tool.base.ToolModuleInit
import com.ly.tool.util.PublicUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.uuzuche.lib_zxing.activity.ZXingLibrary

class BaseApplication : Application() {

    private val moduleInitList = arrayListOf(ToolModuleInit())
    //全局变量
    companion object {
        private lateinit var app: BaseApplication

        // Because app is lateinit, calling this before onCreate has run throws instead of
        // returning null.
        fun getInstance(): BaseApplication {
            return app
        }
        fun initSDK(context: Context) {
            initUmeng(context)
            ZXingLibrary.initDisplayOpinion(context) //初始化二维码扫描
        }

        private fun initUmeng(context: Context) {
            var umengChannel = PublicUtil.metadata("UMENG_CHANNEL")
            //渠道名 360 上报为 c360
            if ("360" == umengChannel) {
                umengChannel = "c360"
            }
            //关闭获取这几个非必须参数
            UMConfigure.enableIccidCollection(false)
            UMConfigure.enableImeiCollection(false)
            UMConfigure.enableImsiCollection(false)
            UMConfigure.init(context,
                PublicUtil.metadata("UMENG_APPKEY"),
                umengChannel, UMConfigure.DEVICE_TYPE_PHONE, null
            )
            //页面统计模式：AUTO
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            UMConfigure.setLogEnabled(false) //关闭日志
        }
    }

    override fun onCreate() {
        super.onCreate()
        // app is assigned before the module initialisers run, so a getInstance() call made during
        // their onCreate already finds it set.
        app = this
        //各组件初始化
        for (moduleInit in moduleInitList) {
            moduleInit.onCreate(this, this)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        //安装多dex支持
        MultiDex.install(this)
    }
}
