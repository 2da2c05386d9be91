package com.ly.tool.net.common.dto;

import com.ly.tool.net.BaseDto;

/**
 * Request body holding only a password, which is set in the constructor.
 */
public class DeleteUserBySelfDto extends BaseDto {
    private String password;

    public DeleteUserBySelfDto(String password) {
        this.password = password;
    }
}
