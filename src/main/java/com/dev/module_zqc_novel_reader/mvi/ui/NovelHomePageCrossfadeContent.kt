package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.dev.module_zqc_novel_reader.mvi.model.DialogType1
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.module_zqc_novel_reader.room.entity.Book
import com.dev.module_zqc_novel_reader.room.entity.BookTab

/**
 * Content for one crossfade state. Page 0 lists the classifies; any other page lists books, or
 * shows an empty placeholder.
 */
internal class NovelHomePageCrossfadeContent(
    private val onNavigateBook: (String, Int) -> Unit,
    private val novelViewModel: NovelViewModel,
    private val onReadClick: (Book) -> Unit,
    private val allClassifyDelegate: State<List<BookTab>>,
    private val deleteUid: MutableIntState,
    private val booksDelegate: State<List<Book>>
) : @Composable (Int) -> Unit {
    @Composable
    override fun invoke(it: Int) {
        // Page 0 shows the classify shelf, the other pages show the books of the selected tab
        if (it == 0) {
            val allClassify = allClassifyDelegate.value
            val onNavigateBook = onNavigateBook
            // Keyed on the callback, so AllBookshelf gets the same lambda until onNavigateBook
            // changes.
            val that = remember(onNavigateBook) {
                { tab: String, res: Int ->
                    onNavigateBook(tab, res)
                }
            }
            val novelViewModel = novelViewModel
            val that2: (Int) -> Unit = remember(novelViewModel) {
                {
                    // deleteUid is set before the dialog opens, so it already holds the chosen uid
                    // when the CLASSIFY dialog shows.
                    deleteUid.intValue = it
                    novelViewModel.openDialog(DialogType1.CLASSIFY)
                }
            }
            AllBookshelf(allClassify, that, that2)
        } else {
            // An empty book list shows NoBookContent instead of SingleBook.
            if (booksDelegate.value.isNotEmpty()) {
                val books = booksDelegate.value
                val onReadClick = onReadClick
                val that3 = remember(onReadClick) {
                    { it: Book ->
                        onReadClick(it)
                    }
                }
                val novelViewModel2 = novelViewModel
                val that4: (Int) -> Unit = remember(novelViewModel2) {
                    {
                        // Same order as the classify case: store the uid first, then open the BOOK
                        // dialog.
                        deleteUid.intValue = it
                        novelViewModel2.openDialog(DialogType1.BOOK)
                    }
                }
                SingleBook(books, that3, that4)
            } else {
                NoBookContent()
            }
        }
    }
}
