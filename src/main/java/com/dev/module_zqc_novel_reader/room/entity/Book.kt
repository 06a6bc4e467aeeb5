package com.dev.module_zqc_novel_reader.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime

/**
 * A book on a shelf: its cover (a file inside the app), title, shelf name (bookType) and txt file.
 */
@Entity(tableName = "book")
data class Book(
    @PrimaryKey(autoGenerate = true) val uid: Int,
    val bookCover: String,
    val bookName: String,
    val bookType: String,
    val filePath: String,
    val addTime: LocalDateTime
)
