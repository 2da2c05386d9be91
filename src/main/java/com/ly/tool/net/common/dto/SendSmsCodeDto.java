package com.ly.tool.net.common.dto;

import com.ly.tool.net.BaseDto;

/**
 * Request body that carries one phone number, set in the constructor.
 */
public class SendSmsCodeDto extends BaseDto {
    private String phoneNumber;

    public SendSmsCodeDto(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
