/*
 * Declares one constant, FlOW_CHART, with no fields or methods.
 */
package com.ly.tool.constants;

public enum FunctionEnum {
    FlOW_CHART
}
