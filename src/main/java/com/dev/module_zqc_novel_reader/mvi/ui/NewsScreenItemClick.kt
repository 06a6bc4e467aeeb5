/*
 * Turns a news entry into a no-argument click callback that forwards its sort and title.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import com.dev.module_zqc_novel_reader.room.entity.JournalEntity

class NewsScreenItemClick(
    private val onDetailContent: (String, String) -> Unit,
    private val item: JournalEntity
) : () -> Unit {
    override fun invoke() {
        onDetailContent(item.sort, item.title)
    }

}
