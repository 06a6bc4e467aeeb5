/*
 * Renders book entries for lazy lists. A holder class binds a list of books and two callbacks so
 * that the item at an index can be drawn as a SingleBookItem. A composable lays out one book's
 * cover, title and type in a row. The class and the function share a name, and Kotlin tells them
 * apart by their arguments.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dev.ui_composable.components.ImageSource
import com.dev.ui_composable.components.LoadAsyncImage
import java.io.File
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dev.module_zqc_novel_reader.room.entity.Book

class SingleBookItemContent(
    private val items: List<Book>,
    private val onReadClick: (Book) -> Unit,
    private val onDeleteBook: (Int) -> Unit
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must lie in 0 until items.size, or this lookup throws
        // IndexOutOfBoundsException.
        val book = items[index]
        SingleBookItem(
            book,
            onReadClick = {
                onReadClick(it)
            }, onDeleteBook = {
                onDeleteBook(it)
            })
    }
}

/**
 * A book card's content: the cover on the left, the title and the shelf name beside it.
 */
@Composable
fun SingleBookItemContent(book: Book) {
    Row(Modifier.padding(10.dp)) {
        // The cover is read from the local file path in bookCover, at a fixed width of 100 dp and
        // the row's full height.
        LoadAsyncImage(
            source = ImageSource.FileImage(File(book.bookCover)),
            modifier = Modifier.width(100.dp).fillMaxHeight().clip(RoundedCornerShape(5.dp))
        )
        // SpaceEvenly over the full height leaves equal gaps above, between and below the two text
        // lines.
        Column(Modifier.padding(start = 15.dp).fillMaxHeight(), verticalArrangement = Arrangement.SpaceEvenly) {
            Text(book.bookName, style = MaterialTheme.typography.titleMedium)
            Text(book.bookType, color = Color.Gray)
        }
    }
}
