/*
 * Immutable holder for a failure's throwable, code and message, all fixed when it is constructed.
 */
package com.ly.tool.net.rxjava;

/**
 * 请求失败信息
 */
public class NetFailureInfo {
    private final Throwable e;
    private final int code;
    private final String msg;

    public NetFailureInfo(Throwable e, int code, String msg) {
        this.e = e;
        this.code = code;
        this.msg = msg;
    }
}
