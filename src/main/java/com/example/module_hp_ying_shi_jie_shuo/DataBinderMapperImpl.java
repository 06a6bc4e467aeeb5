/*
 * Turns a layout resource id and its inflated root into the binding for one of this module's two
 * layouts. getDataBinder first maps the global R.layout id to a local constant, where 0 means the
 * layout is not this module's. It then checks the root's tag against the expected "layout/..._0"
 * string before it builds the Impl. getLayoutId does the reverse lookup from tag to layout id, and
 * collectDependencies returns four other mappers from the library modules.
 */
package com.example.module_hp_ying_shi_jie_shuo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_hp_ying_shi_jie_shuo.databinding.ActivityHpVideoPlayBindingImpl;
import com.example.module_hp_ying_shi_jie_shuo.databinding.ActivityHpYsJsInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts (the player and the film detail) to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 so that SparseIntArray's default of 0 can stand for "not found".
   */
  private static final int LAYOUT_ACTIVITYHPVIDEOPLAY = 1;

  private static final int LAYOUT_ACTIVITYHPYSJSINFO = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_hp_ying_shi_jie_shuo.R.layout.activity_hp_video_play, LAYOUT_ACTIVITYHPVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_hp_ying_shi_jie_shuo.R.layout.activity_hp_ys_js_info, LAYOUT_ACTIVITYHPYSJSINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.activity_hp_ys_js_info looks up 2 and takes the second case; any other
    // layout id gives 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without a tag can't be matched to a layout variant, so this fails at once instead
        // of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHPVIDEOPLAY: {
          if ("layout/activity_hp_video_play_0".equals(tag)) {
            return new ActivityHpVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHPYSJSINFO: {
          if ("layout/activity_hp_ys_js_info_0".equals(tag)) {
            return new ActivityHpYsJsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_ys_js_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Handles the multi-root form; for both layouts here it only checks the first view's tag and
    // then returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_hp_video_play_0" gives R.layout.activity_hp_video_play, and an
    // unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    result.add(new com.dorvevo.lib_jtkj_common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_hp_video_play_0", com.example.module_hp_ying_shi_jie_shuo.R.layout.activity_hp_video_play);
      sKeys.put("layout/activity_hp_ys_js_info_0", com.example.module_hp_ying_shi_jie_shuo.R.layout.activity_hp_ys_js_info);
    }
  }
}
