// Stand-in for the data binding mapper that BaseRecyclerViewAdapterHelper's AAR lacks: it holds no binding layouts.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
