package com.ly.tool.net;

/**
 * Base response carrying a status code and a message. ok() and fail() build local results with
 * codes 200 and -1, and the setters allow changes afterwards.
 */
public class ApiResponse {
    private int code;
    private String message;

    public static ApiResponse ok() {
        ApiResponse response = new ApiResponse();
        response.code = 200;
        return response;
    }

    public static ApiResponse fail(String msg) {
        ApiResponse response = new ApiResponse();
        response.code = -1;
        response.message = msg;
        return response;
    }

    /**
     * Only exactly 200 counts as success; fail's -1, or any other code, gives false.
     */
    public boolean success() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
