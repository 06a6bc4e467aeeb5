package com.dev.module_zqc_novel_reader.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime

/**
 * A shelf (book classify): its name, its cover (a file inside the app) and when it was added.
 */
@Entity(tableName = "book_tab")
data class BookTab(
    @PrimaryKey(autoGenerate = true) val uid: Int,
    val tabLabel: String,
    val coverImageUrl: String,
    val update: LocalDateTime,
    val sortOrder: Int
)
