/*
 * Builds one shared OkHttpClient and one Retrofit in a static initializer and exposes them as
 * generated service interfaces. request and requestData subscribe to a Retrofit Observable on the
 * IO scheduler and deliver results on the main thread through MyObserver. They turn the server's
 * success flag into RequestListener callbacks. A response code equal to Constant.TOKEN_CODE clears
 * login data and opens the login screen instead of reporting a failure.
 */
package com.ly.tool.net.rxjava;

import android.content.Context;
import android.content.Intent;

import com.ly.tool.activity.LoginActivity;
import com.ly.tool.constants.Constant;
import com.ly.tool.net.ApiResponse;
import com.ly.tool.net.CommonInterceptor;
import com.ly.tool.net.DataResponse;
import com.ly.tool.util.CacheUtils;
import com.ly.tool.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 网络请求工具类
 */
public class RetrofitUtils {

    static OkHttpClient httpClient;
    static Retrofit retrofit;
    /**
     * Measured in seconds and applied to both the connect timeout and the read timeout.
     */
    private static final int DEFAULT_TIMEOUT = 10;


    static {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)//请求超时
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);//读取超时
        //添加拦截器
        httpClientBuilder.interceptors().clear();
        //拦截器 用来添加个数的头部校验 写在一起也可拆成两个
        httpClientBuilder.addInterceptor(new CommonInterceptor());

        httpClient = httpClientBuilder.build();


        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(System.getProperty("BASE_URL", "https://api.tool.example"))//基础url
                .addConverterFactory(GsonConverterFactory.create())//gson内涵
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//rxjava
                .build();
    }

    /**
     * 为界面提供的创建Service的类
     *
     * @param clazz Api接口配置类对应的十字段
     * @param <T>
     * @return Api接口对应的Observable封装类
     */
    public static <T> T getService(Class<T> clazz) {
        // Every service created here shares the single client, Gson converter and RxJava2 call
        // adapter configured above.
        return retrofit.create(clazz);
    }


    public static RxApiService getRetrofit() {
       return getService(RxApiService.class);
    }

    /**多次使用，轻度封装
     * 通用的简单请求，不涉及文件上传下载，
     * 带其他内部封装的
     * UI框内也不涉及到泛型ApiResponse的特殊操作获取数据等，
     * @param ctx
     * @param isShowDialog 是否显示加载框
     * @param observable 这是Retrofit的，这里不用泛型主要是为了这个*/
    public static void request(Context ctx, boolean isShowDialog,
                               Observable observable, RequestListener<ApiResponse> listener) {
        // A raw Observable is accepted so that any Retrofit endpoint type fits; the caller must
        // pass one that emits ApiResponse.
        observable.compose(schedulersTransformer())
                .subscribe(new MyObserver<ApiResponse>(ctx, isShowDialog) {
                    @Override
                    public void onNextRealize(ApiResponse apiResponse) {
                        if(apiResponse.success()){
                            listener.onSuccess(apiResponse);
                        }else{
                            // On a token-expired code the method returns here, so the listener
                            // receives neither onFailure nor onComplete.
                            if(RetrofitUtils.tokenOverdueExitApp(ctx,apiResponse.getCode()))
                                return;

                            //后台返回Failure默认提示
                            if(listener.isShowFailureMessage()){
                                ToastUtils.show(apiResponse.getMessage());
                            }
                            // A server-side failure carries no exception, so the code and message
                            // come from the response itself.
                            listener.onFailure(new NetFailureInfo(null,apiResponse.getCode(),apiResponse.getMessage()));
                        }
                        listener.onComplete();
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        // Transport errors always report code 404 with the text chosen by
                        // showConnectError, whatever the exception; for example, a timeout gives
                        // 404 with the timeout message.
                        listener.onFailure(new NetFailureInfo(e,404,msg));
                        listener.onComplete();
                    }
                });
    }

    /**多次使用，轻度封装
     * 带返回数据
     * @param ctx
     * @param isShowDialog 是否显示加载框
     * @param observable 这是Retrofit的，这里不用泛型主要是为了这个*/
    public static <T> void requestData(Context ctx, boolean isShowDialog,
                               Observable observable, RequestListener<DataResponse<T>> listener) {
        // Same flow as request, but typed for DataResponse so that onSuccess receives the payload
        // wrapper.
        observable.compose(schedulersTransformer())
                .subscribe(new MyObserver<DataResponse<T>>(ctx, isShowDialog) {
                    @Override
                    public void onNextRealize(DataResponse<T> apiResponse) {
                        if(apiResponse.success()){
                            listener.onSuccess(apiResponse);
                        }else{
                            if(RetrofitUtils.tokenOverdueExitApp(ctx,apiResponse.getCode()))
                                return;

                            //后台返回Failure默认提示
                            if(listener.isShowFailureMessage()){
                                ToastUtils.show(apiResponse.getMessage());
                            }
                            listener.onFailure(new NetFailureInfo(null,apiResponse.getCode(),apiResponse.getMessage()));
                        }
                        listener.onComplete();
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        listener.onFailure(new NetFailureInfo(e,404,msg));
                        listener.onComplete();
                    }
                });
    }

    /**
     * token过期重新登录
     * @param context
     * @param code
     * @return
     */
    private static boolean tokenOverdueExitApp(Context context, int code) {
        // Checked only for unsuccessful responses. A matching code clears cached login state,
        // shows a toast and starts LoginActivity from the given context, then returns true so the
        // caller stops.
        if (code == Constant.TOKEN_CODE) {
            // token过期，自动清空登录信息
            CacheUtils.exitLogin();
            ToastUtils.show("登录信息过期，请重新登录！");
            context.startActivity(new Intent(context, LoginActivity.class));
            return true;
        }

        return false;
    }



    /**
     * Subscribes and unsubscribes on the IO pool and delivers results on the Android main thread,
     * where MyObserver shows dialogs and toasts.
     */
    public static ObservableTransformer schedulersTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


}
