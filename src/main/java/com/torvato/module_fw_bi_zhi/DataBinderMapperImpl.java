/*
 * Routes data-binding requests for this module's four layouts to their generated binding classes.
 * A layout resource ID is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the binding is built. getLayoutId does the reverse, from tag
 * string to resource ID, and convertBrIdToString names the two BR IDs. collectDependencies lists
 * the mappers of other libraries so their layouts can be resolved as well.
 */
package com.torvato.module_fw_bi_zhi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvato.module_fw_bi_zhi.databinding.ActivityHpWallpaperDetailBindingImpl;
import com.torvato.module_fw_bi_zhi.databinding.ActivityHpWallpaperStatementBindingImpl;
import com.torvato.module_fw_bi_zhi.databinding.FragmentFwBiZhiBindingImpl;
import com.torvato.module_fw_bi_zhi.databinding.FragmentFwMakeBiZhiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHPWALLPAPERDETAIL = 1;

  private static final int LAYOUT_ACTIVITYHPWALLPAPERSTATEMENT = 2;

  private static final int LAYOUT_FRAGMENTFWBIZHI = 3;

  private static final int LAYOUT_FRAGMENTFWMAKEBIZHI = 4;

  /**
   * Keys are layout resource IDs and values are the local numbers 1 to 4; an unlisted ID reads
   * back as SparseIntArray's default of 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvato.module_fw_bi_zhi.R.layout.activity_hp_wallpaper_detail, LAYOUT_ACTIVITYHPWALLPAPERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvato.module_fw_bi_zhi.R.layout.activity_hp_wallpaper_statement, LAYOUT_ACTIVITYHPWALLPAPERSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvato.module_fw_bi_zhi.R.layout.fragment_fw_bi_zhi, LAYOUT_FRAGMENTFWBIZHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvato.module_fw_bi_zhi.R.layout.fragment_fw_make_bi_zhi, LAYOUT_FRAGMENTFWMAKEBIZHI);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of this module's four, so the method skips the switch and
    // returns null.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is checked; a null tag on a known layout throws rather than
      // giving a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHPWALLPAPERDETAIL: {
          // The tag must equal layout/activity_hp_wallpaper_detail_0 exactly; any other tag for
          // this layout throws, so a view from another layout file is never bound as this one.
          if ("layout/activity_hp_wallpaper_detail_0".equals(tag)) {
            return new ActivityHpWallpaperDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_wallpaper_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHPWALLPAPERSTATEMENT: {
          if ("layout/activity_hp_wallpaper_statement_0".equals(tag)) {
            return new ActivityHpWallpaperStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_wallpaper_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFWBIZHI: {
          if ("layout/fragment_fw_bi_zhi_0".equals(tag)) {
            return new FragmentFwBiZhiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fw_bi_zhi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFWMAKEBIZHI: {
          if ("layout/fragment_fw_make_bi_zhi_0".equals(tag)) {
            return new FragmentFwMakeBiZhiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fw_make_bi_zhi is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout a first view without a tag still throws, but every path through this
    // method ends in null.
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
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_fw_bi_zhi_0" yields R.layout.fragment_fw_bi_zhi, while a miss
    // gives null, which is turned into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any ID other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Five mappers are returned, one per dependency library, and the initial capacity of 5 matches
    // that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    result.add(new com.dorvevo.lib_jtkj_common.DataBinderMapperImpl());
    result.add(new com.dorvevo.module_videoedit_tools.DataBinderMapperImpl());
    return result;
  }

  /**
   * Indexes match the constants in BR: 0 is _all and 1 is viewModel.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Keys are the same tag strings checked in getDataBinder, so a tag accepted there also resolves
   * here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_hp_wallpaper_detail_0", com.torvato.module_fw_bi_zhi.R.layout.activity_hp_wallpaper_detail);
      sKeys.put("layout/activity_hp_wallpaper_statement_0", com.torvato.module_fw_bi_zhi.R.layout.activity_hp_wallpaper_statement);
      sKeys.put("layout/fragment_fw_bi_zhi_0", com.torvato.module_fw_bi_zhi.R.layout.fragment_fw_bi_zhi);
      sKeys.put("layout/fragment_fw_make_bi_zhi_0", com.torvato.module_fw_bi_zhi.R.layout.fragment_fw_make_bi_zhi);
    }
  }
}
