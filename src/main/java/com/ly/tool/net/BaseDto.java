/*
 * Empty common superclass that the request body classes in the dto package extend.
 */
package com.ly.tool.net;

public class BaseDto {
}
