/*
 * Reveals a delete action behind a row when the row is dragged left. The delete box's measured
 * width bounds the drag and sets the point where the row snaps open.
 */
package com.dev.ui_composable.swipe

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * A row whose content slides left when swiped, uncovering deleteContent at its end. A swipe
 * past half the width of deleteContent leaves it open; a shorter one closes it again.
 */
@Composable
fun SwipeLayout(
    modifier: Modifier = Modifier,
    deleteContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // Stays zero until the delete content is measured, so the row cannot move before the first
    // layout.
    var endWidth by remember { mutableIntStateOf(0) }
    var offsetX by remember { mutableFloatStateOf(0f) }
    // Drags are clamped to [-endWidth, 0], so the row moves only left. With endWidth 200,
    // releasing at -130 is past -100 and snaps open to -200. Releasing at -60 snaps back to 0,
    // with no animation.
    Box(
        modifier.draggable(
            orientation = Orientation.Horizontal,
            state = rememberDraggableState { offsetX = (offsetX + it).coerceIn(-endWidth.toFloat(), 0f) },
            onDragStopped = { offsetX = if (offsetX < -endWidth / 2f) -endWidth.toFloat() else 0f }
        )
    ) {
        // Drawn first, so the content box drawn after it covers it until slid aside.
        Box(Modifier.align(Alignment.CenterEnd).onSizeChanged { endWidth = it.width }) { deleteContent() }
        Box(Modifier.offset { IntOffset(offsetX.roundToInt(), 0) }) { content() }
    }
}
