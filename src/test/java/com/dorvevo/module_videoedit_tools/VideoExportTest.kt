/*
 * Runs each export screen end to end under Robolectric with real clips made by ffmpeg: single
 * compression, speed change, cover change and batch compression. A test builds the screen, picks
 * files through TestMedia.pick and taps export. It then polls with waitUntil for the result toast
 * while the encoding runs off the main thread. Results are checked on disk in the Download folder,
 * through ffprobe for duration and streams, and through the progress dialog and toasts. The last
 * tests cover leaving a screen mid-export and exporting with nothing picked.
 */
package com.dorvevo.module_videoedit_tools

import android.app.Application
import android.app.ProgressDialog
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorvevo.module_videoedit_tools.TestMedia.pick
import com.dorvevo.module_videoedit_tools.TestMedia.waitUntil
import com.dorvevo.module_videoedit_tools.activity.HpVideoBianSuActivity
import com.dorvevo.module_videoedit_tools.activity.HpVideoFengMianActivity
import com.dorvevo.module_videoedit_tools.activity.HpVideoPlYaSuoActivity
import com.dorvevo.module_videoedit_tools.activity.HpVideoYaSuoActivity
import com.dorvevo.module_videoedit_tools.utils.HpVideoUtil
import com.torvato.lib_base.utils.MmkvUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoExportTest {
    /**
     * A getter, so the path is read from Environment each time it is used.
     */
    private val download get() = File(Environment.getExternalStorageDirectory(), "Download")
    /**
     * TestMedia.video encodes a clip only when its file is missing, so later test instances reuse
     * the same two files.
     */
    private val videoA = TestMedia.video("a.mp4")
    private val videoB = TestMedia.video("b.mp4")

    @Before
    fun grant() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        // Registers both clips with the MediaPlayer shadow so that the screens' previews can open
        // them.
        listOf(videoA, videoB).forEach(TestMedia::playable)
    }

    /**
     * Only .mp4 files count, and a missing folder gives an empty list.
     */
    private fun outputs() = download.listFiles()?.filter { it.name.endsWith(".mp4") }.orEmpty()

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun compressShowsTheEstimateAndWritesASmallerVideo() {
        val activity = Robolectric.buildActivity(HpVideoYaSuoActivity::class.java).setup().get()
        pick(activity, R.id.hp_video_select_bt, videoA)
        val size = activity.view<TextView>(R.id.hp_video_ya_suo_size)
        // At first the estimate is the file length divided by 2.73, so a 273,000-byte clip would
        // show the formatted size of 100,000 bytes.
        assertEquals("预计压缩大小：" + HpVideoUtil.formatSize((File(videoA).length() / 2.73f).toLong()), size.text)
        // Choosing the option at position 2 changes the divisor to 0.95.
        activity.view<RecyclerView>(R.id.hp_video_ya_suo_rv).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("预计压缩大小：" + HpVideoUtil.formatSize((File(videoA).length() / 0.95f).toLong()), size.text)

        activity.view<View>(R.id.hp_video_export_bt).performClick()
        waitUntil { toast()?.startsWith("压缩成功") == true }
        val out = outputs().single()
        // The single output must carry the prefix and be non-empty but smaller than the source,
        // which the crf 8 source makes likely.
        assertTrue(out.name.startsWith("压缩") && out.length() in 1 until File(videoA).length())
        assertEquals("压缩成功，文件地址：" + out.path, toast())
        // The output's name must also be recorded under the videoList key in MMKV.
        assertTrue(MmkvUtils.getString("videoList")!!.contains(out.name))
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun changeSpeedTwiceHalvesTheDuration() {
        val activity = Robolectric.buildActivity(HpVideoBianSuActivity::class.java).setup().get()
        pick(activity, R.id.hp_video_select_bt, videoA)
        // The option at position 4 is expected to double the speed, so the 2 s clip should last
        // about 1 s, within 0.15 s.
        activity.view<RecyclerView>(R.id.hp_video_ya_suo_rv).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        activity.view<View>(R.id.hp_video_export_bt).performClick()
        waitUntil { toast()?.startsWith("变速成功") == true }
        assertEquals(1.0, TestMedia.duration(outputs().single().path), 0.15)
    }

    @Test
    fun changeCoverAttachesThePicture() {
        val activity = Robolectric.buildActivity(HpVideoFengMianActivity::class.java).setup().get()
        val export = activity.view<View>(R.id.hp_video_export_bt)
        export.performClick()
        assertEquals("请先选择一个视频", toast())
        pick(activity, R.id.hp_video_select_bt, videoA)
        export.performClick()
        assertEquals("还需选择一个封面图片", toast())
        // Both refusals toast without opening a progress dialog.
        assertNull(ShadowDialog.getLatestDialog())
        pick(activity, R.id.hp_video_img, TestMedia.image)
        export.performClick()
        waitUntil { toast()?.startsWith("变更成功") == true }
        // Prints each stream's codec and attached_pic flag as csv; a line starting with mjpeg,1 is
        // a picture stream marked as the cover.
        val streams = TestMedia.run("ffprobe", "-v", "error", "-show_entries", "stream=codec_name:stream_disposition=attached_pic",
            "-of", "csv=p=0", outputs().single().path)
        assertTrue(streams, streams.lines().any { it.startsWith("mjpeg,1") })
    }

    @Test
    fun batchCompressesThePickedVideosOneAfterAnother() {
        val activity = Robolectric.buildActivity(HpVideoPlYaSuoActivity::class.java).setup().get()
        val export = activity.view<View>(R.id.hp_video_export_bt)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        export.performClick()
        assertEquals("请先选择视频", toast())
        // Each clip gets a duration of 2000 ms, which its row must show as 00:02.
        listOf(videoA, videoB).forEach { ShadowMediaMetadataRetriever.addMetadata(it, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000") }
        pick(activity, R.id.hp_video_select_bt, videoA, videoB)
        val list = activity.view<RecyclerView>(R.id.hp_video_rv)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("b.mp4", row.view<TextView>(R.id.item_chunk_title).text)
        assertEquals("00:02", row.view<TextView>(R.id.item_chunk_time).text)

        export.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
        // The title counts the clip being compressed, so it reads 1/2 right after the tap and 2/2
        // once the last clip is done.
        assertEquals("正在压缩：1/2", shadowOf(dialog).title)
        waitUntil { toast() == "压缩成功，请从存储路径查看" }
        assertEquals("正在压缩：2/2", shadowOf(dialog).title)
        assertEquals(2, outputs().size)
    }

    @Test
    fun batchListsAVideoWithoutDurationMetadata() {
        val activity = Robolectric.buildActivity(HpVideoPlYaSuoActivity::class.java).setup().get()
        // No duration metadata is registered here, yet the row must still list the file by its
        // name.
        pick(activity, R.id.hp_video_select_bt, videoA)
        val row = activity.view<RecyclerView>(R.id.hp_video_rv).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("a.mp4", row.view<TextView>(R.id.item_chunk_title).text)
    }

    @Test
    fun leavingAnExportClosesItsDialogAndTheExportStillEnds() {
        ShadowMediaMetadataRetriever.addMetadata(videoA, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")
        for (screen in listOf(HpVideoYaSuoActivity::class.java, HpVideoFengMianActivity::class.java, HpVideoPlYaSuoActivity::class.java)) {
            val controller = Robolectric.buildActivity(screen).setup()
            pick(controller.get(), R.id.hp_video_select_bt, videoA)
            // The cover screen needs an image as well before its export starts.
            if (screen == HpVideoFengMianActivity::class.java) pick(controller.get(), R.id.hp_video_img, TestMedia.image)
            // Counts toasts before the tap, so the wait below looks only for the toast this export
            // raises.
            val toasts = ShadowToast.shownToastCount()
            controller.get().view<View>(R.id.hp_video_export_bt).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            controller.pause().stop().destroy()
            // Reads the dialog's state right after the screen is destroyed, before the export's
            // own end could close it.
            val left = dialog.isShowing
            waitUntil { ShadowToast.shownToastCount() > toasts }
            assertFalse(left)
            assertTrue(toast()!!.contains("成功"))
        }
    }

    @Test
    fun noVideoPickedShowsAToastAndStartsNothing() {
        for (screen in listOf(HpVideoYaSuoActivity::class.java, HpVideoBianSuActivity::class.java)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            activity.view<View>(R.id.hp_video_export_bt).performClick()
            assertEquals("请先选择一个视频", toast())
        }
        // Neither screen may open a dialog or write a file when no video has been picked.
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(outputs().isEmpty())
    }
}
