package com.ly.tool.net.common.vo;

/**
 * Plain holder for a login phone number and password; the fields have no accessors here.
 */
public class FindUserPasswordByOrderVO {

    /**
     * 登录手机号
     */
    private String userName;

    /**
     * 登录密码
     */
    private String password;
}
