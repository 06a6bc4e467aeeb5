/*
 * Two Compose dialogs driven by a show flag: a confirm-or-cancel question and a blocking progress
 * message.
 */
package com.dev.ui_composable.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/** A question with "确定" and "取消", shown while show is true. */
@Composable
fun DialogWithButtons(show: Boolean, title: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Returning early composes nothing. The buttons do not clear show, so the caller hides the
    // dialog in onConfirm and onDismiss.
    if (!show) return
    // Tapping outside or pressing back calls onDismiss, as the cancel button does.
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(title) },
        confirmButton = { TextButton(onClick = onConfirm) { Text("确定") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        containerColor = Color.White
    )
}

/** A spinner with a text that cannot be dismissed, shown while show is true. */
@Composable
fun IndicatorDialog(show: Boolean, text: String) {
    if (!show) return
    // The empty dismiss handler ignores back presses and outside taps, so only show turning false
    // removes this dialog.
    Dialog(onDismissRequest = {}) {
        Surface(shape = RoundedCornerShape(8.dp), color = Color.White) {
            Row(Modifier.padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(Modifier.size(24.dp))
                Text(text, Modifier.padding(start = 15.dp))
            }
        }
    }
}
