/*
 * Stores application.getApplicationContext() in a static field when onCreate runs, so getContext
 * returns null before that; requiredPermissions returns a fresh empty list on each call.
 */
package com.ly.tool.base;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具模块初始化，保存应用context供工具类使用
 */
public class ToolModuleInit implements ModuleInit {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate(Context context, Application application) {
        ToolModuleInit.context = application.getApplicationContext();
    }

    @Override
    public List<String> requiredPermissions() {
        return new ArrayList<>();
    }
}
