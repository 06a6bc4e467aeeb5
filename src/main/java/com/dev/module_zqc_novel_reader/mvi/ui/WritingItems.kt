/*
 * Card bodies for the writing section: a note with its cover, a review preview, and a news row.
 * Only NewsItem takes a click handler; the other two only lay out their content.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dev.module_zqc_novel_reader.room.entity.JournalEntity
import com.dev.module_zqc_novel_reader.room.entity.WritingBook
import com.dev.ui_composable.components.ImageSource
import com.dev.ui_composable.components.LoadAsyncImage
import java.io.File

/** A note's card: its cover, title and kind. */
@Composable
fun WritingBookContent(writingBook: WritingBook) {
    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // writingBook.cover is used as a local file path. Crop keeps the image's aspect ratio and
        // trims whichever side overflows the 100dp-wide box.
        LoadAsyncImage(
            source = ImageSource.FileImage(File(writingBook.cover)),
            modifier = Modifier.width(100.dp).fillMaxHeight().clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        Column(Modifier.padding(start = 15.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Title above kind, 10dp apart, beside the cover.
            Text(writingBook.title, style = MaterialTheme.typography.titleMedium)
            Text(writingBook.type, color = Color.Gray)
        }
    }
}

/** A film review's card: its title and the start of its text. */
@Composable
fun InspirationPreview(writingBook: WritingBook, text: String) {
    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(writingBook.title, style = MaterialTheme.typography.titleMedium)
        // The caller passes the whole text; it is cut at three lines and ends in an ellipsis when
        // longer.
        Text(text, color = Color.Gray, maxLines = 3, overflow = TextOverflow.Ellipsis)
    }
}

/** A news title row. */
@Composable
fun NewsItem(item: JournalEntity, onClick: () -> Unit) {
    // Passing onClick to Surface makes the whole row the touch target, with the fill color behind
    // the title.
    Surface(onClick = onClick, Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp), color = Color(0xFFF4F6FA)) {
        Text(item.title, Modifier.padding(15.dp), style = MaterialTheme.typography.titleMedium)
    }
}
