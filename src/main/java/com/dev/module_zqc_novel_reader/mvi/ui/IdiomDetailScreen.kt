/*
 * Draws the idiom screens: a detail page for one entry, a tappable grid cell, and a section's
 * expand/collapse label. The grid cell reports only a position, and the detail page takes a list
 * plus a position. A tap therefore leads to the right entry only when both use the same list.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.module_zqc_novel_reader.mvi.model.IdiomEntry
import com.dev.ui_composable.components.MyTopBar

/** Shows list[index]: its answer, its picture (a file in assets) and its content lines. */
@Composable
fun IdiomDetailScreen(index: Int, list: List<IdiomEntry>, onBack: () -> Unit) {
    // An index outside list throws IndexOutOfBoundsException before anything is drawn.
    val idiom = list[index]
    val context = LocalContext.current
    // Keyed on idiom.img, so the asset is opened and decoded once per picture and again only when
    // the path changes. use closes the stream even if decoding throws, and a missing asset throws
    // from open.
    val picture = remember(idiom.img) {
        context.assets.open(idiom.img).use { BitmapFactory.decodeStream(it) }.asImageBitmap()
    }
    // The Scaffold's padding goes to the LazyColumn so the first row is not hidden under the top
    // bar.
    Scaffold(topBar = { MyTopBar(title = "成语详情", onBackPress = onBack) }, containerColor = Color.White) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(20.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            item {
                Text(idiom.answer, Modifier.fillMaxWidth(), fontSize = 26.sp, textAlign = TextAlign.Center)
            }
            item {
                Image(picture, contentDescription = idiom.answer, modifier = Modifier.fillMaxWidth().height(200.dp))
            }
            // One lazy row per content string; an empty list leaves only the answer and the
            // picture.
            items(idiom.content) { Text(it, style = MaterialTheme.typography.bodyLarge) }
        }
    }
}

/** One idiom of a section's grid; a tap reports its position. */
@Composable
fun IdiomsGridItem(displayedData: List<IdiomEntry>, onItemClick: (Int) -> Unit, index: Int) {
    Surface(onClick = { onItemClick(index) }, shape = RoundedCornerShape(8.dp), color = Color.White) {
        Text(displayedData[index].answer, Modifier.padding(vertical = 12.dp), textAlign = TextAlign.Center)
    }
}

/** The first section's expand/collapse label: "收起" when expanded, else "展开". */
@Composable
fun FirstContentToggleLabel(isExpanded: Boolean) {
    Text(text = if (isExpanded) "收起" else "展开", color = Color.Gray, fontSize = 12.sp)
}
