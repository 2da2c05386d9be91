/*
 * Wraps an RxJava Observer so that subclasses only implement onNextRealize and the two-argument
 * onError. Subscribing can open a loading dialog. Termination, by error or by completion, closes
 * that dialog and disposes the stored Disposable. On error, showConnectError turns the exception
 * into toast text, which is then handed to the subclass.
 */
package com.ly.tool.net.rxjava;

import android.content.Context;

import com.ly.tool.util.LogUtils;
import com.ly.tool.util.NetUtil;
import com.ly.tool.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * RxJava事件回调封装
 *
 */

public abstract class MyObserver<T> implements Observer<T> {
    private static final String TAG = "MyObserver";
    private final Context ctx;
    /**
     * When true, onSubscribe creates a new ProgressDialogUtil; otherwise dialogUtil stays null and
     * dismissDialog does nothing.
     */
    private final boolean isShowLoadDialog;
    private ProgressDialogUtil dialogUtil;
    private Disposable disposable;

    public MyObserver(Context ctx, boolean isShowDialog) {
        this.ctx = ctx;
        this.isShowLoadDialog = isShowDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        if (isShowLoadDialog) {
            this.dialogUtil = new ProgressDialogUtil();
            dialogUtil.showDialog(ctx, true);
        }
        LogUtils.i(TAG, "Disposable");
    }

    @Override
    public void onNext(T t) {
        onNextRealize(t);
        LogUtils.d(TAG, "onNext: ");
    }

    @Override
    public void onError(Throwable e) {
        String errorMsg = showConnectError(e);
        // The subclass callback runs before the dialog is dismissed and the subscription disposed.
        onError(e, errorMsg);
        dismissDialog();
        disposeIt();
    }

    @Override
    public void onComplete() {
        dismissDialog();
        disposeIt();
        LogUtils.i(TAG, "onComplete");
    }

    private void dismissDialog() {
        if (dialogUtil != null) {
            dialogUtil.dismissDialog();
        }
    }


    private void disposeIt() {
        // The null check and the reset to null make repeated calls a no-op.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * 网络连接错误提示
     * @param e
     * @return 对应的错误文字描述
     */
    public String showConnectError(Throwable e) {
        // Being offline takes priority over the exception type: the method shows the network hint
        // and a toast and returns early, so a timeout while offline still yields the offline text.
        if (!NetUtil.isNetWorkAvailable(ctx)) {
            NetWorkNotHint.getInstance().show(ctx);
            ToastUtils.show("网络未连接");
            return "网络未连接";
        }
        String error = "连接失败，请重试,";
        // SocketTimeoutException is tested before IOException because it is a subclass of it;
        // reversing the order would report timeouts as general network errors.
        if (e instanceof SocketTimeoutException) {
            error = "连接超时，请重试";
        } else if (e instanceof HttpException) {
            error = "网络请求出错，请重试";
        } else if (e instanceof IOException) {
            error = "网络出错，请重试";
        } else if (e instanceof ParseException || e instanceof JSONException) {
            error = "数据解析错误";
        }
        ToastUtils.show(error);
        return error;
    }


    public abstract void onNextRealize(T t);

    public abstract void onError(Throwable e, String msg);
}
