/*
 * Response class that declares no fields or methods.
 */
package com.ly.tool.net.common.vo;

public class TokenInfoVO {
}
