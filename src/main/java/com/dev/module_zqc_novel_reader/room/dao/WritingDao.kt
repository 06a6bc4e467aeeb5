/*
 * Room access to writings, check-in tasks and news articles. Only the writing and check-in lists
 * come back as flows; the rest are blocking calls.
 */
package com.dev.module_zqc_novel_reader.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dev.module_zqc_novel_reader.room.entity.CheckInInfoWithAccumulated
import com.dev.module_zqc_novel_reader.room.entity.JournalEntity
import com.dev.module_zqc_novel_reader.room.entity.WritingBook
import kotlinx.coroutines.flow.Flow

/** Writings, check-ins and news articles. */
@Dao
interface WritingDao {
    @Insert
    fun insertWriting(book: WritingBook)

    @Query("SELECT * FROM writing_book WHERE type = :type ORDER BY uid DESC")
    fun loadWritingFlow(type: String): Flow<List<WritingBook>>

    @Query("DELETE FROM writing_book WHERE uid = :id")
    fun deleteWriting(id: Int)

    @Insert
    fun insertCheckIn(info: CheckInInfoWithAccumulated)

    @Query("SELECT * FROM check_in_info ORDER BY uid")
    fun loadCheckInFlow(): Flow<List<CheckInInfoWithAccumulated>>

    /**
     * Only a row with status 0 is updated, so a second check-in on the same day leaves accumulated
     * unchanged. A first check-in sets status 1, adds one day and records today.
     */
    @Query("UPDATE check_in_info SET status = 1, accumulated = accumulated + 1, lastDate = :today WHERE uid = :id AND status = 0")
    fun checkIn(id: Int, today: String)

    /**
     * Clears status on rows not checked today and keeps accumulated, so yesterday's check-in
     * becomes checkable again.
     */
    @Query("UPDATE check_in_info SET status = 0 WHERE lastDate != :today")
    fun resetStatus(today: String)

    @Query("DELETE FROM check_in_info WHERE uid = :id")
    fun deleteCheckIn(id: Int)

    @Insert
    fun insertJournals(list: List<JournalEntity>)

    @Query("SELECT COUNT(*) FROM journal")
    fun journalCount(): Int

    /**
     * Each sort appears once, ordered by its first row, so the tabs keep the order the articles
     * were inserted in.
     */
    @Query("SELECT sort FROM journal GROUP BY sort ORDER BY MIN(uid)")
    fun loadSorts(): List<String>

    @Query("SELECT * FROM journal WHERE sort = :sort ORDER BY uid")
    fun loadJournals(sort: String): List<JournalEntity>

    @Query("SELECT article FROM journal WHERE sort = :sort AND title = :title LIMIT 1")
    fun loadArticle(sort: String, title: String): String?
}
