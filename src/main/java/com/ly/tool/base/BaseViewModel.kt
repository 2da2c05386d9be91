/*
 * Runs a suspend request through the launch extension and turns its outcome into LoadState values
 * on loadStateLiveData, which observers read to drive loading and error UI. A Loading state is
 * posted first when requested. For a returned response, exactly one Succeed or Fail follows. A
 * Fail is also posted from the error block.
 */
package com.ly.tool.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ly.tool.ext.launch
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.DataResponse
import com.ly.tool.net.common.LoadState
import kotlinx.coroutines.CoroutineScope

open class BaseViewModel : ViewModel() {

    private val progressDialogLiveData = MutableLiveData<Boolean>() // 控制loading是否显示
    val loadStateLiveData = SingleLiveEvent<LoadState>() // 数据加载处理

    /**
     * 显示加载loading
     */
    fun showLoading() {
        progressDialogLiveData.value = true
    }

    /**
     * 隐藏加载loading
     */
    fun hideLoading() {
        progressDialogLiveData.value = false
    }

    /**
     * 启动协程并获得协程返回值
     * @param request: suspend CoroutineScope.() -> T
     */
    fun <T> launchRequest(request: suspend CoroutineScope.() -> T, isShowLoading: Boolean = true) {
        launch({
            if (isShowLoading) loadStateLiveData.value = LoadState.Loading()
            val response = request()
            var success = false
            var code = -1
            var message = ""
            // Only ApiResponse and DataResponse results carry a status. Any other result type, for
            // example a plain String, keeps success false, so Fail is posted with message "" and
            // code -1.
            when(response) {
                is ApiResponse -> {
                    success = response.success()
                    code = response.code
                    message = response.message
                }
                is DataResponse<*> -> {
                    success = response.success()
                    code = response.code
                    message = response.message
                }
                else -> {

                }
            }
            // With isShowLoading false no Loading is posted, but Succeed or Fail is still emitted,
            // so observers get a final state for every returned response.
            if (success) {
                loadStateLiveData.value = LoadState.Succeed()
            } else {
                loadStateLiveData.value = LoadState.Fail(message, code)
            }
        }, {
            // Error block: a null message falls back to the fixed retry text. The code is always
            // -1, and the error object itself is passed along in the Fail state.
            loadStateLiveData.value = LoadState.Fail(if (it.message == null) "加载失败，请重试" else it.message!!, -1, it)
        })
    }

}
