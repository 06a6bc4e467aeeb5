/*
 * Loads the idiom list from a JSON asset into three state flows, one per section, and tracks which
 * sections are expanded. loadIdioms reads and parses the whole asset on the IO dispatcher and
 * fills the flows in section order. toggleSectionExpand flips one section's flag in a map that
 * Compose reads.
 */
package com.dev.module_zqc_novel_reader.mvi.vm

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dev.module_zqc_novel_reader.mvi.model.IdiomEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray

/** Idioms shipped in assets/idiom.json: three sections, each a list of {answer, img, audio, content}. */
class IdiomViewModel : ViewModel() {
    val idiomsDataPart1 = MutableStateFlow<List<IdiomEntry>>(emptyList())
    val idiomsDataPart2 = MutableStateFlow<List<IdiomEntry>>(emptyList())
    val idiomsDataPart3 = MutableStateFlow<List<IdiomEntry>>(emptyList())

    /** Section number to expanded. */
    val expandStates = mutableStateOf(mapOf<Int, Boolean>())

    fun loadIdioms(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val sections = JSONArray(context.assets.open("idiom.json").reader().readText())
            // Section s goes to flow s, so the asset must hold at least three sections. A missing
            // section or key throws a JSONException and fills nothing after it.
            listOf(idiomsDataPart1, idiomsDataPart2, idiomsDataPart3).forEachIndexed { s, flow ->
                val list = sections.getJSONArray(s)
                flow.value = (0 until list.length()).map { i ->
                    val o = list.getJSONObject(i)
                    val content = o.getJSONArray("content")
                    IdiomEntry(o.getString("answer"), o.getString("img"), o.getString("audio"), (0 until content.length()).map { content.getString(it) })
                }
            }
        }
    }

    fun toggleSectionExpand(section: Int) {
        // A missing key counts as collapsed, so toggling section 2 on an empty map gives {2=true}
        // and the next toggle gives {2=false}. The += builds a new map, so the state sees a new
        // value.
        expandStates.value += section to !(expandStates.value[section] ?: false)
    }
}
