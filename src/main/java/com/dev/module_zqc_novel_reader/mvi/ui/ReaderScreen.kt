/*
 * Shows a text file as a scrolling list of fixed-size pages that load lazily. Each page starts as
 * a "Loading..." placeholder in a state list. When a placeholder item is composed, an effect keyed
 * by its index asks the loader for that page and writes the text back, which recomposes the item.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dev.module_zqc_novel_reader.utils.TextLoader
import kotlinx.coroutines.async
import java.io.File

@Composable
fun ReaderScreen(filePath: String) {
    val state = rememberLazyListState()
    val loader = remember { TextLoader(filePath) }
    val coroutineScope = rememberCoroutineScope()

    val pageSize = 1000 // 每页大小
    val totalFileSize = File(filePath).length()
    // Ceiling division, so a partial last page counts: a 2500-byte file gives (2500 + 999) / 1000
    // = 3 pages, and an empty file gives 0 items.
    val totalPages = remember { ((totalFileSize + pageSize - 1) / pageSize).toInt() }

    // 各页内容，尚未加载的页为占位文本
    val loadedPages = remember {
        // One slot per page, so every index that items() passes is in range.
        mutableStateListOf<String>().apply {
            repeat(totalPages) { add("Loading...") }
        }
    }

    Scaffold(modifier = Modifier.fillMaxSize()) { paddingValues ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            state = state,
            contentPadding = PaddingValues(15.dp)
        ) {
            // 按页索引生成列表项
            items(count = totalPages) { index ->
                val pageContent = loadedPages[index] ?: "Loading..."

                if (pageContent == "Loading...") {
                    LaunchedEffect(key1 = index) {
                        // 在协程中异步加载该页文本
                        val job = coroutineScope.async {
                            loader.loadPage(index, pageSize)
                        }
                        // If the item leaves composition first, the effect is cancelled before
                        // this write, and the page is requested again when it reappears.
                        loadedPages[index] = job.await() // 等待读取完成再补位
                    }
                }
                // 显示文本
                Text(text = pageContent, modifier = Modifier.fillMaxSize())
            }
        }
    }
}
