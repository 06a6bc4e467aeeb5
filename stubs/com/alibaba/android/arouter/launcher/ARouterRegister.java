// Stand-in for ARouter's auto-register Gradle plugin (arouter-register, a build step Maven cannot run):
// hands ARouter its route groups at start, where ARouter would otherwise scan the APK's dex files (there
// are none under Robolectric), then looks up ARouter's interceptor service again now that its route is known.
package com.alibaba.android.arouter.launcher;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

public final class ARouterRegister {
    public static void init(Application application, IRouteGroup... groups) {
        ARouter.init(application);
        // ARouter.init runs once a process: a later Application of the same process (each test has one)
        // becomes its context here.
        _ARouter.init(application);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        for (IRouteGroup group : groups) {
            ARouter.getInstance().addRouteGroup(group);
        }
        _ARouter.afterInit();
    }
}
