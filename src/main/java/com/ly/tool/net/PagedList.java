/*
 * Generic class that declares no fields or methods.
 */
package com.ly.tool.net;

public class PagedList<T> {
}
