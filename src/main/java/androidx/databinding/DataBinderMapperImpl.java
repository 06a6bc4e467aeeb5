package androidx.databinding;

/**
 * The app's data binding mapper: the mappers of its modules, which bring in their libraries'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torvato.lib_base.DataBinderMapperImpl());
    addMapper(new com.example.module_hp_ying_shi_jie_shuo.DataBinderMapperImpl());
    addMapper(new com.dorvevo.module_videoedit_tools.DataBinderMapperImpl());
    addMapper(new com.torvato.module_fw_bi_zhi.DataBinderMapperImpl());
    addMapper(new com.example.module_lzq_yingshijieshuotwo.DataBinderMapperImpl());
    addMapper(new com.example.module_lzq_yingshijieshuohome.DataBinderMapperImpl());
    addMapper(new com.dev.module_zqc_novel_reader.DataBinderMapperImpl());
  }
}
