/*
 * Robolectric tests of the novel reader's shelf and book screens, driven through Compose. They
 * cover adding a shelf, adding a book and opening it in the reader, refusing an incomplete save,
 * and confirming a delete. Each test starts from stores reset in setUp, then checks results both
 * on screen and through the dao's flows, read with runBlocking and first(). Screens are opened and
 * followed through NovelTestSupport helpers. Results that one activity returns to another are
 * passed by hand through Robolectric shadows.
 */
package com.dev.module_zqc_novel_reader

import android.content.Intent
import android.os.Environment
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import com.bifan.txtreaderlib.ui.HwTxtPlayActivity
import com.dev.module_zqc_novel_reader.NovelTestSupport.close
import com.dev.module_zqc_novel_reader.NovelTestSupport.dao
import com.dev.module_zqc_novel_reader.NovelTestSupport.next
import com.dev.module_zqc_novel_reader.NovelTestSupport.open
import com.dev.module_zqc_novel_reader.NovelTestSupport.openHome
import com.dev.module_zqc_novel_reader.NovelTestSupport.pickPicture
import com.dev.module_zqc_novel_reader.NovelTestSupport.picture
import com.dev.module_zqc_novel_reader.NovelTestSupport.unlabelledClickable
import com.dev.module_zqc_novel_reader.NovelTestSupport.waitFor
import com.dev.module_zqc_novel_reader.NovelTestSupport.waitForText
import com.dev.module_zqc_novel_reader.NovelTestSupport.waitGone
import com.dev.module_zqc_novel_reader.activity.AddBookActivity
import com.dev.module_zqc_novel_reader.activity.AddClassifyActivity
import com.dev.module_zqc_novel_reader.activity.SelectBookActivity
import com.dev.module_zqc_novel_reader.activity.SingleBookActivity
import com.dev.module_zqc_novel_reader.room.entity.Book
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDateTime
import java.io.File
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NovelBookTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = NovelTestSupport.resetStores()

    /**
     * Each call takes the first value the flow emits, a snapshot of what is stored at that moment;
     * books are looked up by shelf name, such as 都市.
     */
    private fun tabs() = runBlocking { dao.loadAllBookClassify().first() }
    private fun books(shelf: String) = runBlocking { dao.queryBooksByType(shelf).first() }

    /** The intent go() builds for the 都市 shelf, the second tab. */
    private fun shelfIntent(cls: Class<*>) = Intent(NovelTestSupport.app, cls).putExtra("title", "都市").putExtra("book_type", 2)

    /** Chooses a cover through the screen's picture selector and waits until it shows. */
    private fun chooseCover(name: String) {
        compose.onNode(unlabelledClickable).performClick()
        pickPicture(picture(name))
        // The 重新选择 description appearing shows the picture was accepted; the wait allows up to 10
        // s.
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("重新选择")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun addingAShelfWithCoverAndNameShowsIt() {
        val screen = open(AddClassifyActivity::class.java)
        chooseCover("shelf.png")
        compose.onNode(hasSetTextAction()).performTextInput("科幻")
        compose.onNodeWithText("完成").performClick()
        // The screen finishing marks a successful save; what was saved is then read back from the
        // dao.
        compose.waitFor { screen.isFinishing }
        val shelf = tabs().single()
        assertEquals("科幻", shelf.tabLabel)
        // The cover is copied into the app's files directory, so the stored path must lie there
        // and name a real file.
        assertTrue(shelf.coverImageUrl.startsWith(screen.filesDir.path) && File(shelf.coverImageUrl).isFile)

        // A fresh home screen must then list the new shelf as a tab.
        close(screen)
        openHome()
        compose.waitForText("科幻")
    }

    @Test
    fun addingABookPutsItInItsShelfAndTappingItOpensTheReader() {
        val storage = Environment.getExternalStorageDirectory()
        // Three files in different folders: two texts, one ending in upper-case .TXT, and a jpg
        // that the book picker must leave out.
        val txt = File(storage, "Download/三体.txt").apply { parentFile!!.mkdirs(); writeText("第一章 科学边界") }
        File(storage, "Documents/notes/旧事.TXT").apply { parentFile!!.mkdirs(); writeText("旧事") }
        File(storage, "Pictures/cover.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1)) }

        // Home -> the 都市 shelf -> its add button -> Add book.
        val home = openHome()
        compose.waitForText("都市")
        compose.onNode(hasText("都市") and SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick)).performClick()
        val shelf = next(home, SingleBookActivity::class.java)
        // The shelf's intent is kept so the same shelf can be reopened after the book is added.
        val shelfIntent = shelf.intent
        close(home)
        compose.onNode(unlabelledClickable).performClick()
        val add = next(shelf, AddBookActivity::class.java)
        close(shelf)

        chooseCover("book.png")
        compose.onNode(hasSetTextAction()).performTextInput("三体")
        // Picks 都市 as the book's shelf from the clickable options.
        compose.onNode(hasText("都市") and hasClickAction()).performClick()

        // Select book lists the device's txt files, in any folder, and returns the picked one.
        compose.onNode(hasContentDescription("select book")).performClick()
        // Select book was started for a result, so it is opened by hand from that same intent.
        val forResult = shadowOf(add).nextStartedActivityForResult
        val select = open(SelectBookActivity::class.java, forResult.intent)
        compose.waitForText("旧事.TXT")
        // The jpg must not be listed, while .TXT in upper case must be.
        assertEquals(0, compose.onAllNodesWithText("cover.jpg").fetchSemanticsNodes().size)
        compose.onNodeWithText("三体.txt").performClick()
        compose.onNodeWithText("确定").performClick()
        assertTrue(select.isFinishing)
        val result = shadowOf(select).resultIntent
        assertEquals("三体.txt", result.getStringExtra(SelectBookActivity.EXTRA_SELECTED_FILE_NAME))
        assertEquals(txt.absolutePath, result.getStringExtra(SelectBookActivity.EXTRA_SELECTED_FILE_PATH))
        close(select)
        // Hands the selection back to Add book as if the system had delivered the result.
        shadowOf(add).receiveResult(forResult.intent, shadowOf(select).resultCode, result)
        compose.waitForText("三体.txt")

        compose.onNodeWithText("完成").performClick()
        compose.waitFor { add.isFinishing }
        val book = books("都市").single()
        // The stored book keeps the typed name and the absolute path of the chosen file, and its
        // cover must be a real file.
        assertEquals(listOf("三体", txt.absolutePath), listOf(book.bookName, book.filePath))
        assertTrue(File(book.bookCover).isFile)

        // Back on the shelf, the book opens in the reader on its file.
        close(add)
        val shelfAgain = open(SingleBookActivity::class.java, shelfIntent)
        compose.waitForText("三体")
        compose.onNode(hasText("三体") and hasClickAction()).performClick()
        val reader = next(shelfAgain, HwTxtPlayActivity::class.java)
        // The reader's text sits in the first child of the first child of the content view, and
        // must hold the file's text.
        val text = (reader.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as TextView
        assertEquals("第一章 科学边界", text.text.toString())
    }

    @Test
    fun aSaveWithAPartMissingToastsAndSavesNothing() {
        // No cover is chosen here, so the save must be refused with a toast.
        val add = open(AddBookActivity::class.java, shelfIntent(AddBookActivity::class.java))
        compose.onNode(hasSetTextAction()).performTextInput("三体")
        compose.onNodeWithText("完成").performClick()
        assertEquals("请添加所有内容后再保存", ShadowToast.getTextOfLatestToast())
        assertTrue(!add.isFinishing && books("都市").isEmpty())
        close(add)

        // Same check for a shelf: a name without a cover is refused with its own message.
        val addShelf = open(AddClassifyActivity::class.java)
        compose.onNode(hasSetTextAction()).performTextInput("科幻")
        compose.onNodeWithText("完成").performClick()
        assertEquals("请添加分类封面图和分类名", ShadowToast.getTextOfLatestToast())
        assertTrue(!addShelf.isFinishing && tabs().isEmpty())
    }

    @Test
    fun deletingABookAsksFirstAndCancelKeepsIt() {
        // The insert runs on its own thread and is joined, so the book is stored before the shelf
        // opens.
        thread { dao.insertBook(Book(0, picture("c.png").path, "三体", "都市", "/sdcard/三体.txt", LocalDateTime.now())) }.join()
        open(SingleBookActivity::class.java, shelfIntent(SingleBookActivity::class.java))
        compose.waitForText("三体")
        // A left swipe on the book must bring up its 删除 action.
        compose.onNode(hasText("三体") and hasClickAction()).performTouchInput { swipeLeft() }
        compose.onNodeWithText("删除").performClick()
        // 取消 must close the 确认删除吗？ dialog and keep the book.
        compose.onNodeWithText("取消").performClick()
        compose.waitGone("确认删除吗？")
        assertEquals(1, books("都市").size)

        // The second try confirms with 确定; both the dialog and the book must then disappear.
        compose.onNodeWithText("删除").performClick()
        compose.onNodeWithText("确定").performClick()
        compose.waitGone("确认删除吗？")
        compose.waitGone("三体")
        assertTrue(books("都市").isEmpty())
    }
}
