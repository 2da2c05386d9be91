package com.ly.tool.net.common.dto;

import com.ly.tool.net.BaseDto;

/**
 * Request body that pairs an order number with a password; both fields are set once in the
 * constructor.
 */
public class FindUserPasswordByOrderDto extends BaseDto {
    private String orderNumber;
    private String password;

    public FindUserPasswordByOrderDto(String orderNumber, String password) {
        this.orderNumber = orderNumber;
        this.password = password;
    }
}
