/*
 * Maps this module's eleven layout resource ids to their binding classes and resolves tags and
 * binding-variable ids back to names. getDataBinder turns an R.layout id into a local code from 1
 * to 11 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag equals the
 * expected "layout/<name>_0" string and constructs the matching binding. Layouts it does not know
 * yield null. getLayoutId does the reverse, going from a tag string to an R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString turns BR ids into the names declared in BR. The
 * static id table, the switch cases and InnerLayoutIdLookup must list the same layouts, so adding
 * a layout means editing all three.
 */
package com.dorvevo.module_videoedit_tools;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvevo.module_videoedit_tools.databinding.VideoeditToolsActivityHpVideoBianSuBindingImpl;
import com.dorvevo.module_videoedit_tools.databinding.VideoeditToolsActivityHpVideoFengMianBindingImpl;
import com.dorvevo.module_videoedit_tools.databinding.VideoeditToolsActivityHpVideoListBindingImpl;
import com.dorvevo.module_videoedit_tools.databinding.VideoeditToolsActivityHpVideoNetworkBindingImpl;
import com.dorvevo.module_videoedit_tools.databinding.VideoeditToolsActivityHpVideoPlYaSuoBindingImpl;
import com.dorvevo.module_videoedit_tools.databinding.VideoeditToolsActivityHpVideoYaSuoBindingImpl;
import com.dorvevo.module_videoedit_tools.databinding.VideoeditToolsActivityHpWallpaperDetailBindingImpl;
import com.dorvevo.module_videoedit_tools.databinding.VideoeditToolsActivityHpWallpaperStatementBindingImpl;
import com.dorvevo.module_videoedit_tools.databinding.VideoeditToolsActivityHpYsJsInfoBindingImpl;
import com.dorvevo.module_videoedit_tools.databinding.VideoeditToolsCameraActivityBindingImpl;
import com.dorvevo.module_videoedit_tools.databinding.VideoeditToolsMyActivityHpVideoPlayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 11 and must stay above zero, because SparseIntArray.get returns 0
   * for a missing key and getDataBinder treats 0 as "not one of ours".
   */
  private static final int LAYOUT_VIDEOEDITTOOLSACTIVITYHPVIDEOBIANSU = 1;

  private static final int LAYOUT_VIDEOEDITTOOLSACTIVITYHPVIDEOFENGMIAN = 2;

  private static final int LAYOUT_VIDEOEDITTOOLSACTIVITYHPVIDEOLIST = 3;

  private static final int LAYOUT_VIDEOEDITTOOLSACTIVITYHPVIDEONETWORK = 4;

  private static final int LAYOUT_VIDEOEDITTOOLSACTIVITYHPVIDEOPLYASUO = 5;

  private static final int LAYOUT_VIDEOEDITTOOLSACTIVITYHPVIDEOYASUO = 6;

  private static final int LAYOUT_VIDEOEDITTOOLSACTIVITYHPWALLPAPERDETAIL = 7;

  private static final int LAYOUT_VIDEOEDITTOOLSACTIVITYHPWALLPAPERSTATEMENT = 8;

  private static final int LAYOUT_VIDEOEDITTOOLSACTIVITYHPYSJSINFO = 9;

  private static final int LAYOUT_VIDEOEDITTOOLSCAMERAACTIVITY = 10;

  private static final int LAYOUT_VIDEOEDITTOOLSMYACTIVITYHPVIDEOPLAY = 11;

  /**
   * Keyed by R.layout id, valued by local code. The capacity of 11 equals the number of entries
   * put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Insertion order does not matter. Each layout here also needs a switch case in getDataBinder
    // and a tag entry in InnerLayoutIdLookup, or binding or tag lookup fails for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videoedit_tools_activity_hp_video_bian_su, LAYOUT_VIDEOEDITTOOLSACTIVITYHPVIDEOBIANSU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videoedit_tools_activity_hp_video_feng_mian, LAYOUT_VIDEOEDITTOOLSACTIVITYHPVIDEOFENGMIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videoedit_tools_activity_hp_video_list, LAYOUT_VIDEOEDITTOOLSACTIVITYHPVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videoedit_tools_activity_hp_video_network, LAYOUT_VIDEOEDITTOOLSACTIVITYHPVIDEONETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videoedit_tools_activity_hp_video_pl_ya_suo, LAYOUT_VIDEOEDITTOOLSACTIVITYHPVIDEOPLYASUO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videoedit_tools_activity_hp_video_ya_suo, LAYOUT_VIDEOEDITTOOLSACTIVITYHPVIDEOYASUO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videoedit_tools_activity_hp_wallpaper_detail, LAYOUT_VIDEOEDITTOOLSACTIVITYHPWALLPAPERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videoedit_tools_activity_hp_wallpaper_statement, LAYOUT_VIDEOEDITTOOLSACTIVITYHPWALLPAPERSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videoedit_tools_activity_hp_ys_js_info, LAYOUT_VIDEOEDITTOOLSACTIVITYHPYSJSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videoedit_tools_camera_activity, LAYOUT_VIDEOEDITTOOLSCAMERAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videoedit_tools_my_activity_hp_video_play, LAYOUT_VIDEOEDITTOOLSMYACTIVITYHPVIDEOPLAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.videoedit_tools_base_item_empty is declared in R but has no entry
    // here, so get returns 0, the if is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view of an inflated layout must carry its layout tag, and a missing tag is
      // treated as an error rather than as an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIDEOEDITTOOLSACTIVITYHPVIDEOBIANSU: {
          // Only the exact tag string matches. Any other tag throws IllegalArgumentException with
          // the received value, so a view whose tag names a different layout is never bound with
          // this layout's binding class.
          if ("layout/videoedit_tools_activity_hp_video_bian_su_0".equals(tag)) {
            return new VideoeditToolsActivityHpVideoBianSuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videoedit_tools_activity_hp_video_bian_su is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOEDITTOOLSACTIVITYHPVIDEOFENGMIAN: {
          if ("layout/videoedit_tools_activity_hp_video_feng_mian_0".equals(tag)) {
            return new VideoeditToolsActivityHpVideoFengMianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videoedit_tools_activity_hp_video_feng_mian is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOEDITTOOLSACTIVITYHPVIDEOLIST: {
          if ("layout/videoedit_tools_activity_hp_video_list_0".equals(tag)) {
            return new VideoeditToolsActivityHpVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videoedit_tools_activity_hp_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOEDITTOOLSACTIVITYHPVIDEONETWORK: {
          if ("layout/videoedit_tools_activity_hp_video_network_0".equals(tag)) {
            return new VideoeditToolsActivityHpVideoNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videoedit_tools_activity_hp_video_network is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOEDITTOOLSACTIVITYHPVIDEOPLYASUO: {
          if ("layout/videoedit_tools_activity_hp_video_pl_ya_suo_0".equals(tag)) {
            return new VideoeditToolsActivityHpVideoPlYaSuoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videoedit_tools_activity_hp_video_pl_ya_suo is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOEDITTOOLSACTIVITYHPVIDEOYASUO: {
          if ("layout/videoedit_tools_activity_hp_video_ya_suo_0".equals(tag)) {
            return new VideoeditToolsActivityHpVideoYaSuoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videoedit_tools_activity_hp_video_ya_suo is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOEDITTOOLSACTIVITYHPWALLPAPERDETAIL: {
          if ("layout/videoedit_tools_activity_hp_wallpaper_detail_0".equals(tag)) {
            return new VideoeditToolsActivityHpWallpaperDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videoedit_tools_activity_hp_wallpaper_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOEDITTOOLSACTIVITYHPWALLPAPERSTATEMENT: {
          if ("layout/videoedit_tools_activity_hp_wallpaper_statement_0".equals(tag)) {
            return new VideoeditToolsActivityHpWallpaperStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videoedit_tools_activity_hp_wallpaper_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOEDITTOOLSACTIVITYHPYSJSINFO: {
          if ("layout/videoedit_tools_activity_hp_ys_js_info_0".equals(tag)) {
            return new VideoeditToolsActivityHpYsJsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videoedit_tools_activity_hp_ys_js_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOEDITTOOLSCAMERAACTIVITY: {
          if ("layout/videoedit_tools_camera_activity_0".equals(tag)) {
            return new VideoeditToolsCameraActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videoedit_tools_camera_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOEDITTOOLSMYACTIVITYHPVIDEOPLAY: {
          if ("layout/videoedit_tools_my_activity_hp_video_play_0".equals(tag)) {
            return new VideoeditToolsMyActivityHpVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videoedit_tools_my_activity_hp_video_play is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so the indexing below cannot go
    // out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, so unknown layouts skip straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws even though no case below can
      // use it.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every known layout whose first view has a tag falls through to
      // the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is mapped to 0, the same result as an unrecognised tag, which keeps HashMap.get
    // from being called with null.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/videoedit_tools_camera_activity_0" returns
    // R.layout.videoedit_tools_camera_activity, while an unlisted string gives null here and 0
    // below, so unboxing never meets null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 are absent from the table, and SparseArray.get returns null for them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below, and the list is rebuilt on every
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The first entry is the base-adapters mapper from the androidx data binding library, and the
    // next two are mappers from other modules. A layout this class does not own can be resolved by
    // one of them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    result.add(new com.dorvevo.lib_jtkj_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static table is built when convertBrIdToString first reads sKeys, because
   * Java initialises a class on first access to its static field.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These names must stay in step with the constants in BR, which use the same ids 0 and 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag string, built on first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // Each key is the same "layout/<name>_0" string that getDataBinder compares against the view
      // tag, so a change to one must be made to the other.
      sKeys.put("layout/videoedit_tools_activity_hp_video_bian_su_0", com.dorvevo.module_videoedit_tools.R.layout.videoedit_tools_activity_hp_video_bian_su);
      sKeys.put("layout/videoedit_tools_activity_hp_video_feng_mian_0", com.dorvevo.module_videoedit_tools.R.layout.videoedit_tools_activity_hp_video_feng_mian);
      sKeys.put("layout/videoedit_tools_activity_hp_video_list_0", com.dorvevo.module_videoedit_tools.R.layout.videoedit_tools_activity_hp_video_list);
      sKeys.put("layout/videoedit_tools_activity_hp_video_network_0", com.dorvevo.module_videoedit_tools.R.layout.videoedit_tools_activity_hp_video_network);
      sKeys.put("layout/videoedit_tools_activity_hp_video_pl_ya_suo_0", com.dorvevo.module_videoedit_tools.R.layout.videoedit_tools_activity_hp_video_pl_ya_suo);
      sKeys.put("layout/videoedit_tools_activity_hp_video_ya_suo_0", com.dorvevo.module_videoedit_tools.R.layout.videoedit_tools_activity_hp_video_ya_suo);
      sKeys.put("layout/videoedit_tools_activity_hp_wallpaper_detail_0", com.dorvevo.module_videoedit_tools.R.layout.videoedit_tools_activity_hp_wallpaper_detail);
      sKeys.put("layout/videoedit_tools_activity_hp_wallpaper_statement_0", com.dorvevo.module_videoedit_tools.R.layout.videoedit_tools_activity_hp_wallpaper_statement);
      sKeys.put("layout/videoedit_tools_activity_hp_ys_js_info_0", com.dorvevo.module_videoedit_tools.R.layout.videoedit_tools_activity_hp_ys_js_info);
      sKeys.put("layout/videoedit_tools_camera_activity_0", com.dorvevo.module_videoedit_tools.R.layout.videoedit_tools_camera_activity);
      sKeys.put("layout/videoedit_tools_my_activity_hp_video_play_0", com.dorvevo.module_videoedit_tools.R.layout.videoedit_tools_my_activity_hp_video_play);
    }
  }
}
