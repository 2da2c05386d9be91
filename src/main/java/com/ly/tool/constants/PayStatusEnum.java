/*
 * Four constants; ordinals follow declared order, PENDING 0 through CLOSED 3.
 */
package com.ly.tool.constants;

public enum PayStatusEnum {
    PENDING, PAID, REFUNDED, CLOSED
}
