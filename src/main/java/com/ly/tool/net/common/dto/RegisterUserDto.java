package com.ly.tool.net.common.dto;

import com.ly.tool.net.BaseDto;

/**
 * Registration request body with only a user name and a password, both set in the constructor.
 */
public class RegisterUserDto extends BaseDto {
    private String userName;
    private String password;

    public RegisterUserDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
