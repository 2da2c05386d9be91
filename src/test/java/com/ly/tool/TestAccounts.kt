package com.ly.tool

import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.RegisterUserDto
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.RSAUtil
import com.zentenix.xsataer.startServer
import kotlinx.coroutines.runBlocking

/** Registers [name] on the server stand-in; with [login] also logs in and caches the login as the app does. */
fun newAccount(name: String, password: String = "abc123", login: Boolean = true) = runBlocking {
    // The server must be running before the API is used.
    startServer()
    val api = HttpUtils.getService(ServiceApiKotlin::class.java)
    val dto = RegisterUserDto(RSAUtil.encrypt(name), RSAUtil.encrypt(password))
    // Throws if registration reports failure, so each test registers its own name.
    check(api.register(dto).success())
    if (login) {
        // Caches credentials and login data so activities see a logged-in user.
        CacheUtils.setUserNamePassword(name, password, false)
        CacheUtils.setLoginData(api.login(dto).data)
    }
}
