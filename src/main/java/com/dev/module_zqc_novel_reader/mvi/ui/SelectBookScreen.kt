/*
 * Shows the local text files exposed by NovelViewModel as a tappable list and asks for
 * confirmation before passing a chosen file back to the caller. SelectBookScreen collects the view
 * model's file list, draws each entry with FileInfoItem, or draws NoBookContent when the list is
 * empty. A tap first stores that file's name and path in screen state and opens the dialog. Only
 * confirming forwards the stored pair to onSelectedBook, name first and path second.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.model.FileInfo
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.ui_composable.components.DialogWithButtons
import com.dev.ui_composable.components.MyTopBar

/**
 * 选择本地书
 */
@Composable
fun SelectBookScreen(novelViewModel: NovelViewModel, onBackPress: () -> Unit, onSelectedBook: (String, String) -> Unit) {

    // Collection is lifecycle-aware and starts from an empty list, so the empty-state image is
    // shown until the first list arrives.
    val localFiles by novelViewModel.localFileData.collectAsStateWithLifecycle(emptyList())
    var openDialog by remember { mutableStateOf(false) }
    // Holds (fileName, filePath) between the tap and the confirm; the blank pair is only the
    // starting value and is replaced by every tap before the dialog can open.
    var selectedFileName by remember { mutableStateOf(Pair("", "")) }

    // Confirm closes the dialog and reports the stored pair; dismiss only closes it, leaving the
    // old pair in place until the next tap overwrites it.
    DialogWithButtons(openDialog,
        title = "确认选择此文本",
        onConfirm = { openDialog = false;onSelectedBook(selectedFileName.first, selectedFileName.second) }) { openDialog = false }

    Scaffold(modifier = Modifier.fillMaxSize(), topBar = { MyTopBar("本地文本", onBackPress = onBackPress) }, containerColor = Color.White) {
        if (localFiles.isNotEmpty()) {
            LazyColumn(modifier = Modifier
                .fillMaxSize()
                .padding(it), contentPadding = PaddingValues(15.dp), verticalArrangement = Arrangement.spacedBy(15.dp)) {
                // Items are keyed by FileInfo.id, so ids must be unique within the list, because
                // Compose rejects duplicate keys in a lazy list.
                items(localFiles.size, key = { index -> localFiles[index].id }, contentType = { index -> localFiles[index].fileName }, itemContent = { index ->
                    FileInfoItem(localFiles[index]) { fileName, filePath ->
                        selectedFileName = Pair(fileName, filePath);openDialog = true
                    }
                })
            }
        } else NoBookContent()
    }
}

@Composable
private fun FileInfoItem(info: FileInfo, onSelect: (String, String) -> Unit) {
    // The whole card is the click target and reports the file's name and path, which the screen
    // then stores for the dialog.
    Surface(onClick = { onSelect(info.fileName, info.filePath) }, modifier = Modifier
        .fillMaxWidth()
        .height(100.dp), shape = RoundedCornerShape(12.dp), color = Color.White) {
        Row(modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceEvenly) {
            Image(painter = painterResource(R.mipmap.module_novel_ic2), contentDescription = null, modifier = Modifier.size(30.dp), contentScale = ContentScale.FillBounds)
            // weight(1f) gives the text column all width left after the 30dp icon and paddings, so
            // a long file name is cut to one line with an ellipsis instead of pushing the row
            // wider.
            Column(modifier = Modifier
                .fillMaxHeight()
                .padding(start = 15.dp, end = 10.dp)
                .weight(1f), verticalArrangement = Arrangement.SpaceEvenly, horizontalAlignment = Alignment.Start) {
                Text(text = info.fileName, overflow = TextOverflow.Ellipsis, maxLines = 1)
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceEvenly) {
                    Text(text = info.time, modifier = Modifier.padding(end = 8.dp), color = Color.Gray, fontSize = 14.sp)
                    Text(text = info.fileSize, modifier = Modifier.padding(start = 8.dp), color = Color.Gray, fontSize = 14.sp)
                }
            }
        }
    }
}

@Composable
fun NoBookContent() {
    // The image is centred in the full area, which the screen passes in only when the file list is
    // empty.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(painter = painterResource(R.mipmap.module_novel_null_file_img), contentDescription = null, modifier = Modifier.wrapContentSize())
    }
}

@Preview(showBackground = true)
@Composable
private fun FileInfoItemPreview() {
    // Preview data with a blank path; the click callback ignores both arguments, so tapping in the
    // preview does nothing.
    FileInfoItem(FileInfo(0, "第一行代码Android第3版本.pdf", "", "20.56MB", "2024-1-11 17:49:35")) { _, _ -> }
}
