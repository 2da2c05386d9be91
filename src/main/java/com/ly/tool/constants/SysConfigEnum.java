/*
 * Config keys in which each keyName, returned by getKeyName, is the same string as the constant's
 * own name().
 */
package com.ly.tool.constants;

public enum SysConfigEnum {
    FREE_TRIALS("FREE_TRIALS"),
    NEED_SMS_VERIFICATION_CODE("NEED_SMS_VERIFICATION_CODE"),
    KEFU_QQ("KEFU_QQ");

    SysConfigEnum(String keyName) {
        this.keyName = keyName;
    }

    private final String keyName;

    public String getKeyName() {
        return keyName;
    }
}
