package com.dev.module_zqc_novel_reader.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A news article: sort is its tab. */
@Entity(tableName = "journal")
data class JournalEntity(
    @PrimaryKey(autoGenerate = true) val uid: Int = 0,
    val sort: String,
    val title: String,
    val article: String
)
