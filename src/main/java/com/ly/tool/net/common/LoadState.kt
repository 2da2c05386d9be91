package com.ly.tool.net.common

/**
 * @数据加载状态
 */
sealed class LoadState(val msg: String, val code:Int = -1, val exception: Throwable? = null) {
    //开始加载数据
    class Loading(msg:String = "") : LoadState(msg)
    //数据加载成功
    class Succeed(msg:String = "") : LoadState(msg)
    //数据加载失败了
    class Fail(msg:String = "", code:Int = -1, e: Throwable? = null) : LoadState(msg,code, e)
}
