/*
 * Draws one selectable chip per grid index from a list of type names, and keeps the selection in a
 * shared MutableIntState. On a click, the chip first writes its index into that state and then
 * passes its name to the callback. Each chip picks its container color by comparing the state's
 * value with its own index, so the write recomposes both the newly chosen chip and the one chosen
 * before. The instance invoke supplies the stored list, state and callback to the companion
 * invoke.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class BookTypeChip(
    private val items: List<*>,
    private val onChipSelected: (String) -> Unit,
    private val selectedChipIndex: MutableIntState,
) {

    companion object {
        @JvmStatic
        @Composable
        operator fun invoke(
            scope: LazyGridItemScope,
            items: List<*>,
            selectedChipIndex: MutableIntState,
            onChipSelected: (String) -> Unit,
            index: Int,
        ) {
            // A non-String element makes the cast throw ClassCastException, and an index outside
            // the list makes get throw.
            val name = items.get(index) as String
            FilledTonalButton(
                onClick = {
                    selectedChipIndex.intValue = index
                    onChipSelected(name)
                },
                // The selected chip gets the highlighted container color
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = Color(
                        if (getSelectedChipIndex(
                                selectedChipIndex
                            ) == index) 0xFFFCECEC else 0xFFF3F2F2)
                ),
                modifier = Modifier.fillMaxWidth(),
                content = {
                    Text(name, color = Color(0xFF666666))
                }
            )
        }

        private fun getSelectedChipIndex(selectedChipIndex: MutableIntState): Int {
            return selectedChipIndex.intValue
        }
    }

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        invoke(
            scope,
            this.items,
            this.selectedChipIndex,
            this.onChipSelected,
            index
        )
    }
}
