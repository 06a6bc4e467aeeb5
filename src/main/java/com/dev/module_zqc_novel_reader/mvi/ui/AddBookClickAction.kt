/*
 * Click callback that passes onAddBook the selected tab index minus one together with the fixed
 * tab value.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.runtime.MutableIntState

class AddBookClickAction(
    private val onAddBook: (Int, String) -> Unit,
    private val selectedTabIndex: MutableIntState,
    private val tabValue: String
) : () -> Unit {
    override fun invoke() {
        onAddBook(selectedTabIndex.intValue - 1, tabValue)
    }
}
