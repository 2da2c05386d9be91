/*
 * Wraps a raw result map and keeps only its resultStatus entry; a null map leaves the status null.
 */
package com.ly.tool.net.common.bean;

import java.util.Map;

/**
 * 支付宝支付结果
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
