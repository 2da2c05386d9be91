package com.ly.tool.net.common.vo;

/**
 * Plain holder for a login phone number and password.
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
