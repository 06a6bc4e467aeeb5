/*
 * Opens MyVideoMakeDetailsActivity2 with randoms 5 and Pos 1 and reads its Compose content through
 * the semantics tree. It checks the title and row texts in order, then waits until Coil's memory
 * cache holds both image URLs under the stub server, which shows the pictures were loaded.
 */
package com.example.module_lzq_yingshijieshuohome

import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import coil.imageLoader
import com.example.module_lzq_yingshijieshuohome.activity.MyVideoMakeDetailsActivity2
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoMakeDetailsTest {
    @get:Rule
    val server = ServerRule()

    /**
     * Collects Text values depth first, each node's own texts before its children's, so the list
     * follows tree order.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    @Test
    fun detailsShowTheVideosTitlePictureAndInfoRows() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MyVideoMakeDetailsActivity2::class.java)
            .putExtra("randoms", 5).putExtra("Pos", 1)
        val activity = Robolectric.buildActivity(MyVideoMakeDetailsActivity2::class.java, intent).setup().get()
        // The Compose root is the first child of composeview.
        val root = activity.binding.composeview.getChildAt(0) as ViewRootForTest
        val texts = { root.semanticsOwner.unmergedRootSemanticsNode.texts() }
        waitFor { texts().isNotEmpty() }
        // title, then the rows: a text value and a list value of a text and a picture
        assertEquals(listOf("经典台词合集", "时长", "30秒", "制作步骤", "导入4段素材"), texts())
        val cache = activity.imageLoader.memoryCache!!
        // Cache keys are full URLs built from server.url, so both images must come from the stub
        // server's /videomake/img path.
        waitFor { cache.keys.map { it.key }.containsAll(listOf("cover2.png", "step.png").map { "${server.url}/videomake/img/$it" }) }
    }
}
