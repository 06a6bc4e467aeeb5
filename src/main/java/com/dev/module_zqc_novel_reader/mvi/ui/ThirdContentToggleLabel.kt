package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Content of the expand/collapse text button in the third content section:
 * shows "收起" when expanded, otherwise "展开".
 *
 * @param isExpanded whether the section is currently expanded
 */
internal fun ThirdContentToggleLabel(
    isExpanded: Boolean
): @Composable RowScope.() -> Unit = {
    Text(
        text = if (isExpanded) "\u6536\u8d77" else "\u5c55\u5f00",
        color = Color.Gray,
        fontSize = 12.sp
    )
}
