/*
 * Small wrapper over a collection that offers map into a new list and join into a string. Each map
 * call copies its results into a fresh ArrayList and wraps it, so a chain like
 * of(list).map(f).join(",") does not change the source collection.
 */
package com.ly.tool.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 集合的链式转换
 */
public class Linq<T> {

    public interface F<T, R> {
        R apply(T t);
    }

    private final Collection<T> items;

    /**
     * Private; instances come only from of or map.
     */
    private Linq(Collection<T> items) {
        this.items = items;
    }

    public static <T> Linq<T> of(Collection<T> items) {
        return new Linq<>(items);
    }

    public <R> Linq<R> map(F<T, R> f) {
        List<R> result = new ArrayList<>();
        for (T item : items) {
            result.add(f.apply(item));
        }
        return new Linq<>(result);
    }

    /**
     * Items go through StringBuilder.append, so each is written with toString and a null item
     * shows as "null"; [a, b, c] with "," gives "a,b,c".
     */
    public String join(String sep) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (T item : items) {
            if (!first) {
                builder.append(sep);
            }
            builder.append(item);
            first = false;
        }
        return builder.toString();
    }
}
