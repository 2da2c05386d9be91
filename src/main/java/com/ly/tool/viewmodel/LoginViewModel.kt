/*
 * A ViewModel for account work: automatic login, registration, login, SMS codes, fetching system
 * configuration and self-deletion of an account, each done through ServiceApiKotlin. Each public
 * method runs a block through launchRequest or launch; most methods RSA-encrypt credentials, build
 * a DTO, call the service, cache what succeeded through CacheUtils and then publish to a LiveData
 * field the UI observes. The launchRequest blocks return the response to launchRequest. The launch
 * variants handle failure themselves, turning an exception into a DataResponse with code -1.
 */
package com.ly.tool.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ly.tool.base.BaseViewModel
import com.ly.tool.ext.launch
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.BaseDto
import com.ly.tool.net.DataResponse
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.DeleteUserBySelfDto
import com.ly.tool.net.common.dto.RegisterBySmsCodeDto
import com.ly.tool.net.common.dto.RegisterUserDto
import com.ly.tool.net.common.dto.SendSmsCodeDto
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.RSAUtil

/**
 * @Description: 登录相关
 */
class LoginViewModel : BaseViewModel() {

    //注册
    @JvmField
    val registerLiveData = MutableLiveData<Boolean>()

    //注册并登录成功
    val registerAndLoginLiveData = MutableLiveData<DataResponse<LoginVO>>()

    //登录结果
    val loginLiveData = MutableLiveData<DataResponse<LoginVO>>()

    //自动登录结果
    val loginAutoLiveData = MutableLiveData<DataResponse<LoginVO>>()

    //系统配置
    val configsLiveData = MutableLiveData<DataResponse<Map<String, String>>>()

    //注销账号
    val deleteUserBySelfLiveData = MutableLiveData<ApiResponse>()

    //发送短信验证码
    val sendSmsCodeLiveData = MutableLiveData<Boolean>()

    //根据手机号注册用户
    val registerBySmsCodeLiveData = MutableLiveData<Boolean>()

    /**
     * 自动登录
     */
    fun autoLoginLaunch() {
        // Reads cached credentials, fetching getUserPassword twice. A missing user name falls back
        // to a device unique id, and a missing password falls back to a fixed default.
        launchRequest({
            var userName = CacheUtils.getUserPassword().userName
            var password = CacheUtils.getUserPassword().password
            // Null and empty are treated alike, so a cached "" also triggers the fallback.
            if (userName == null || "" == userName) {
                userName = PublicUtil.getUniqueId()
            }
            if (password == null || "" == password) {
                password = "123456"
            }
            val service: ServiceApiKotlin = HttpUtils.getService(ServiceApiKotlin::class.java)
            val dto = RegisterUserDto(RSAUtil.encrypt(userName), RSAUtil.encrypt(password))
            // Uses the same registerLogin endpoint as registerLogin, with the possibly generated
            // name and password.
            val response = service.registerLogin(dto)
            if (response.success()) {
                // Caches the user name the server returns rather than the local one, with the flag
                // set to true. The other login paths pass false.
                CacheUtils.setUserNamePassword(response.getData().userName, password, true)
                CacheUtils.setLoginData(response.getData())
            }
            // Published whether the call succeeded or not, so observers also see failures here.
            loginAutoLiveData.value = (response)
            response
        })
    }

    /**
     * 注册
     */
    fun register(userName: String, password: String) {
        launchRequest({
            val encryptedUserName = RSAUtil.encrypt(userName)
            val encryptedPassword = RSAUtil.encrypt(password)
            val service: ServiceApiKotlin = HttpUtils.getService(ServiceApiKotlin::class.java)
            val dto = RegisterUserDto(encryptedUserName, encryptedPassword)
            val response = service.register(dto)
            if (response.success()) {
                // Only true is ever posted. A failed call leaves this LiveData unchanged, and the
                // response is handed to launchRequest.
                registerLiveData.value = true
            }
            response
        })
    }

    /**
     * 注册并登录
     */
    fun registerLogin(userName: String, password: String) {
        launchRequest({
            val encryptedUserName = RSAUtil.encrypt(userName)
            val encryptedPassword = RSAUtil.encrypt(password)
            val service: ServiceApiKotlin = HttpUtils.getService(ServiceApiKotlin::class.java)
            val dto = RegisterUserDto(encryptedUserName, encryptedPassword)
            val response = service.registerLogin(dto)
            if (response.success()) {
                // The plain, unencrypted credentials are cached. Only the encrypted copies go to
                // the server.
                CacheUtils.setUserNamePassword(userName, password, false)
                CacheUtils.setLoginData(response.getData())
                // Set only on success, so observers of this field never receive a failed response.
                registerAndLoginLiveData.value = response
            }
            response
        })
    }

    /**
     * 发送短信验证码
     */
    fun sendSmsCode(phoneNumber: String) {
        launchRequest({
            val service: ServiceApiKotlin = HttpUtils.getService(ServiceApiKotlin::class.java)
            // The phone number is sent as given, while registerBySmsCode encrypts it.
            val dto = SendSmsCodeDto(phoneNumber)
            val response = service.sendSmsCode(dto)
            if (response.success()) {
                sendSmsCodeLiveData.value = true
            }
            response
        })
    }

    /**
     * 根据短信验证码注册用户
     */
    fun registerBySmsCode(
        userName: String, password: String, phoneNumber: String, verificationCode: String
    ) {
        launchRequest({
            val encryptedUserName = RSAUtil.encrypt(userName)
            val encryptedPassword = RSAUtil.encrypt(password)
            val encryptedPhoneNumber = RSAUtil.encrypt(phoneNumber)
            val service: ServiceApiKotlin = HttpUtils.getService(ServiceApiKotlin::class.java)
            // The verification code is passed unencrypted, unlike the other three fields.
            val dto = RegisterBySmsCodeDto(
                encryptedUserName,
                encryptedPassword,
                encryptedPhoneNumber,
                verificationCode
            )
            val response = service.registerBySmsCode(dto)
            if (response.success()) {
                registerBySmsCodeLiveData.value = true
            }
            response
        })
    }

    /**
     * 登录
     */
    fun login(userName: String, password: String, isShowLoading: Boolean = true) {
        // Kotlin prefers an overload that needs no default arguments, so a two-argument login call
        // resolves to the launch overload below. This one runs only when isShowLoading is passed
        // explicitly.
        launchRequest({
            val encryptedUserName = RSAUtil.encrypt(userName)
            val encryptedPassword = RSAUtil.encrypt(password)
            val service: ServiceApiKotlin = HttpUtils.getService(ServiceApiKotlin::class.java)
            val dto = RegisterUserDto(encryptedUserName, encryptedPassword)
            val response = service.login(dto)
            if (response.success()) {
                CacheUtils.setUserNamePassword(userName, password, false)
                CacheUtils.setLoginData(response.getData())
            }
            loginLiveData.value = response
            response
        }, isShowLoading)

    }

    /**
     * 登录
     */
    fun login(userName: String, password: String) {
        // No loading flag is passed here. Errors go to the second lambda instead of being left to
        // launchRequest.
        launch({
            val encryptedUserName = RSAUtil.encrypt(userName)
            val encryptedPassword = RSAUtil.encrypt(password)
            val service: ServiceApiKotlin = HttpUtils.getService(ServiceApiKotlin::class.java)
            val dto = RegisterUserDto(encryptedUserName, encryptedPassword)
            val response = service.login(dto)
            if (response.success()) {
                CacheUtils.setUserNamePassword(userName, password, false)
                CacheUtils.setLoginData(response.getData())
            }
            // Published on success and on a server-side failure alike.
            loginLiveData.value = response
        }, {
            // Wraps a thrown exception as a response with code -1 and the exception's message, so
            // loginLiveData always receives a value.
            val data = DataResponse<LoginVO>()
            data.code = -1
            data.message = it.message
            loginLiveData.value = data
        })
    }

    /**
     * 获取配置
     */
    fun getConfigs() {
        launch({
            val service: ServiceApiKotlin = HttpUtils.getService(ServiceApiKotlin::class.java)
            val dto = BaseDto()
            val response = service.configs(dto)
            if (response.success()) {
                // The configuration map is cached only on success. On failure, earlier cached
                // configs are not overwritten here.
                CacheUtils.setConfigs(response.getData())
            }
            configsLiveData.value = response
        }, {
            val data = DataResponse<Map<String, String>>()
            data.code = -1
            data.message = it.message
            // Logs the same message for any exception, whatever its cause.
            Log.e("lhp", "连接错误或超时")
            configsLiveData.value = data
        })
    }

    /**
     * 注销账号
     */
    fun deleteUserBySelf(password: String) {
        launchRequest({
            val service: ServiceApiKotlin = HttpUtils.getService(ServiceApiKotlin::class.java)
            // The password goes into the DTO as given, not RSA-encrypted as in the other methods.
            val dto = DeleteUserBySelfDto(password)
            val response = service.deleteUserBySelf(dto)
            if (response.success()) {
                // Local login state is cleared only after the server confirms deletion. The
                // response is published in either case.
                CacheUtils.exitLogin()
            }
            deleteUserBySelfLiveData.value = response
            response
        })
    }
}
