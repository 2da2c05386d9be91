/*
 * Carries a payment result as an event object: the success flag, the order number and the message
 * returned by the payment channel. Each setter returns the same instance, so a caller can chain
 * setSucceed, setOrderNo and setMsg while building it.
 */
package com.ly.tool.net.eventbus;

public class PayResultEventBus {

    public PayResultEventBus() {
    }

    /**
     * 支付结果
     */
    private boolean succeed;

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 支付宝等返回的信息
     */
    private String msg;


    public String getMsg() {
        return msg;
    }

    public PayResultEventBus setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public boolean isSucceed() {
        return succeed;
    }


    public PayResultEventBus setSucceed(boolean succeed) {
        this.succeed = succeed;
        return this;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public PayResultEventBus setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }
}
