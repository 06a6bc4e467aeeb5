/*
 * Shows the books of one tab from the view model's flow, with a floating button to add a book and
 * a confirmation dialog to delete one. Deleting is a two-step path: an item's delete callback
 * stores its uid in local state and asks the model to open the BOOK dialog. The dialog's confirm
 * button then deletes that stored uid. Whether the dialog shows is decided by the model's
 * openDialog state, not by local state.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.model.NovelDialogType
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.module_zqc_novel_reader.room.entity.Book
import com.dev.ui_composable.components.DialogWithButtons
import com.dev.ui_composable.components.MyTopBar
import com.dev.ui_composable.ext.noRippleClickable
import com.dev.ui_composable.theme.pageBackgroundBrush

@Composable
fun SingleBookScreen(
    model: NovelViewModel = viewModel(),
    title: String,
    onBackPress: () -> Unit,
    onAddBook: () -> Unit,
    onReadClick: (Book) -> Unit
) {
    val localDensity = LocalDensity.current
    // The flow is collected with an empty list as its initial value, so the placeholder shows
    // until the first emission arrives.
    val books by model.queryBooksByTabFlow(title).collectAsStateWithLifecycle(initialValue = listOf())
    val openDialog by model.openDialog.collectAsStateWithLifecycle()
    // Zero means no book is waiting for deletion. The value is set when an item asks to delete and
    // is reset after confirm.
    var deleteUid by remember { mutableIntStateOf(0) }
    val deleteBook: (Int) -> Unit = { uid ->
        model.deleteBookById(uid)
    }
    // The dialog is composed only while the model reports the BOOK type, so other dialog types are
    // not shown by this screen.
    if (openDialog == NovelDialogType.BOOK) {
        DialogWithButtons(
            show = true,
            title = "确认删除吗？",
            onConfirm = {
                deleteBook(deleteUid)
                deleteUid = 0
            },
            onDismiss = {
                model.dismissDialog()
            },
        )
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MyTopBar(title, containerColor = Color.Transparent, onBackPress = onBackPress)
        },
        containerColor = Color.White,
        floatingActionButton = {
            Image(
                painter = painterResource(id = R.mipmap.module_novel_ic1), contentDescription = null,
                Modifier.wrapContentSize()
                    .noRippleClickable {
                        onAddBook()
                    }
            )
        }
    ) { innerPadding ->
        Surface(
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            color = Color.White,
            modifier = Modifier
                .fillMaxSize()
                .drawWithCache {
                    // The brush is built once per draw cache and reused for every draw until the
                    // cache is rebuilt, for example when the size changes.
                    val brush = Brush.verticalGradient(pageBackgroundBrush)
                    onDrawBehind {

                        // Only the top 350dp is painted, across the full width. At a density of 2
                        // that is 700px high, whatever the surface's height.
                        drawRect(
                            brush = brush,
                            size = Size(
                                width = size.width,
                                height = localDensity.run { 350.dp.toPx() }
                            ),
                        )
                    }
                }
                .padding(innerPadding)
                .padding(start = 15.dp, end = 15.dp, top = 15.dp)
            ,
        ) {
            // An empty list, including the initial one before the flow emits, shows NoBookContent
            // instead of the list.
            if (books.isNotEmpty()) {
                LazyColumn(
                    Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(15.dp),
                    verticalArrangement = Arrangement.spacedBy(25.dp)
                ) {
                    // Keying by uid keeps each row's identity when books are added or removed.
                    // Each uid must be unique within the list, because LazyColumn rejects
                    // duplicate keys.
                    items(books, key = { it.uid }, contentType = { it.bookName }) {
                        SingleBookItem(book = it, onReadClick = onReadClick) { uid ->
                            deleteUid = uid
                            // deleteUid is assigned before the dialog opens, so the confirm action
                            // reads the uid of the item that was tapped.
                            model.openDialog(NovelDialogType.BOOK)
                        }
                    }
                }
            } else {
                NoBookContent()
            }
        }
    }

}
