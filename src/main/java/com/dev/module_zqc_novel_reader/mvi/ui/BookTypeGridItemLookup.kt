/*
 * Maps a grid index to the list element at that index.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

class BookTypeGridItemLookup(
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return this.items.get(index)
    }
}
