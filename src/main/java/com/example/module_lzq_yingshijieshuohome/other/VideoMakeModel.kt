/*
 * Each public suspend call fetches a JSON array from a path under AppConfig.DATA_URL through load,
 * which reads and parses it on the IO dispatcher, and stores the list in its own MutableStateFlow,
 * exposed read-only. The flows start empty, keep their last answer and share no other state, so
 * the calls need no order.
 */
package com.example.module_lzq_yingshijieshuohome.other

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.model.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.URL

/** A category of the video-make API. */
data class CategoryBean(val category_id: Int, val category_name: String)

/**
 * The video-make API under AppConfig.DATA_URL: main categories, the sub categories of one, and the
 * videos of a sub category. Each call returns once its flow holds the answer (empty when it fails).
 */
class VideoMakeModel : BaseViewModel() {
    private val _dataMainType = MutableStateFlow<List<CategoryBean>>(emptyList())
    val dataMainType = _dataMainType.asStateFlow()
    private val _dataSpecificType = MutableStateFlow<List<CategoryBean>>(emptyList())
    val dataSpecificType = _dataSpecificType.asStateFlow()
    /**
     * Loads the same path as the flow above into a separate holder, so two video lists can be kept
     * at once. Gson fills Info.value, typed Any, with a String or a list of maps, not ValuesItem
     * objects.
     */
    private val _dataSpecificSubType = MutableStateFlow<List<DetailsBean>>(emptyList())
    val dataSpecificSubType = _dataSpecificSubType.asStateFlow()
    private val _dataSpecificSubType2 = MutableStateFlow<List<DetailsBean>>(emptyList())
    val dataSpecificSubType2 = _dataSpecificSubType2.asStateFlow()

    suspend fun getVideoMaintype() {
        _dataMainType.value = load("videomake/category.json")
    }

    suspend fun getSpecificVideotype(id: Int) {
        _dataSpecificType.value = load("videomake/category/$id.json")
    }

    suspend fun getSpecificVideoSubtype(id: Int) {
        _dataSpecificSubType.value = load("videomake/videos/$id.json")
    }

    suspend fun getSpecificVideoSubtype2(id: Int) {
        _dataSpecificSubType2.value = load("videomake/videos/$id.json")
    }

    /**
     * Reified T lets the TypeToken hand Gson the concrete element type, e.g. List<CategoryBean>.
     * For id 7 the videos path becomes DATA_URL/videomake/videos/7.json.
     */
    private suspend inline fun <reified T> load(path: String): List<T> = withContext(Dispatchers.IO) {
        try {
            Gson().fromJson<List<T>>(URL("${AppConfig.DATA_URL}/$path").readText(), object : TypeToken<List<T>>() {}.type)
        } catch (e: IOException) {
            emptyList()
        }
    }
}
