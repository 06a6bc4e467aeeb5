/*
 * Turns a per-book contentType function into an index-based one by looking up items[index].
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import com.dev.module_zqc_novel_reader.room.entity.Book

class SingleBookItemContentType(private val contentType: (Book) -> Any?, private val items: List<Book>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType.invoke(items[index])
}
