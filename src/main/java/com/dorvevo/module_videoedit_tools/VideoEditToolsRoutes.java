package com.dorvevo.module_videoedit_tools;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorvevo.module_videoedit_tools.activity.CameraActivity;
import com.dorvevo.module_videoedit_tools.activity.HpVideoBianSuActivity;
import com.dorvevo.module_videoedit_tools.activity.HpVideoFengMianActivity;
import com.dorvevo.module_videoedit_tools.activity.HpVideoListActivity;
import com.dorvevo.module_videoedit_tools.activity.HpVideoNetworkActivity;
import com.dorvevo.module_videoedit_tools.activity.HpVideoPlYaSuoActivity;
import com.dorvevo.module_videoedit_tools.activity.HpVideoPlayActivity;
import com.dorvevo.module_videoedit_tools.activity.HpVideoYaSuoActivity;

import java.util.Map;

/** The route group of the activities' @Route paths, /moduleVideoEditTools/route/<activity name>. */
public class VideoEditToolsRoutes implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        Class<?>[] activities = {HpVideoYaSuoActivity.class, HpVideoBianSuActivity.class, CameraActivity.class,
                HpVideoListActivity.class, HpVideoPlYaSuoActivity.class, HpVideoFengMianActivity.class,
                HpVideoNetworkActivity.class, HpVideoPlayActivity.class};
        for (Class<?> activity : activities) {
            String path = "/moduleVideoEditTools/route/" + activity.getSimpleName();
            atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, activity, path, "moduleVideoEditTools", null, -1, Integer.MIN_VALUE));
        }
    }
}
