/*
 * getAllData sets dataResult to 1 through the base launch helper; its failure branch instead posts
 * a Fail load state asking the user to retry.
 */
package com.zentenix.xsataer.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ly.tool.base.BaseViewModel
import com.ly.tool.ext.launch
import com.ly.tool.net.common.LoadState

class DataViewModel : BaseViewModel() {

    var dataResult = MutableLiveData<Int>()

    fun getAllData() {
        launch({
            dataResult.value = 1
        }, {
            loadStateLiveData.value = LoadState.Fail("获取数据失败，请重试")
        })
    }

}
