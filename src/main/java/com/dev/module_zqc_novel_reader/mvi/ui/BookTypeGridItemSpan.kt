/*
 * Wraps a span function that takes scope, index and item as one that takes scope and index, and
 * fetches the item from the list on each call.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class BookTypeGridItemSpan(
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    private val items: List<*>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return this.span.invoke(scope, index, this.items.get(index))
    }
}
