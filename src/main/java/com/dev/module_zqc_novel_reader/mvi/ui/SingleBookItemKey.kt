/*
 * Turns a per-book key function into an index-based one by looking up items[index].
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import com.dev.module_zqc_novel_reader.room.entity.Book

class SingleBookItemKey(private val key: (Book) -> Any, private val items: List<Book>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any =
        key.invoke(items[index])
}
