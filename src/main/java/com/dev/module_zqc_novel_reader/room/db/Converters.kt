/*
 * Lets Room store LocalDateTime columns as ISO-8601 text and read them back with parse. Null stays
 * null both ways.
 */
package com.dev.module_zqc_novel_reader.room.db

import androidx.room.TypeConverter
import org.threeten.bp.LocalDateTime

/**
 * Stores LocalDateTime as its ISO text.
 */
class Converters {
    @TypeConverter
    fun fromLocalDateTime(value: LocalDateTime?): String? = value?.toString()

    @TypeConverter
    fun toLocalDateTime(value: String?): LocalDateTime? = value?.let { LocalDateTime.parse(it) }
}
