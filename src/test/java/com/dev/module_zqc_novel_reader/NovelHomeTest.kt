/*
 * Tests the novel home fragment under Robolectric and Compose. The tests cover the four shelves
 * seeded on first start, deleting a shelf through a long press and a confirm dialog, and opening
 * the reader from a shelf tab. Each test starts from resetStores, which gives it a fresh database
 * and DataStore. It then hosts the home in a bare FragmentActivity through openHome and polls the
 * Compose tree with waitForText or waitGone. Stored state is checked through the DAO, using the
 * first emission of its flows under runBlocking.
 */
package com.dev.module_zqc_novel_reader

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.dev.module_zqc_novel_reader.NovelTestSupport.dao
import com.dev.module_zqc_novel_reader.NovelTestSupport.openHome
import com.dev.module_zqc_novel_reader.NovelTestSupport.waitForText
import com.dev.module_zqc_novel_reader.NovelTestSupport.waitGone
import com.dev.module_zqc_novel_reader.utils.DataStoreUtils
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import com.bifan.txtreaderlib.ui.HwTxtPlayActivity
import com.dev.module_zqc_novel_reader.room.entity.Book
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime
import kotlin.concurrent.thread
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NovelHomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = NovelTestSupport.resetStores()

    @Test
    fun firstStartSeedsTheShelvesOnceAndTheHomeListsThem() {
        openHome()
        // Each seeded label must appear, and waitForText polls for up to 10 s per label.
        listOf("玄幻", "都市", "言情", "历史").forEach { compose.waitForText(it) }
        val seeded = runBlocking { dao.loadAllBookClassify().first() }
        // The DAO must return the shelves in this exact order.
        assertEquals(listOf("玄幻", "都市", "言情", "历史"), seeded.map { it.tabLabel })
        // Each seeded shelf's cover path must name a file that exists on disk.
        seeded.forEach { assertEquals(true, File(it.coverImageUrl).isFile) }

        // The second openHome must wait until FirstLaunch has been stored as false, so that it
        // runs as a later start. The flag is read with true as its fallback while unset.
        compose.waitUntil { !DataStoreUtils.readBooleanData("FirstLaunch", true) }
        openHome()
        compose.waitForText("历史")
        // Idling lets any work started by the second start finish, so the count of 4 shows that
        // seeding ran only once.
        compose.waitForIdle()
        assertEquals(4, runBlocking { dao.loadAllBookClassify().first() }.size)
    }

    /** The shelf cells of the all-shelves page (the tabs above carry the same names). */
    private val hasLongClick = SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick)

    @Test
    fun deletingAShelfAsksFirstAndCancelKeepsIt() {
        openHome()
        compose.waitForText("言情")
        // The tabs carry the same label, so hasLongClick narrows the match to the shelf cell.
        compose.onNode(hasText("言情") and hasLongClick).performTouchInput { longClick() }
        // Every shelf shows its delete button now; the third is 言情's.
        compose.onAllNodesWithText("删除")[2].performClick()
        // Tapping delete asks for confirmation before anything is removed.
        compose.onNodeWithText("确认删除吗？").assertExists()
        compose.onNodeWithText("取消").performClick()
        // The dialog closes on cancel, and all four shelves stay stored.
        compose.waitGone("确认删除吗？")
        assertEquals(4, runBlocking { dao.loadAllBookClassify().first() }.size)

        // The second attempt repeats the same long press and delete tap, then confirms with 确定.
        compose.onNode(hasText("言情") and hasLongClick).performTouchInput { longClick() }
        compose.onAllNodesWithText("删除")[2].performClick()
        compose.onNodeWithText("确定").performClick()
        // The label leaves both the cell and its tab. The remaining shelves keep their order.
        compose.waitGone("言情")
        assertEquals(listOf("玄幻", "都市", "历史"), runBlocking { dao.loadAllBookClassify().first() }.map { it.tabLabel })
    }

    @Test
    fun aShelfTabListsItsBooksAndABookTapOpensTheReader() {
        // The book is stored under the 都市 shelf before the home opens. It is inserted on a joined
        // worker thread, away from the main thread. Its cover is a small file written by picture.
        thread { dao.insertBook(Book(0, NovelTestSupport.picture("c.png").path, "三体", "都市", "/sdcard/三体.txt", LocalDateTime.now())) }.join()
        val home = openHome()
        compose.waitForText("都市")
        // The shelf cell also shows 都市, so the Role.Tab matcher picks the tab itself.
        compose.onNode(hasText("都市") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()
        compose.waitForText("三体")
        // Every shelf page is composed; the book is tapped on the page on screen.
        val onScreen = SemanticsMatcher("on screen") { it.positionInRoot.x in 0f..100f }
        compose.onNode(hasText("三体") and hasClickAction() and onScreen).performClick()
        // nextStartedActivity takes the intent the host started last.
        val reader = shadowOf(home).nextStartedActivity
        assertEquals(HwTxtPlayActivity::class.java.name, reader.component!!.className)
        // The reader gets the book's path as the FilePath extra.
        assertEquals("/sdcard/三体.txt", reader.getStringExtra("FilePath"))
    }
}
