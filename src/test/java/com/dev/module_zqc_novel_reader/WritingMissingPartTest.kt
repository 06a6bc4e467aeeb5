/*
 * Checks two cases that show a toast and leave the screen open. The first saves a note that has a
 * title and body but no cover. The second creates a check-in that has a name but no chosen option.
 * Both screens are driven through Compose semantics. The toast is read from ShadowToast, and
 * isFinishing shows that neither screen finished.
 */
package com.dev.module_zqc_novel_reader

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.dev.module_zqc_novel_reader.activity.CheckInActivity
import com.dev.module_zqc_novel_reader.activity.WritingActivity
import com.dev.module_zqc_novel_reader.fragment.WritingHomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** In a class of its own: after a toast from a Compose click, later Compose tests of the JVM never idle. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class WritingMissingPartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = closeAll()

    @Test
    fun savingWithAPartMissingToastsAndStays() {
        val home = hostFragment(WritingHomeFragment())
        // WritingActivity is started with 记录笔记 and then opened from the intent the host started.
        WritingActivity.go(home, "记录笔记")
        val writing = openStarted(home, WritingActivity::class.java)
        // Only the two text fields are filled, and no cover is picked.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("无封面")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("正文")
        compose.onNodeWithText("完成").performClick()
        // Tapping 完成 without a cover must show this toast.
        assertEquals("请编辑完每项内容后再保存", ShadowToast.getTextOfLatestToast())
        assertFalse(writing.get().isFinishing)
        writing.close()

        // The check-in screen is built directly, not started from the home page.
        val checkIn = Robolectric.buildActivity(CheckInActivity::class.java).setup()
        compose.onNode(hasSetTextAction()).performTextInput("跑步")
        compose.onNodeWithText("创建").performClick()
        // Tapping 创建 with a name but no option chosen must show this toast and leave the screen
        // open.
        assertEquals("请添加名称和选择标签", ShadowToast.getTextOfLatestToast())
        assertFalse(checkIn.get().isFinishing)
    }
}
