/*
 * Shows the novel home screen as a tab row above a horizontally swiped pager once allClassify
 * holds at least one category, and a loading view until then. The tab layout and the pager receive
 * the same pagerState. Every page is built from the same view model, callbacks, delete-target
 * state and book list.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.module_zqc_novel_reader.room.entity.Book
import com.dev.module_zqc_novel_reader.room.entity.BookTab
import com.dev.ui_composable.components.CustomTabLayoutNoFirst
import com.dev.ui_composable.lce.LoadingContent

@Composable
fun NovelHomeTabs(
    allClassify: State<List<BookTab>>,
    tabs: List<String>,
    pagerState: PagerState,
    selectedTabIndex: MutableIntState,
    onNavigateBook: (type: String, tabIndex:Int) -> Unit,
    novelViewModel: NovelViewModel,
    onReadClick: (Book) -> Unit,
    deleteUid: MutableIntState,
    books: State<List<Book>>,
) {
    // Reading allClassify.value here makes this composable recompose when the list changes, so the
    // screen switches from loading to tabs once a non-empty list arrives.
    if (allClassify.value.isNotEmpty()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Receives the tab titles, the shared pagerState and selectedTabIndex, with 10 dp of
            // space above the tab row.
            CustomTabLayoutNoFirst(
                tabs,
                pagerState, selectedTabIndex, Modifier.padding(top = 10.dp)
            )
            // NovelHomePageCrossfadeContent returns a page renderer that is then invoked with
            // pageIndex, so only the index differs between pages.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { pageIndex ->
                NovelHomePageCrossfadeContent(
                    onNavigateBook,
                    novelViewModel,
                    onReadClick,
                    allClassify,
                    deleteUid,
                    books
                )(pageIndex)
            }
        }
    } else {
        // Tabs are not loaded yet
        LoadingContent()
    }
}
