package com.ly.tool.net.common.dto;

import com.ly.tool.net.BaseDto;

/**
 * Registration request body with a user name, password, phone number and SMS verification code.
 * All four are set in the constructor, and the class has no accessors for them.
 */
public class RegisterBySmsCodeDto extends BaseDto {
    private String userName;
    private String password;
    private String phoneNumber;
    private String verificationCode;

    public RegisterBySmsCodeDto(String userName, String password, String phoneNumber, String verificationCode) {
        this.userName = userName;
        this.password = password;
        this.phoneNumber = phoneNumber;
        this.verificationCode = verificationCode;
    }
}
