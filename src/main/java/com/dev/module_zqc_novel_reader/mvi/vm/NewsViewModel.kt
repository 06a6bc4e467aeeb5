/*
 * Seeds the journal table from a bundled JSON asset, then serves its tabs, the titles under each
 * tab and single articles through state flows. Seeding starts in the background when the view
 * model is built. The tab and title loaders await it, so they read the table only after the insert
 * has returned.
 */
package com.dev.module_zqc_novel_reader.mvi.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import com.dev.module_zqc_novel_reader.room.entity.JournalEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray

/** News shipped in assets/news.json ([{sort, title, article}]), copied into the journal table on first use. */
class NewsViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = ReaderDatabase.getDatabase(application).writingDao()

    /**
     * Holds one built-in label until loadNewsTab replaces it with the table's sorts.
     */
    val newsTab = MutableStateFlow(listOf("职场双语"))
    val newsTitles = MutableStateFlow<List<JournalEntity>>(emptyList())
    val newsContent = MutableStateFlow("")

    private val seeded = viewModelScope.async(Dispatchers.IO) {
        // A non-empty table means an earlier run already seeded it, so the asset is parsed only
        // while the table is empty.
        if (dao.journalCount() > 0) return@async
        val json = JSONArray(getApplication<Application>().assets.open("news.json").reader().readText())
        dao.insertJournals((0 until json.length()).map { i ->
            json.getJSONObject(i).run { JournalEntity(sort = getString("sort"), title = getString("title"), article = getString("article")) }
        })
    }

    fun loadNewsTab() {
        viewModelScope.launch(Dispatchers.IO) {
            seeded.await()
            newsTab.value = dao.loadSorts()
        }
    }

    fun loadNewsTitles(tab: String) {
        viewModelScope.launch(Dispatchers.IO) {
            seeded.await()
            newsTitles.value = dao.loadJournals(tab)
        }
    }

    fun loadNewsContent(tab: String, title: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // An unknown tab and title pair yields an empty string.
            newsContent.value = dao.loadArticle(tab, title) ?: ""
        }
    }
}
