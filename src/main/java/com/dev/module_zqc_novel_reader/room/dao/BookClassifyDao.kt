/*
 * Room access to shelves (book_tab) and books. Inserts and deletes are blocking calls that must
 * run off the main thread. The two queries return flows that emit again whenever their table
 * changes, ordered by uid so rows keep their insertion order.
 */
package com.dev.module_zqc_novel_reader.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dev.module_zqc_novel_reader.room.entity.Book
import com.dev.module_zqc_novel_reader.room.entity.BookTab
import kotlinx.coroutines.flow.Flow

@Dao
interface BookClassifyDao {
    @Insert
    fun insertBookClassify(vararg bookTab: BookTab)

    @Query("SELECT * FROM book_tab ORDER BY uid")
    fun loadAllBookClassify(): Flow<List<BookTab>>

    @Query("DELETE FROM book_tab WHERE uid = :uid")
    fun deleteBookClassify(uid: Int)

    @Insert
    fun insertBook(book: Book)

    @Query("SELECT * FROM book WHERE bookType = :bookType ORDER BY uid")
    fun queryBooksByType(bookType: String): Flow<List<Book>>

    @Query("DELETE FROM book WHERE uid = :uid")
    fun deleteBookById(uid: Int)
}
