package com.ly.tool.net.common.bean

import java.math.BigDecimal

/**
 * Properties already have generated setters; these with-setters return this so updates can be
 * chained.
 */
class WxPayExtraData(
    var payOrderNo: String ,
    var productName: String,
    var price: BigDecimal
) {
    fun withPayOrderNo(payOrderNo: String): WxPayExtraData {
        this.payOrderNo = payOrderNo
        return this
    }

    fun withProductName(productName: String): WxPayExtraData {
        this.productName = productName
        return this
    }

    fun withPrice(price: BigDecimal): WxPayExtraData {
        this.price = price
        return this
    }
}
