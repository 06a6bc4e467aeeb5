package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class AddBooksScreenKtSelectedBookTypeLambda29Lambda28Lambda27ItemsIndexedDefault2(
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    private val items: List<*>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * Passes scope, index and items[index] to span and returns its GridItemSpan unchanged; index
     * must lie within items.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        val invoked = this.span.invoke(scope, Integer.valueOf(index), this.items.get(index))
        return invoked
    }
}
