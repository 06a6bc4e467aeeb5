package com.dev.module_zqc_novel_reader.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A written note or film review: its text lives in the file at writingFilePath. */
@Entity(tableName = "writing_book")
data class WritingBook(
    @PrimaryKey(autoGenerate = true) val uid: Int = 0,
    val title: String,
    val cover: String,
    val writingFilePath: String,
    val type: String
)
