/*
 * Callbacks for the RetrofitUtils request helpers: onSuccess must be implemented, while onFailure
 * and onComplete default to no-ops and isShowFailureMessage defaults to true.
 */
package com.ly.tool.net.rxjava;

/**
 * 数据请求监听
 *
 */

public abstract class RequestListener<T> {
    /**
     * 请求成功,interface请求结构ApiResponse
     *
     * @param t
     */
    public abstract void onSuccess(T t);

    /**
     * 请求失败,包括非HTTP_OK的失败
     * 回调前已处理吐司文字的提醒
     *
     * @param netFailureInfo
     */
    public void onFailure(NetFailureInfo netFailureInfo) {
    }

    public void onComplete() {
    }

    /**
     * 是否弹出失败的信息，
     * 重写该方法返回false则不显示失败信息。
     */
    public boolean isShowFailureMessage() {
        return true;
    }

}
