/*
 * Maps this module's data-binding layouts to their generated binding classes. A layout resource id
 * is first turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag
 * is then checked against the exact expected string before the binding is built. getLayoutId goes
 * the other way, from tag string to resource id, and convertBrIdToString turns BR ids into names.
 * collectDependencies returns the mappers of other modules.
 */
package com.example.module_lzq_yingshijieshuohome;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_yingshijieshuohome.databinding.ActiivtyJieshuomoreLayoutBindingImpl;
import com.example.module_lzq_yingshijieshuohome.databinding.FragmentJieshuohomeLayoutBindingImpl;
import com.example.module_lzq_yingshijieshuohome.databinding.FragmentJieshuomoreBindingImpl;
import com.example.module_lzq_yingshijieshuohome.databinding.FragmentMyhomeBindingImpl;
import com.example.module_lzq_yingshijieshuohome.databinding.FragmentWphomeBindingImpl;
import com.example.module_lzq_yingshijieshuohome.databinding.PhotoplayActivityLayoutBindingImpl;
import com.example.module_lzq_yingshijieshuohome.databinding.VideoplayActivityLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIIVTYJIESHUOMORELAYOUT = 1;

  private static final int LAYOUT_FRAGMENTJIESHUOHOMELAYOUT = 2;

  private static final int LAYOUT_FRAGMENTJIESHUOMORE = 3;

  private static final int LAYOUT_FRAGMENTMYHOME = 4;

  private static final int LAYOUT_FRAGMENTWPHOME = 5;

  private static final int LAYOUT_PHOTOPLAYACTIVITYLAYOUT = 6;

  private static final int LAYOUT_VIDEOPLAYACTIVITYLAYOUT = 7;

  /**
   * Holds seven entries, one per bound layout; activity_main and the item layouts are not
   * registered, so they look up as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actiivty_jieshuomore_layout, LAYOUT_ACTIIVTYJIESHUOMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jieshuohome_layout, LAYOUT_FRAGMENTJIESHUOHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jieshuomore, LAYOUT_FRAGMENTJIESHUOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myhome, LAYOUT_FRAGMENTMYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wphome, LAYOUT_FRAGMENTWPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photoplay_activity_layout, LAYOUT_PHOTOPLAYACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videoplay_activity_layout, LAYOUT_VIDEOPLAYACTIVITYLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_myhome maps to 4 and reaches the fragment_myhome case, while
    // R.layout.activity_main maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag cannot be matched to a binding, so this fails
      // loudly instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIIVTYJIESHUOMORELAYOUT: {
          // Only the exact tag string is accepted; any other tag on a known layout throws
          // IllegalArgumentException rather than returning null.
          if ("layout/actiivty_jieshuomore_layout_0".equals(tag)) {
            return new ActiivtyJieshuomoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actiivty_jieshuomore_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJIESHUOHOMELAYOUT: {
          if ("layout/fragment_jieshuohome_layout_0".equals(tag)) {
            return new FragmentJieshuohomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jieshuohome_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJIESHUOMORE: {
          if ("layout/fragment_jieshuomore_0".equals(tag)) {
            return new FragmentJieshuomoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jieshuomore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYHOME: {
          if ("layout/fragment_myhome_0".equals(tag)) {
            return new FragmentMyhomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myhome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWPHOME: {
          if ("layout/fragment_wphome_0".equals(tag)) {
            return new FragmentWphomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wphome is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOPLAYACTIVITYLAYOUT: {
          if ("layout/photoplay_activity_layout_0".equals(tag)) {
            return new PhotoplayActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photoplay_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPLAYACTIVITYLAYOUT: {
          if ("layout/videoplay_activity_layout_0".equals(tag)) {
            return new VideoplayActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videoplay_activity_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for every layout id missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null. For a known layout, only the first view's tag is checked;
    // no case builds a multi-view binding, so that path also ends in null.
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
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_wphome_0" gives R.layout.fragment_wphome. An unknown tag gets null
    // from the map, which becomes 0; an unboxed null would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below, which cover the libraries and modules
    // whose layouts this mapper does not handle itself.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.module_hp_ying_shi_jie_shuo.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    result.add(new com.torvato.module_fw_bi_zhi.DataBinderMapperImpl());
    result.add(new com.dorvevo.lib_jtkj_common.DataBinderMapperImpl());
    result.add(new com.dorvevo.module_videoedit_tools.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder classes whose static initializers run only when sKeys is first accessed, so the tables
   * are built on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The tag strings here must stay identical to those compared in getDataBinder, or a tag
     * accepted in one direction would be unknown in the other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/actiivty_jieshuomore_layout_0", com.example.module_lzq_yingshijieshuohome.R.layout.actiivty_jieshuomore_layout);
      sKeys.put("layout/fragment_jieshuohome_layout_0", com.example.module_lzq_yingshijieshuohome.R.layout.fragment_jieshuohome_layout);
      sKeys.put("layout/fragment_jieshuomore_0", com.example.module_lzq_yingshijieshuohome.R.layout.fragment_jieshuomore);
      sKeys.put("layout/fragment_myhome_0", com.example.module_lzq_yingshijieshuohome.R.layout.fragment_myhome);
      sKeys.put("layout/fragment_wphome_0", com.example.module_lzq_yingshijieshuohome.R.layout.fragment_wphome);
      sKeys.put("layout/photoplay_activity_layout_0", com.example.module_lzq_yingshijieshuohome.R.layout.photoplay_activity_layout);
      sKeys.put("layout/videoplay_activity_layout_0", com.example.module_lzq_yingshijieshuohome.R.layout.videoplay_activity_layout);
    }
  }
}
