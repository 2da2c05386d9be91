/*
 * Response that holds only the order's payment status enum.
 */
package com.ly.tool.net.common.vo;

import com.ly.tool.constants.PayStatusEnum;

public class OrderVO {
    private PayStatusEnum payStatus;

    public PayStatusEnum getPayStatus() {
        return payStatus;
    }
}
