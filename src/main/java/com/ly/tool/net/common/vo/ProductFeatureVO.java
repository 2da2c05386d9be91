/*
 * Read-only product feature data. It holds a limitAmount flag with an amount and its description,
 * and a limitExpireTime flag with an expiry length and its TimeUnitEnum unit.
 */
package com.ly.tool.net.common.vo;

import com.ly.tool.constants.TimeUnitEnum;

public class ProductFeatureVO {
    private boolean limitAmount;
    private int amount;
    private String amountDesc;
    private boolean limitExpireTime;
    private int expireLength;
    private TimeUnitEnum expireUnit;

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public int getAmount() {
        return amount;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public int getExpireLength() {
        return expireLength;
    }

    public TimeUnitEnum getExpireUnit() {
        return expireUnit;
    }
}
