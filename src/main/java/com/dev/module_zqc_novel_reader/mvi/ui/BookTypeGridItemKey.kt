/*
 * Passes each index and its list item to the key function and returns the key it gives.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

class BookTypeGridItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return this.key.invoke(index, this.items.get(index))
    }
}
