package com.dorvevo.lib_jtkj_common;

/**
 * The common library holds no binding layouts, so this mapper binds none.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
