/*
 * Renders one pager page of the novel home screen: page 0 shows the classify shelf from
 * allClassifyState, and every other page shows the books from booksState, or an empty placeholder
 * when there are none. Delete requests from either view write the chosen uid into the shared
 * deleteUid state and then open a dialog on the view model, whose type records whether that uid is
 * a classify or a book.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.dev.module_zqc_novel_reader.mvi.model.NovelDialogType
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.module_zqc_novel_reader.room.entity.Book
import com.dev.module_zqc_novel_reader.room.entity.BookTab

internal class NovelHomePageCrossfadeContent(
    private val onNavigateBook: (String, Int) -> Unit,
    private val novelViewModel: NovelViewModel,
    private val onReadClick: (Book) -> Unit,
    private val allClassifyState: State<List<BookTab>>,
    private val deleteUid: MutableIntState,
    private val booksState: State<List<Book>>
) : @Composable (Int) -> Unit {
    @Composable
    override fun invoke(page: Int) {
        // Page 0 shows the classify shelf, the other pages show the books of the selected tab
        if (page == 0) {
            val allClassify = allClassifyState.value
            // Remembered with the callback as its key, so the shelf gets a stable lambda until
            // onNavigateBook changes.
            val onNavigate = remember(onNavigateBook) {
                { tab: String, tabIndex: Int ->
                    onNavigateBook(tab, tabIndex)
                }
            }
            val onDeleteClassify: (Int) -> Unit = remember(novelViewModel) {
                {
                    deleteUid.intValue = it
                    novelViewModel.openDialog(NovelDialogType.CLASSIFY)
                }
            }
            AllBookshelf(allClassify, onNavigate, onDeleteClassify)
        } else {
            // Books come only from booksState, not from the page number, so every non-zero page
            // shows the same list.
            if (booksState.value.isNotEmpty()) {
                val books = booksState.value
                val onRead = remember(onReadClick) {
                    { it: Book ->
                        onReadClick(it)
                    }
                }
                val onDeleteBook: (Int) -> Unit = remember(novelViewModel) {
                    {
                        deleteUid.intValue = it
                        novelViewModel.openDialog(NovelDialogType.BOOK)
                    }
                }
                SingleBook(books, onRead, onDeleteBook)
            } else {
                NoBookContent()
            }
        }
    }
}
