/*
 * Holds seven nullable string fields for an app payment order, all null until set. Fields are
 * private and reached only through Java-style getters and setters, and each setter returns this so
 * an instance can be filled in one chained expression.
 */
package com.ly.tool.net.common.bean

class WxPayAppOrderResult {
    private var appId: String? = null
    private var nonceStr: String? = null

    private var packageValue: String? = null

    private var partnerId: String? = null
    private var prepayId: String? = null
    private var sign: String? = null
    private var timeStamp: String? = null

    fun getSign(): String? = sign

    fun getPrepayId(): String? = prepayId

    fun getPartnerId(): String? = partnerId

    fun getAppId(): String? = appId

    fun getPackageValue(): String? = packageValue

    fun getTimeStamp(): String? = timeStamp

    fun getNonceStr(): String? = nonceStr

    /**
     * Every setter stores the value as given, null included, so
     * WxPayAppOrderResult().setAppId(a).setSign(s) yields one object with two fields set and five
     * still null.
     */
    fun setSign(sign: String?): WxPayAppOrderResult {
        this.sign = sign
        return this
    }

    fun setPrepayId(prepayId: String?): WxPayAppOrderResult {
        this.prepayId = prepayId
        return this
    }

    fun setPartnerId(partnerId: String?): WxPayAppOrderResult {
        this.partnerId = partnerId
        return this
    }

    fun setAppId(appId: String?): WxPayAppOrderResult {
        this.appId = appId
        return this
    }

    fun setPackageValue(packageValue: String?): WxPayAppOrderResult {
        this.packageValue = packageValue
        return this
    }

    fun setTimeStamp(timeStamp: String?): WxPayAppOrderResult {
        this.timeStamp = timeStamp
        return this
    }

    fun setNonceStr(nonceStr: String?): WxPayAppOrderResult {
        this.nonceStr = nonceStr
        return this
    }
}
