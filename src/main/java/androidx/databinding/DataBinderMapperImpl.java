package androidx.databinding;

/**
 * The app's data binding mapper: the mappers of its modules, which bring in their libraries'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torvato.lib_base.DataBinderMapperImpl());
    addMapper(new com.dev.module_zqc_novel_reader.DataBinderMapperImpl());
  }
}
