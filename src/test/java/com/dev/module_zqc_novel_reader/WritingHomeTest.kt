/*
 * Tests the writing home fragment on a 400 by 1200 dp screen. The tests cover saving a note with a
 * cover and opening it in the reader, daily check-in counting, deletion by swiping a row and
 * confirming, and the film tab's list. Activities started by the page are opened with openStarted
 * and closed once they finish. tearDown's closeAll destroys whatever is left and empties the Room
 * database. Rows are inserted and checked through the writing DAO on Dispatchers.IO with
 * runBlocking.
 */
package com.dev.module_zqc_novel_reader

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ApplicationProvider
import com.dev.module_zqc_novel_reader.activity.CheckInActivity
import com.dev.module_zqc_novel_reader.activity.ReaderActivity
import com.dev.module_zqc_novel_reader.activity.WritingActivity
import com.dev.module_zqc_novel_reader.fragment.WritingHomeFragment
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import com.dev.module_zqc_novel_reader.room.entity.CheckInInfoWithAccumulated
import com.dev.module_zqc_novel_reader.room.entity.WritingBook
import com.dev.module_zqc_novel_reader.utils.NovelReader
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class WritingHomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The DAO is fetched on each use, because closeAll clears ReaderDatabase's instance field
     * between tests.
     */
    private val dao get() = ReaderDatabase.getDatabase(app).writingDao()

    @After
    fun tearDown() = closeAll()

    /**
     * The condition is checked only after Compose has idled, and waiting stops after 5 s.
     */
    private fun waitUntilIdle(condition: () -> Boolean) = compose.waitUntil(5000) { compose.waitForIdle(); condition() }

    private fun waitFor(text: String) = compose.waitUntilAtLeastOneExists(hasText(text), 5000)

    /** Swipes the row open and confirms its delete button's question. */
    private fun deleteRow(text: String) {
        compose.onNodeWithText(text).performTouchInput { swipeLeft() }
        // After the swipe, the first clickable node without text is taken as the row's delete
        // button. Its click is sent as a semantics action.
        compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)).onFirst()
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("确认删除吗？").assertExists()
        compose.onNodeWithText("确定").performClick()
        // The row counts as deleted only once its text leaves the tree.
        compose.waitUntilDoesNotExist(hasText(text), 5000)
    }

    @Test
    fun noteWithCoverIsSavedListedUnderItsTabAndOpensInTheReader() {
        val home = hostFragment(WritingHomeFragment())
        // Tapping 写笔记 starts WritingActivity, which is opened from that intent.
        compose.onNodeWithText("写笔记").performClick()
        val writing = openStarted(home, WritingActivity::class.java)
        // The media permissions are granted before the cover picker opens.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // PictureSelector ignores a call within 800 ms of clock start as a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Opening the picker registers the listener that the next step answers.
        writing.get().selectCoverImage()
        val picked = File(app.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The picker returns picked.png, as if the user had chosen it.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = picked.path }))
        // The 重新选择 description appears only once a cover has been set.
        compose.waitUntilAtLeastOneExists(hasContentDescription("重新选择"), 5000)
        // The first text field takes the title and the second takes the body.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("春游")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("今天去公园。")
        compose.onNodeWithText("完成").performClick()
        // Saving ends with finish, so the test waits for that before closing the screen.
        waitUntilIdle { writing.get().isFinishing }
        writing.close()

        waitFor("春游")
        // single() fails unless exactly one note is stored under the first tab.
        val book = runBlocking(Dispatchers.IO) { dao.loadWritingFlow(NovelReader.writingTabs[0]).first().single() }
        // The body is stored in the file at writingFilePath.
        assertEquals("今天去公园。", File(book.writingFilePath).readText())
        // The cover path must hold the picked bytes, 1, 2, 3.
        assertTrue(File(book.cover).readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        compose.onNodeWithText("春游").performClick()
        // Tapping the title starts ReaderActivity, which shows the note's body.
        openStarted(home, ReaderActivity::class.java)
        waitFor("今天去公园。")
    }

    @Test
    fun checkInIsListedCountsOncePerDayAndANewDayClearsTodayOnly() {
        val home = hostFragment(WritingHomeFragment())
        compose.onNodeWithText("去打卡").performClick()
        val checkIn = openStarted(home, CheckInActivity::class.java)
        // The check-in gets a name and the first entry of the scrollable list, and is then
        // created.
        compose.onNode(hasSetTextAction()).performTextInput("跑步")
        compose.onNode(hasScrollToIndexAction()).onChildren().onFirst().performClick()
        compose.onNodeWithText("创建").performClick()
        waitUntilIdle { checkIn.get().isFinishing }
        checkIn.close()

        compose.onNodeWithText(NovelReader.writingTabs[1]).performClick()
        // A new check-in starts with a total of 0.
        waitFor("累计打卡0天")
        compose.onNodeWithText("立即打卡").performClick()
        waitFor("累计打卡1天")
        // After checking in, the button reads 已打卡 and is disabled, so a second tap leaves the
        // total at 1.
        compose.onNodeWithText("已打卡").assertIsNotEnabled().performClick()
        compose.waitForIdle()
        compose.onNodeWithText("累计打卡1天").assertExists()

        // This moves every check-in's lastDate into the past, as though a day had gone by.
        ReaderDatabase.getDatabase(app).openHelper.writableDatabase.execSQL("UPDATE check_in_info SET lastDate = '2000-01-01'")
        // Replacing the fragment makes the page load the changed rows again.
        home.supportFragmentManager.beginTransaction().replace(android.R.id.content, WritingHomeFragment()).commitNow()
        compose.onNodeWithText(NovelReader.writingTabs[1]).performClick()
        // On the new day the check-in button is offered again, while the total stays at 1.
        waitFor("立即打卡")
        compose.onNodeWithText("累计打卡1天").assertExists()
    }

    @Test
    fun writingAndCheckInAreDeletedAfterConfirming() {
        hostFragment(WritingHomeFragment())
        // The page shows its first, empty lists before the rows are stored: the test rule runs effects
        // unconfined, and a list that Room hands over while the page is still composing can be lost.
        compose.waitForIdle()
        // The note's body is stored in a real file.
        val text = File(app.filesDir, "old.txt").apply { writeText("旧的内容") }
        runBlocking(Dispatchers.IO) {
            // One note is inserted with an empty cover, and one check-in with the first available
            // icon.
            dao.insertWriting(WritingBook(title = "旧笔记", cover = "", writingFilePath = text.path, type = NovelReader.writingTabs[0]))
            dao.insertCheckIn(CheckInInfoWithAccumulated(name = "读书", iconResId = NovelReader.getCheckInImages()[0]))
        }
        waitFor("旧笔记")
        deleteRow("旧笔记")
        // Check-ins are listed under the second tab.
        compose.onNodeWithText(NovelReader.writingTabs[1]).performClick()
        waitFor("读书")
        deleteRow("读书")
        // Deleting the check-in row also removes it from storage.
        runBlocking(Dispatchers.IO) { assertEquals(0, dao.loadCheckInFlow().first().size) }
    }

    @Test
    fun filmNotesListTheirTextAndOneWhoseFileIsGone() {
        hostFragment(WritingHomeFragment())
        // The third tab starts past the screen's edge, in the tab row's scroll.
        compose.onNodeWithText(NovelReader.writingTabs[2]).performScrollTo().performClick()
        compose.waitForIdle()
        // One film note has a body file. The other points to a file that does not exist.
        val text = File(app.filesDir, "film.txt").apply { writeText("好看的电影") }
        runBlocking(Dispatchers.IO) {
            dao.insertWriting(WritingBook(title = "观后感", cover = "", writingFilePath = text.path, type = NovelReader.writingTabs[2]))
            dao.insertWriting(WritingBook(title = "丢失的", cover = "", writingFilePath = File(app.filesDir, "gone.txt").path, type = NovelReader.writingTabs[2]))
        }
        // A film note is listed by the text of its file.
        waitFor("好看的电影")
        // A note whose file is gone is still listed, by its title.
        compose.onNodeWithText("丢失的").assertExists()
    }
}
