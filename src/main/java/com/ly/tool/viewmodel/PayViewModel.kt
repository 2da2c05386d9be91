/*
 * Fetches the product list for a feature and submits orders through ServiceApiKotlin, each request
 * running inside launchRequest; each request block publishes the response data to its own LiveData
 * only when the response reports success, then returns the whole response to launchRequest.
 */
package com.ly.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ly.tool.base.BaseViewModel
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.ConfirmOrderDto
import com.ly.tool.net.common.dto.ProductListDto
import com.ly.tool.net.common.vo.ConfirmOrderVO
import com.ly.tool.net.common.vo.ProductVO

class PayViewModel : BaseViewModel() {

    val productListLiveData = MutableLiveData<List<ProductVO>>()

    fun loadProducts(feature: FeatureEnum) {
        launchRequest({
            val requestApi = HttpUtils.getService(ServiceApiKotlin::class.java)
            val dto = ProductListDto(feature)
            val apiResponse = requestApi.productList(dto)
            // On failure nothing is published, so observers keep the last successful list.
            if (apiResponse.success()) {
                // Assigning value rather than using postValue means this block must run on the
                // main thread.
                productListLiveData.value = apiResponse.data
            }
            apiResponse
        })
    }

    val confirmOrderLiveData = MutableLiveData<ConfirmOrderVO>()

    fun confirmOrder(dto: ConfirmOrderDto) {
        launchRequest({
            val requestApi = HttpUtils.getService(ServiceApiKotlin::class.java)
            val apiResponse = requestApi.confirmOrder(dto)
            if (apiResponse.success()) {
                confirmOrderLiveData.value = apiResponse.data
            }
            apiResponse
        })
    }

    val wxConfirmOrderLiveData = MutableLiveData<ConfirmOrderVO>()

    /**
     * Calls the same endpoint as confirmOrder but publishes to a separate LiveData, so observers
     * of each flow see only their own results.
     */
    fun wxConfirmOrder(dto: ConfirmOrderDto) {
        launchRequest({
            val requestApi = HttpUtils.getService(ServiceApiKotlin::class.java)
            val apiResponse = requestApi.confirmOrder(dto)
            if (apiResponse.success()) {
                wxConfirmOrderLiveData.value = apiResponse.data
            }
            apiResponse
        })
    }

    /**
     * The map may be null, and so may each of its keys and values.
     */
    val alipayResultLiveData = MutableLiveData<Map<String?, String?>?>()
    val orderStatusLiveData = MutableLiveData<ApiResponse>()
}
