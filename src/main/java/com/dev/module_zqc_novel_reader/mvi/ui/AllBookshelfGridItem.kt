package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput

import com.dev.module_zqc_novel_reader.room.entity.BookTab

/**
 * Grid cell of the classify shelf: long press toggles delete mode, tap opens the classify.
 */
class AllBookshelfGridItem(
    private val items: List<BookTab>,
    private val haptic: HapticFeedback,
    private val onNavigateBook: (String, Int) -> Unit,
    private val showDeleteButton: MutableState<Boolean>,
    private val onDeleteClassify: (Int) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // index must be below items.size, or this lookup throws.
        val item = items[index]

        // Keyed on the cell's item and index, so a cell reused for another classify restarts the
        // detector with it. Delete mode is read through the MutableState at each event, so it is
        // always current.
        Surface(modifier = Modifier.pointerInput(item, index) {
            detectTapGestures(
                onLongPress = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    showDeleteButton.value = !showDeleteButton.value
                },
                onTap = {
                    if (showDeleteButton.value || index == 0) {
                        // A tap while delete buttons show, or any tap on the first cell, only
                        // leaves delete mode and never navigates.
                        showDeleteButton.value = false
                    } else {
                        onNavigateBook(item.tabLabel, index + 1)
                    }
                }

            )
        }, color = Color.Transparent, content = {
            AllBookshelfItemContent(item, showDeleteButton, onDeleteClassify)
        })


    }
}

/**
 * A shelf cell's content: its name, and a delete button while delete mode is on.
 */
@Composable
private fun AllBookshelfItemContent(item: BookTab, showDeleteButton: MutableState<Boolean>, onDeleteClassify: (Int) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(item.tabLabel)
        if (showDeleteButton.value) {
            TextButton(onClick = { onDeleteClassify(item.uid) }) { Text("删除") }
        }
    }
}
