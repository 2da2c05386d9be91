/*
 * Request body for confirming an order: product SKU, pay type, return URL, description, amount and
 * remark, all set in the constructor. amount is a BigDecimal, so money keeps exact decimal digits.
 */
package com.ly.tool.net.common.dto;

import com.ly.tool.constants.PayTypeEnum;
import com.ly.tool.net.BaseDto;

import java.math.BigDecimal;

public class ConfirmOrderDto extends BaseDto {
    private String productSku;
    private PayTypeEnum payType;
    private String returnUrl;
    private String desc;
    private BigDecimal amount;
    private String remark;

    public ConfirmOrderDto(String productSku, PayTypeEnum payType, String returnUrl, String desc, BigDecimal amount, String remark) {
        this.productSku = productSku;
        this.payType = payType;
        this.returnUrl = returnUrl;
        this.desc = desc;
        this.amount = amount;
        this.remark = remark;
    }
}
