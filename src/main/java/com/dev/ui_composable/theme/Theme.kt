package com.dev.ui_composable.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Fill of the tonal "完成" buttons. */
val tonalButtonColor = Color(0xFFFFE3E0)

/** Top-to-bottom colours of the pages' gradient header. */
val pageBackgroundBrush = listOf(Color(0xFFFFE9E4), Color(0xFFFFFFFF))

@Composable
fun ZqcNovelReaderTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(primary = Color(0xFFE54145), secondary = Color(0xFF21637B)),
        content = content
    )
}
