package com.ly.tool.net.common.dto;

import com.ly.tool.net.BaseDto;

/**
 * Request body that carries one order number, set in the constructor.
 */
public class OrderStatusDto extends BaseDto {
    private String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
