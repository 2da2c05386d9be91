/*
 * Shows a toast for a failed load and, for one server code, logs the user out. execute checks
 * whether the LoadState.Fail carries an exception: without one it shows the server message and
 * tests the code for token expiry; with one it builds a message from the exception type, after
 * checking connectivity.
 */
package com.ly.tool.net

import android.content.Context
import android.content.Intent

import com.ly.tool.activity.LoginActivity
import com.ly.tool.constants.Constant
import com.ly.tool.net.common.LoadState
import com.ly.tool.net.rxjava.NetWorkNotHint
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.NetUtil
import com.ly.tool.util.ToastUtils

import java.io.IOException
import java.net.SocketTimeoutException
import java.text.ParseException

import org.json.JSONException

import retrofit2.HttpException

class RequestFailTip {
    companion object {
        fun execute(context: Context, fail: LoadState.Fail) {
            if (fail.exception == null) {
                ToastUtils.show(fail.msg)
                tokenOverdueExitApp(context, fail.code)
            } else {
                ToastUtils.show(showConnectError(context, fail.exception))
            }
        }


        /**
         * When this branch runs the user sees two toasts, fail.msg first and then this expiry
         * notice; the result is true only when the login was cleared.
         */
        private fun tokenOverdueExitApp(context: Context,code:Int): Boolean {
            if (code == Constant.TOKEN_CODE) {//登录信息过期
                ToastUtils.show("登录信息过期，请重新登录！")
                CacheUtils.exitLogin()
                context.startActivity(Intent(context, LoginActivity::class.java))
                return true
            }
            return false
        }


        private fun showConnectError(context: Context, e: Throwable?): String {
            var showMsg = ""
            val isNetworkAvailable = NetUtil.isNetWorkAvailable(context)
            if (isNetworkAvailable) {
                // SocketTimeoutException is a subclass of IOException, so it must stay above the
                // IOException branch or timeouts would get the generic network message.
                showMsg = when (e) {
                    is SocketTimeoutException -> "连接超时，请重试"
                    is HttpException -> "网络请求出错，请重试"
                    is IOException -> "网络出错，请重试"
                    is ParseException, is JSONException -> "数据解析错误"
                    else -> "连接失败，请重试"
                }
            } else {
                // When offline the exception type is ignored.
                NetWorkNotHint.getInstance().show(context)
                showMsg = "网络未连接"
            }
            return showMsg
        }
    }

}
