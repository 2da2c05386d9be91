/*
 * Declares the server's HTTP endpoints for Retrofit. Every method is a POST: most send a JSON body
 * converted by Gson, and the two uploads send a multipart part instead. Responses arrive as RxJava
 * Observables, either of ApiResponse for a status only or of DataResponse wrapping a typed
 * payload, which match RetrofitUtils.request and requestData. downloadFile is the only method that
 * returns a Call, so it cannot go through those helpers and must be executed or enqueued directly.
 */
package com.ly.tool.net.rxjava;

import com.ly.tool.net.ApiResponse;
import com.ly.tool.net.BaseDto;
import com.ly.tool.net.DataResponse;
import com.ly.tool.net.PagedList;
import com.ly.tool.net.common.dto.AddFeedbackDto;
import com.ly.tool.net.common.dto.ChangePasswordDto;
import com.ly.tool.net.common.dto.ConfirmOrderDto;
import com.ly.tool.net.common.dto.DownloadFileDto;
import com.ly.tool.net.common.dto.OrderStatusDto;
import com.ly.tool.net.common.dto.ProductListDto;
import com.ly.tool.net.common.dto.RegisterUserDto;
import com.ly.tool.net.common.vo.ConfirmOrderVO;
import com.ly.tool.net.common.vo.LoginVO;
import com.ly.tool.net.common.vo.OrderVO;
import com.ly.tool.net.common.vo.ProductVO;
import com.ly.tool.net.common.vo.UserFeatureVO;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 *Retrofit 全局接口封装
 */
public interface RxApiService {


    /**
     * register returns only a status, while login and registerLogin return a LoginVO payload; all
     * three take the same RegisterUserDto.
     */
    @POST("/xly/webcloud/user/register")
    Observable<ApiResponse> register(@Body RegisterUserDto registerUserDto);

    @POST("/xly/webcloud/user/login_secure")
    Observable<DataResponse<LoginVO>> login(@Body RegisterUserDto registerUserDto);

    @POST("/xly/webcloud/user/register_login_secure")
    Observable<DataResponse<LoginVO>> registerLogin(@Body RegisterUserDto registerUserDto);

    @POST("/xly/webcloud/user/user_features")
    Observable<DataResponse<List<UserFeatureVO>>> userFeatures(@Body BaseDto dto);

    @POST("/xly/webcloud/deviceuser/newuser")
    Observable<ApiResponse> newDeviceUser(@Body BaseDto dto);


    @POST("/xly/webcloud/product/list_rewards")
    Observable<DataResponse<List<ProductVO>>> list_rewards(@Body BaseDto dto);


    @POST("/xly/webcloud/product/list")
    Observable<DataResponse<List<ProductVO>>>productList(@Body ProductListDto dto);

    @POST("/xly/webcloud/order/confirm_order")
    Observable<DataResponse<ConfirmOrderVO>> confirmOrder(@Body ConfirmOrderDto dto);

    @POST("/xly/webcloud/order/order_status")
    Observable<DataResponse<OrderVO>> orderStatus(@Body OrderStatusDto dto);


    @POST("/xly/webcloud/user/change_password")
    Observable<ApiResponse>changePassword(@Body ChangePasswordDto dto);

    /**
     * Unlike the other list endpoints, this one wraps its items in a PagedList instead of a plain
     * List.
     */
    @POST("/xly/webcloud/qhb_gift/find_gift_exchange_list")
    Observable<DataResponse<PagedList<UserFeatureVO>>>getGiftExchangeList(@Body BaseDto dto);

    @POST("/xly/webcloud/feedback/addfeedback")
    Observable<ApiResponse> addFeedback(@Body AddFeedbackDto dto);

    @POST("/xly/webcloud/user/add_old_vip")
    Observable<ApiResponse> addOldVip(@Body BaseDto dto);

    /**
     * 使用这种上传文件
     * @param file
     * @return
     */
    @Multipart
    @POST("/xly/webcloud/file/upload")
    Observable<DataResponse<Long>> uploadFile(@Part MultipartBody.Part file);


    /**
     * Same multipart upload as uploadFile but sent to the upload_forever path; both return a Long
     * inside DataResponse.
     */
    @Multipart
    @POST("/xly/webcloud/file/upload_forever")
    Observable<DataResponse<Long>> uploadFileForever(@Part MultipartBody.Part file);


    /**
     * Returns the raw ResponseBody in a Call, so the file bytes reach the caller unconverted
     * instead of being parsed by Gson.
     */
    @POST("/xly/webcloud/file/download")
    Call<ResponseBody> downloadFile(@Body DownloadFileDto fileDto);






}
