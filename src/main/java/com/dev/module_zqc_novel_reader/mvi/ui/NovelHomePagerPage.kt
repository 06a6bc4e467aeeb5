/*
 * Supplies the content of each pager page: the page index becomes the Crossfade target, so a
 * change of index fades the old page out while the new one fades in. Both rendered states share
 * one NovelHomePageCrossfadeContent, which receives the state being drawn and picks the shelf or
 * the book list from it.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.module_zqc_novel_reader.room.entity.Book
import com.dev.module_zqc_novel_reader.room.entity.BookTab

internal class NovelHomePagerPage(
    private val onNavigateBook: (String, Int) -> Unit,
    private val novelViewModel: NovelViewModel,
    private val onReadClick: (Book) -> Unit,
    private val allClassifyState: State<List<BookTab>>,
    private val deleteUid: MutableIntState,
    private val booksState: State<List<Book>>
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(
        pagerScope: PagerScope,
        index: Int
    ) {
        // The content object is rebuilt on every recomposition of this page, passing the same six
        // dependencies through unchanged.
        Crossfade(
            targetState = index,
            modifier = Modifier.fillMaxSize(),
            label = "",
            content = NovelHomePageCrossfadeContent(
                onNavigateBook,
                novelViewModel,
                onReadClick,
                allClassifyState,
                deleteUid,
                booksState
            )
        )
    }
}
