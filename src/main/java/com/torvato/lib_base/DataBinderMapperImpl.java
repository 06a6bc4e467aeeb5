package com.torvato.lib_base;

/**
 * The base library holds no binding layouts, so this mapper binds none.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
