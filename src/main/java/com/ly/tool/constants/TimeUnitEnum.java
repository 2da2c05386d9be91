/*
 * Units whose getDesc returns a Chinese display suffix, e.g. 个月 for MONTH.
 */
package com.ly.tool.constants;

public enum TimeUnitEnum {
    DAY("天"), MONTH("个月"), YEAR("年");

    TimeUnitEnum(String desc) {
        this.desc = desc;
    }

    private final String desc;

    public String getDesc() {
        return desc;
    }
}
