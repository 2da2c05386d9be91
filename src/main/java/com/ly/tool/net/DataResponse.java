/*
 * Extends ApiResponse with a typed data payload that is read through getData.
 */
package com.ly.tool.net;

public class DataResponse<T> extends ApiResponse {
    private T data;

    public T getData() {
        return data;
    }
}
