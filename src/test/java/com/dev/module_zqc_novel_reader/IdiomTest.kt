/*
 * Robolectric tests that host the idiom home fragment on a 400 by 1600 dp screen and drive its
 * Compose UI. One test checks that a section shows four idioms until 展开 is tapped and hides them
 * again on 收起. The other checks that tapping an idiom opens its detail activity, and that the back
 * icon finishes it.
 */
package com.dev.module_zqc_novel_reader

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.dev.module_zqc_novel_reader.activity.IdiomDetailActivity
import com.dev.module_zqc_novel_reader.fragment.IdiomHomeFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class IdiomTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * closeAll runs after each test, whether it passed or failed.
     */
    @After
    fun tearDown() = closeAll()

    @Test
    fun threeSectionsShowFourEntriesEachAndExpandToAll() {
        hostFragment(IdiomHomeFragment())
        compose.waitUntilAtLeastOneExists(hasText("一心一意"), 5000)
        listOf("七上八下", "亡羊补牢", "叶公好龙").forEach { compose.onNodeWithText(it).assertExists() }
        // Before expanding, only four idioms show; 十全十美 must still be hidden.
        compose.onNodeWithText("十全十美").assertDoesNotExist()
        compose.onAllNodesWithText("展开").onFirst().performClick()
        compose.waitUntilAtLeastOneExists(hasText("百发百中"), 5000)
        // After only the first 展开, 百发百中 appears but 卧薪尝胆 must remain absent.
        compose.onNodeWithText("卧薪尝胆").assertDoesNotExist()
        compose.onNodeWithText("收起").performClick()
        // 收起 must collapse the section again, removing 百发百中 within five seconds.
        compose.waitUntilDoesNotExist(hasText("百发百中"), 5000)
    }

    @Test
    fun tappedIdiomOpensItsDetailAndBackFinishesIt() {
        val home = hostFragment(IdiomHomeFragment())
        compose.waitUntilAtLeastOneExists(hasText("画蛇添足"), 5000)
        compose.onNodeWithText("画蛇添足").performClick()
        // The click must have started IdiomDetailActivity from the home screen; its 释义 and 出处
        // lines are then checked.
        val detail = openStarted(home, IdiomDetailActivity::class.java).get()
        compose.onNodeWithText("释义：比喻做了多余的事，反而不好。").assertExists()
        compose.onNodeWithText("出处：《战国策·齐策》").assertExists()
        compose.onNodeWithContentDescription("back").performClick()
        assertTrue(detail.isFinishing)
    }
}
