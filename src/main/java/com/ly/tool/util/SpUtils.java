/*
 * Reads and writes one private SharedPreferences file. On write, the typed call is chosen by the
 * runtime type of the value; on read, by the type of the default. Writing null removes the key. A
 * value must be read back with a default of the same type it was written with.
 */
package com.ly.tool.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ly.tool.base.ToolModuleInit;

/**
 * SharedPreferences 存取，取值类型跟随默认值
 */
public class SpUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp() {
        return ToolModuleInit.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getSp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            // Any other type, such as a Long or a JSON string, is stored as its toString text.
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background, but the next get sees the new value at once.
        editor.apply();
    }

    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        // Any default that is not an Integer or Boolean is cast to String. A Long default
        // therefore throws ClassCastException, while a null default reads a string with null as
        // its fallback.
        return sp.getString(key, (String) defaultObject);
    }
}
