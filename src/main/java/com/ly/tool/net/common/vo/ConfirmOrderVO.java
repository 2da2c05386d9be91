/*
 * Read-only result of confirming an order: the order number and a payment data string whose format
 * depends on the pay type.
 */
package com.ly.tool.net.common.vo;

public class ConfirmOrderVO {
    private String orderNo;
    /**
     * 微信：WxPayAppOrderResult 的 JSON；支付宝：订单字符串
     */
    private String paymentData;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPaymentData() {
        return paymentData;
    }
}
