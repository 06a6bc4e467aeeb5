/*
 * Declares the app's single Room database with five tables and hands out one shared instance.
 */
package com.dev.module_zqc_novel_reader.room.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dev.module_zqc_novel_reader.room.dao.BookClassifyDao
import com.dev.module_zqc_novel_reader.room.entity.Book
import com.dev.module_zqc_novel_reader.room.entity.BookTab
import com.dev.module_zqc_novel_reader.room.entity.*
import com.dev.module_zqc_novel_reader.room.dao.WritingDao

@Database(entities = [BookTab::class, Book::class, WritingBook::class, CheckInInfoWithAccumulated::class, JournalEntity::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class ReaderDatabase : RoomDatabase() {
    abstract fun bookClassifyDao(): BookClassifyDao
    abstract fun writingDao(): WritingDao

    companion object {
        @Volatile
        private var instance: ReaderDatabase? = null

        /**
         * Double-checked locking: the volatile field is read without a lock, and only a first
         * caller builds the database inside it, using the application context. Main-thread queries
         * are not allowed, which is why the blocking DAO calls go to the IO dispatcher.
         */
        fun getDatabase(context: Context): ReaderDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, ReaderDatabase::class.java, "reader.db")
                .build().also { instance = it }
        }
    }
}
