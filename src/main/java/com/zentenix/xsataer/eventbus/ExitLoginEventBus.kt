package com.zentenix.xsataer.eventbus

/**
 * Main Function: 退出登录，主动修改通知
 */
class ExitLoginEventBus{
}
