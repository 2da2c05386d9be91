/*
 * Contract for a module's startup hook and the permissions it requires.
 */
package com.ly.tool.base;

import android.app.Application;
import android.content.Context;

import java.util.List;

public interface ModuleInit {
    void onCreate(Context context, Application application);

    List<String> requiredPermissions();
}
