package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dev.module_zqc_novel_reader.room.entity.Book

/**
 * Renders one book by list position. The index must fall within items, or the lookup throws.
 */
class SingleBookItemContent(
    private val items: List<Book>,
    private val onReadClick: (Book) -> Unit,
    private val onDeleteBook: (Int) -> Unit
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val book = items[index]
        SingleBookItem(
            book,
            onReadClick = {
                onReadClick(it)
            }, deleteBook = {
                onDeleteBook(it)
            })
    }
}
