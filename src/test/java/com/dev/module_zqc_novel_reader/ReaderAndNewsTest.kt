/*
 * Tests text reading in UTF-8 and GBK, both on screen in ReaderActivity and directly through
 * TextLoader's two page loaders, plus the news screens opened from the writing home. book writes
 * files whose 1000-byte page edges fall inside multi-byte characters, so a page split can be
 * checked against known text. Each screen is opened from the intent its host started, through
 * openStarted. tearDown's closeAll destroys everything opened and empties the database.
 */
package com.dev.module_zqc_novel_reader

import android.app.Application
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ApplicationProvider
import com.dev.module_zqc_novel_reader.activity.NewsActivity
import com.dev.module_zqc_novel_reader.activity.NewsDetailActivity
import com.dev.module_zqc_novel_reader.activity.ReaderActivity
import com.dev.module_zqc_novel_reader.fragment.WritingHomeFragment
import com.dev.module_zqc_novel_reader.utils.TextLoader
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.charset.Charset

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ReaderAndNewsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = closeAll()

    /**
     * The poem is 20 characters long, so repeating it 30 times gives 600 characters. In UTF-8 that
     * is 1800 bytes at 3 bytes each.
     */
    private val poem = "春眠不觉晓处处闻啼鸟夜来风雨声花落知多少".repeat(30)

    /** A file whose 1000-byte page edges fall inside characters: its text, and the text of its first 999 bytes. */
    private fun book(charset: String): Triple<File, String, String> {
        // GBK uses 2 bytes per character here. The leading "a" shifts the characters to odd
        // offsets, so byte 1000 falls inside one: 1 + 600 × 2 = 1201 bytes.
        val text = if (charset == "UTF-8") poem else "a$poem"
        val file = File(app.filesDir, "$charset.txt").apply { writeBytes(text.toByteArray(Charset.forName(charset))) }
        // For UTF-8, 333 characters take 999 bytes. For GBK, "a" plus 499 characters also take 999
        // bytes, so either way this is the text before the split character.
        return Triple(file, text, text.take(if (charset == "UTF-8") 333 else 500))
    }

    @Test
    fun readerShowsUtf8AndGbkFilesWhole() {
        val home = hostActivity()
        for (charset in listOf("UTF-8", "GBK")) {
            val (file, text, first) = book(charset)
            ReaderActivity.go(home, file.path)
            val reader = openStarted(home, ReaderActivity::class.java)
            // The first list item must show exactly the text before the split character.
            compose.waitUntilAtLeastOneExists(hasText(first), 5000)
            // Scrolling to index 1 makes the list compose its second item.
            compose.onNode(hasScrollToIndexAction()).performScrollToIndex(1)
            // The second item must hold the rest of the text, with no character lost or repeated
            // at the edge.
            compose.waitUntilAtLeastOneExists(hasText(text.removePrefix(first)), 5000)
            // The reader is closed before the next charset, so only one reader's text stays in the
            // tree.
            reader.close()
        }
    }

    @Test
    fun textLoadersPageOnCharacterEdgesAndKeepThePageCached() = runBlocking {
        for (charset in listOf("UTF-8", "GBK")) {
            val (file, text) = book(charset)
            for (size in listOf(1000, 7)) {
                // The page count uses ceiling division. For example, UTF-8 gives 2 pages of 1000
                // bytes or 258 pages of 7 bytes, and GBK gives 2 or 172.
                val pages = ((file.length() + size - 1) / size).toInt()
                // Separate loaders are used so that neither method is served from the other's
                // cache.
                val loader = TextLoader(file.path)
                val loader1 = TextLoader(file.path)
                // Joining every page in order must rebuild the text exactly, whichever loading
                // method is used.
                assertEquals(text, buildString { for (i in 0 until pages) append(loader.loadPage(i, size)) })
                assertEquals(text, buildString { for (i in 0 until pages) append(loader1.loadPageMapped(i, size)) })
                // A page index past the end must give an empty string from both methods.
                assertEquals("", loader.loadPage(pages, size) + loader1.loadPageMapped(pages, size))
            }
        }
        val (file, _, first) = book("GBK")
        val loader = TextLoader(file.path)
        // Mapped page 0 holds the first 999 bytes, ending before the split character.
        assertEquals(first, loader.loadPageMapped(0, 1000))
        file.delete()
        // The file is deleted, yet the same loader still returns page 0. This shows the page is
        // kept in a cache that loadPage also reads.
        assertEquals(first, loader.loadPage(0, 1000))
    }

    @Test
    fun newsListsItsTabsATabsTitlesAndAnArticle() {
        val home = hostFragment(WritingHomeFragment())
        // Tapping 读资讯 starts NewsActivity, which is then opened from the started intent.
        compose.onNodeWithText("读资讯").performClick()
        val news = openStarted(home, NewsActivity::class.java).get()
        compose.waitUntilAtLeastOneExists(hasText("写作技巧"), 5000)
        compose.onNodeWithText("读书笔记").assertExists()
        // An article title from the first tab appears once its list has loaded.
        compose.waitUntilAtLeastOneExists(hasText("Deadline 截止日期"), 5000)
        // Switching tabs shows a different list of titles.
        compose.onNodeWithText("读书笔记").performClick()
        compose.waitUntilAtLeastOneExists(hasText("重读经典的乐趣"), 5000)
        compose.onNodeWithText("重读经典的乐趣").performClick()
        // Tapping a title starts NewsDetailActivity.
        openStarted(news, NewsDetailActivity::class.java)
        // The article body shows its paragraphs joined by a newline.
        compose.waitUntilAtLeastOneExists(hasText("同一本书在不同年纪读，会有不同的感受。\n重读经典，是与过去的自己对话。"), 5000)
    }
}
