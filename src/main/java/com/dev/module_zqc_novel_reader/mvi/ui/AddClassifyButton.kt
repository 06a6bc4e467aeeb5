/*
 * Draws a full-width outlined button for a lazy grid cell, which runs a supplied callback when
 * clicked. The companion invoke builds the button from explicit arguments. The instance invoke
 * passes its stored callback to it, so both paths draw the same button.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Keeps the click callback so that a grid item can draw the button by calling the instance with
 * only its item scope.
 */
internal class AddClassifyButton(private val addClassify: () -> Unit) {

    companion object {
        @JvmStatic
        @Composable
        operator fun invoke(addClassify: () -> Unit, scope: LazyGridItemScope) {
            // Full-width outlined button labelled "添加分类"; clicks call addClassify directly.
            OutlinedButton(
                onClick = addClassify,
                colors = ButtonDefaults.outlinedButtonColors(containerColor = Color(0xFFFCECEC)),
                border = BorderStroke(1.dp, Color(0xFFE54145)),
                content = { androidx.compose.material3.Text("添加分类", color = Color(0xFFE54145)) },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        invoke(this.addClassify, scope)
    }
}
