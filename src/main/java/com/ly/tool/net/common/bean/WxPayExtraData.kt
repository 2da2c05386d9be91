package com.ly.tool.net.common.bean

import java.math.BigDecimal

/**
 * Properties already have generated setters; these _2 variants return this so updates can be
 * chained.
 */
class WxPayExtraData(
    var payOrderNo: String ,
    var productName: String,
    var price: BigDecimal
) {
    fun setPayOrderNo_2(payOrderNo: String): WxPayExtraData {
        this.payOrderNo = payOrderNo
        return this
    }

    fun setProductName_2(productName: String): WxPayExtraData {
        this.productName = productName
        return this
    }

    fun setPrice_2(price: BigDecimal): WxPayExtraData {
        this.price = price
        return this
    }
}
