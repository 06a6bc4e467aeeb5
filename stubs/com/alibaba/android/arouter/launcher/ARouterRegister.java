// Stand-in for ARouter's auto-register Gradle plugin (arouter-register, a build step Maven cannot run):
// finds the route classes in ARouter's routes package (those arouter-compiler generated from the app's
// @Route classes and arouter-api's own) and registers each with LogisticsCenter, as the code the plugin
// injects does; ARouter would otherwise scan the APK's dex files (there are none under Robolectric).
// Then looks up ARouter's interceptor service again now that its route is known.
package com.alibaba.android.arouter.launcher;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;

public final class ARouterRegister {
    private static final String ROUTES = "com.alibaba.android.arouter.routes";

    public static void init(Application application) {
        ARouter.init(application);
        // ARouter.init runs once a process: a later Application of the same process (each test has one)
        // becomes its context here.
        _ARouter.init(application);
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // The build unpacks the libraries' classes beside the app's, so the routes are class files in folders.
            Enumeration<URL> folders = ARouterRegister.class.getClassLoader().getResources(ROUTES.replace('.', '/'));
            while (folders.hasMoreElements()) {
                for (String file : new File(folders.nextElement().toURI()).list()) {
                    if (file.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class")) {
                        register.invoke(null, ROUTES + "." + file.substring(0, file.length() - ".class".length()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("ARouter's routes could not be registered", e);
        }
        _ARouter.afterInit();
    }
}
