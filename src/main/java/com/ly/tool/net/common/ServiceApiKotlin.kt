/*
 * Declares the app's Retrofit service as suspend POST calls, so each must be called from a
 * coroutine. Every call sends its DTO as the JSON body and returns either ApiResponse, with no
 * payload, or DataResponse<T>, which wraps a typed payload. Because every path starts with "/",
 * Retrofit resolves it from the host root, so any path segment in the configured base URL is
 * dropped. A non-2xx reply makes a suspend Retrofit call throw HttpException, which RequestFailTip
 * maps to its request error message.
 */
package com.ly.tool.net.common

import com.ly.tool.net.ApiResponse
import com.ly.tool.net.BaseDto
import com.ly.tool.net.DataResponse
import com.ly.tool.net.common.dto.AddFeedbackDto
import com.ly.tool.net.common.dto.AddFreeUseCountDto
import com.ly.tool.net.common.dto.ConfirmOrderDto
import com.ly.tool.net.common.dto.DeductTimeDto
import com.ly.tool.net.common.dto.DeleteUserBySelfDto
import com.ly.tool.net.common.dto.FindUserPasswordByOrderDto
import com.ly.tool.net.common.dto.GetTokenDto
import com.ly.tool.net.common.dto.OrderStatusDto
import com.ly.tool.net.common.dto.ProductListDto
import com.ly.tool.net.common.dto.RegisterBySmsCodeDto
import com.ly.tool.net.common.dto.RegisterUserDto
import com.ly.tool.net.common.dto.SendSmsCodeDto
import com.ly.tool.net.common.vo.ConfirmOrderVO
import com.ly.tool.net.common.vo.FindUserPasswordByOrderVO
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.net.common.vo.OrderVO
import com.ly.tool.net.common.vo.ProductVO
import com.ly.tool.net.common.vo.TokenInfoVO
import com.ly.tool.net.common.vo.UserFeatureVO

import retrofit2.http.Body
import retrofit2.http.POST

interface ServiceApiKotlin {


    /**
     * The payload is a plain string-to-string map of configuration entries, so callers look values
     * up by key.
     */
    @POST("/xly/webcloud/config/configs")
    suspend fun configs(@Body dto: BaseDto):DataResponse<Map<String,String>>

    @POST("/xly/webcloud/user/register_secure")
    suspend fun register(@Body dto: RegisterUserDto):ApiResponse

    @POST("/xly/webcloud/user/send_register_sms_code")
    suspend fun sendSmsCode(@Body dto: SendSmsCodeDto):ApiResponse

    @POST("/xly/webcloud/user/register_by_sms_code_secure")
    suspend fun registerBySmsCode(@Body dto: RegisterBySmsCodeDto):ApiResponse

    /**
     * registerLogin and login take the same RegisterUserDto and both yield a LoginVO, so one
     * response handler can serve both.
     */
    @POST("/xly/webcloud/user/register_login_secure")
    suspend fun registerLogin(@Body dto: RegisterUserDto):DataResponse<LoginVO>

    @POST("/xly/webcloud/user/login_secure")
    suspend fun login(@Body dto: RegisterUserDto):DataResponse<LoginVO>

    @POST("/xly/webcloud/user/user_features")
    suspend fun userFeatures(@Body dto: BaseDto):DataResponse<List<UserFeatureVO>>

    /**
     * confirmOrder yields a ConfirmOrderVO, and orderStatus takes an OrderStatusDto and yields an
     * OrderVO.
     */
    @POST("/xly/webcloud/order/confirm_order")
    suspend fun confirmOrder(@Body dto: ConfirmOrderDto):DataResponse<ConfirmOrderVO>

    @POST("/xly/webcloud/order/order_status")
    suspend fun orderStatus(@Body dto: OrderStatusDto):DataResponse<OrderVO>

    @POST("/xly/webcloud/mobilecameramonitor/get_token")
    suspend fun getToken(@Body dto: GetTokenDto):DataResponse<TokenInfoVO>

    @POST("/xly/webcloud/mobilecameramonitor/deduct_time")
    suspend fun deductTime(@Body dto: DeductTimeDto):DataResponse<List<UserFeatureVO>> //返回与/user/user_features一致

    @POST("/xly/webcloud/product/list")
    suspend fun productList(@Body dto: ProductListDto):DataResponse<List<ProductVO>>

    /**
     * The payload is a bare Int rather than a value object.
     */
    @POST("/xly/webcloud/user/add_free_use_count")
    suspend fun addFreeUseCount(@Body dto: AddFreeUseCountDto):DataResponse<Int>

    @POST("/xly/webcloud/user/find_user_password_by_order")
    suspend fun findUserPasswordByOrder(@Body dto: FindUserPasswordByOrderDto):DataResponse<FindUserPasswordByOrderVO>

    /**
     * This call and deleteUserBySelf return ApiResponse only, so callers get no payload, only the
     * response wrapper.
     */
    @POST("/xly/webcloud/feedback/addfeedback")
    suspend fun addFeedback(@Body dto: AddFeedbackDto):ApiResponse

    @POST("/xly/webcloud/user/delete_user_by_self")
    suspend fun deleteUserBySelf(@Body dto: DeleteUserBySelfDto):ApiResponse
}
