/*
 * Turns this module's layout resource ids into binding objects for the data binding runtime, and
 * turns layout tag strings back into resource ids. getDataBinder first maps the resource id to a
 * small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag before
 * building the matching BindingImpl. getLayoutId goes the other way through InnerLayoutIdLookup,
 * and collectDependencies lists the mappers of the libraries this module builds on.
 */
package com.dev.module_zqc_novel_reader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.module_zqc_novel_reader.databinding.FragmentHomeIdiomBindingImpl;
import com.dev.module_zqc_novel_reader.databinding.FragmentHomeNovelBindingImpl;
import com.dev.module_zqc_novel_reader.databinding.FragmentHomeWritingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's binding layouts (the three home fragments) to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has to
   * mean a layout that is not in this module.
   */
  private static final int LAYOUT_FRAGMENTHOMEIDIOM = 1;

  private static final int LAYOUT_FRAGMENTHOMENOVEL = 2;

  private static final int LAYOUT_FRAGMENTHOMEWRITING = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_idiom, LAYOUT_FRAGMENTHOMEIDIOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_novel, LAYOUT_FRAGMENTHOMENOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_writing, LAYOUT_FRAGMENTHOMEWRITING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from elsewhere the lookup yields 0, the check below fails and the method
    // returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOMEIDIOM: {
          // The tag must match exactly. For example, a view tagged for fragment_home_novel but
          // passed with the idiom layout id throws here rather than being wrapped in the wrong
          // binding class.
          if ("layout/fragment_home_idiom_0".equals(tag)) {
            return new FragmentHomeIdiomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_idiom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENOVEL: {
          if ("layout/fragment_home_novel_0".equals(tag)) {
            return new FragmentHomeNovelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_novel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEWRITING: {
          if ("layout/fragment_home_writing_0".equals(tag)) {
            return new FragmentHomeWritingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_writing is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the value for no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Nested holder classes are initialized on first use, so their maps are built only when
   * getLayoutId or convertBrIdToString first runs.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_home_idiom_0", com.dev.module_zqc_novel_reader.R.layout.fragment_home_idiom);
      sKeys.put("layout/fragment_home_novel_0", com.dev.module_zqc_novel_reader.R.layout.fragment_home_novel);
      sKeys.put("layout/fragment_home_writing_0", com.dev.module_zqc_novel_reader.R.layout.fragment_home_writing);
    }
  }
}
