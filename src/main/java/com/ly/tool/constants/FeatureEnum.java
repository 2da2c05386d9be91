/*
 * A single constant, FlOW_CHART, so values() has length one.
 */
package com.ly.tool.constants;

public enum FeatureEnum {
    FlOW_CHART
}
