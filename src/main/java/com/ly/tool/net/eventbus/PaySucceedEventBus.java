package com.ly.tool.net.eventbus;

/**
 * 支付成功刷新一些界面
 */
public class PaySucceedEventBus {
}
