/*
 * Maps this module's three data-bound layouts to their binding classes and back. getDataBinder
 * turns an R.layout id into a local number from 1 to 3 through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * the root view's tag against the expected layout tag and builds the matching binding. getLayoutId
 * goes the other way, from a tag through InnerLayoutIdLookup. convertBrIdToString names binding
 * variables from InnerBrLookup, and collectDependencies lists the mappers of the libraries this
 * module depends on.
 */
package com.example.module_lzq_yingshijieshuotwo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_yingshijieshuotwo.databinding.ActiivtyJieshuotwoallLayoutBindingImpl;
import com.example.module_lzq_yingshijieshuotwo.databinding.ActivityTaijufenleixqLayoutBindingImpl;
import com.example.module_lzq_yingshijieshuotwo.databinding.FragmentJieshuotwoLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIIVTYJIESHUOTWOALLLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYTAIJUFENLEIXQLAYOUT = 2;

  private static final int LAYOUT_FRAGMENTJIESHUOTWOLAYOUT = 3;

  /**
   * A SparseIntArray reads unknown keys as 0, which is why the local numbers start at 1 and
   * callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actiivty_jieshuotwoall_layout, LAYOUT_ACTIIVTYJIESHUOTWOALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_taijufenleixq_layout, LAYOUT_ACTIVITYTAIJUFENLEIXQLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jieshuotwo_layout, LAYOUT_FRAGMENTJIESHUOTWOLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout not registered here gives 0, and the method returns null. Example:
    // R.layout.fragment_jieshuotwo_layout gives 3, and a tag of
    // "layout/fragment_jieshuotwo_layout_0" then yields a FragmentJieshuotwoLayoutBindingImpl.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a registered layout, a view without a tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIIVTYJIESHUOTWOALLLAYOUT: {
          if ("layout/actiivty_jieshuotwoall_layout_0".equals(tag)) {
            return new ActiivtyJieshuotwoallLayoutBindingImpl(component, view);
          }
          // A tag that does not exactly match the registered string throws, so the tags here and
          // in InnerLayoutIdLookup must stay identical.
          throw new IllegalArgumentException("The tag for actiivty_jieshuotwoall_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAIJUFENLEIXQLAYOUT: {
          if ("layout/activity_taijufenleixq_layout_0".equals(tag)) {
            return new ActivityTaijufenleixqLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_taijufenleixq_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJIESHUOTWOLAYOUT: {
          if ("layout/fragment_jieshuotwo_layout_0".equals(tag)) {
            return new FragmentJieshuotwoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jieshuotwo_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for these layouts the multi-root form only checks that the first
      // view has a tag and then returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unregistered tags both give 0 rather than throwing.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks the id up in InnerBrLookup, so 1 gives "viewModel" and an id with no entry gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    result.add(new com.dorvevo.lib_jtkj_common.DataBinderMapperImpl());
    result.add(new com.dorvevo.module_videoedit_tools.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its entries mirror the constants in BR: 0 for _all and 1 for viewModel.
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
     * The reverse of the tag checks in getDataBinder: each tag string maps to the R.layout id that
     * INTERNAL_LAYOUT_ID_LOOKUP accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/actiivty_jieshuotwoall_layout_0", com.example.module_lzq_yingshijieshuotwo.R.layout.actiivty_jieshuotwoall_layout);
      sKeys.put("layout/activity_taijufenleixq_layout_0", com.example.module_lzq_yingshijieshuotwo.R.layout.activity_taijufenleixq_layout);
      sKeys.put("layout/fragment_jieshuotwo_layout_0", com.example.module_lzq_yingshijieshuotwo.R.layout.fragment_jieshuotwo_layout);
    }
  }
}
