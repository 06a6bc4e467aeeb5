package com.dev.module_zqc_novel_reader.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A check-in task: status 1 when checked on lastDate (today), accumulated counts the checked days. */
@Entity(tableName = "check_in_info")
data class CheckInInfoWithAccumulated(
    @PrimaryKey(autoGenerate = true) val uid: Int = 0,
    val name: String,
    val iconResId: Int,
    val status: Int = 0,
    val accumulated: Int = 0,
    val lastDate: String = ""
)
