/*
 * Function object that runs the stored cover-selection callback when invoked.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

class SelectCoverClickAction(
    private val onSelectCover: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        this.onSelectCover()
    }
}
