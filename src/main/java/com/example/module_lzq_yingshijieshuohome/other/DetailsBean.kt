package com.example.module_lzq_yingshijieshuohome.other

/** A video of the video-make API: picture, name and its info rows. */
data class DetailsBean(val thumbnail_oss: String, val file_name: String, val data: Data) {
    data class Data(val infos: List<Info>)

    /** value is a text, or a list of ValuesItem as the API sends it. */
    data class Info(val lable: String, val value: Any)
}

/** One part of a list value: type 1 is a text, type 2 a picture address. */
data class ValuesItem(val type: Int, val value: String)
