/*
 * Two constants, ALIPAY_APP at ordinal 0 and WXPAY_APP at ordinal 1.
 */
package com.ly.tool.constants;

public enum PayTypeEnum {
    ALIPAY_APP, WXPAY_APP
}
