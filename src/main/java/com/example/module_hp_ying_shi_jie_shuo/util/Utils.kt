package com.example.module_hp_ying_shi_jie_shuo.util

import com.torvato.lib_base.constant.AppConfig
import org.json.JSONArray

/**
 * The film data shared by the film screens: its address on the data server and, once fetched, its list.
 */
object Utils {
    /** The film data file; the server address is read at each use, so a changed AppConfig.DATA_URL counts. */
    @JvmStatic
    val YS_URL: String
        get() = AppConfig.DATA_URL + "/films/films.json"

    /** The films, set by the first screen that fetches them (Java callers see null before). */
    lateinit var YS_DATA: JSONArray
}
