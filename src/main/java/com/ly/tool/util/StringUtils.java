/*
 * Turns an exception's printed stack trace into a String by writing it to an in-memory
 * StringWriter.
 */
package com.ly.tool.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 异常堆栈转字符串
     */
    public static String getExceptionInfo(Exception e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
