/*
 * Drives the browsing screens under Robolectric. It covers the device video list, fed by a fake
 * media provider and a slowed frame decoder, and link playback. It also covers EnterVideoFun's
 * dispatch from label to tool, and the camera screen's facing, torch and recording timer. Each
 * test builds its activity, taps views found through the view helper, and then advances the main
 * looper or sleeps so that work on other threads can post back. Started activities are read off
 * the application shadow and toasts through ShadowToast, so the asserts check what a user would
 * see or which screen opens next.
 */
package com.dorvevo.module_videoedit_tools

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorvevo.module_videoedit_tools.TestMedia.waitUntil
import com.dorvevo.module_videoedit_tools.activity.CameraActivity
import com.dorvevo.module_videoedit_tools.activity.EnterVideoFun
import com.dorvevo.module_videoedit_tools.activity.HpVideoBianSuActivity
import com.dorvevo.module_videoedit_tools.activity.HpVideoFengMianActivity
import com.dorvevo.module_videoedit_tools.activity.HpVideoListActivity
import com.dorvevo.module_videoedit_tools.activity.HpVideoNetworkActivity
import com.dorvevo.module_videoedit_tools.activity.HpVideoPlYaSuoActivity
import com.dorvevo.module_videoedit_tools.activity.HpVideoPlayActivity
import com.dorvevo.module_videoedit_tools.activity.HpVideoYaSuoActivity
import com.dorvevo.module_videoedit_tools.adapter.HpVideoFormatListAdapter
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.torvato.lib_base.utils.BaseUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import xyz.doikki.videoplayer.player.VideoView
import java.io.File
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId

/** MediaStore's videos as the tests set them, in the order asked for (oldest first). */
class FakeMediaStore : ContentProvider() {
    /**
     * Kept in the companion because Robolectric creates the provider itself, so tests set rows
     * before the screen queries. Each row must hold as many values as the projection has columns,
     * or MatrixCursor.addRow throws.
     */
    companion object {
        var rows = listOf<Array<Any>>()
    }

    override fun onCreate() = true
    /**
     * Ignores the uri, selection, arguments and sort, so rows come back in list order whatever the
     * screen asks for; any grouping or ordering seen in the list is the screen's own.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(projection).apply { rows.forEach { addRow(it) } }
    override fun getType(uri: Uri): String? = null
    /**
     * The screens only read, so writes and deletes do nothing and report nothing changed.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** A frame decoder that takes a device's time for each first frame. */
@Implements(MediaMetadataRetriever::class)
class SlowFrameRetriever : ShadowMediaMetadataRetriever() {
    /**
     * Replaces only the no-argument frame call. It sleeps 300 ms, then returns the frame the test
     * registered at time 0 for the data source, so thumbnails arrive late.
     */
    @Implementation
    override fun getFrameAtTime(): Bitmap? {
        Thread.sleep(300)
        return getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
    }
}

@RunWith(RobolectricTestRunner::class)
class VideoBrowseTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val main get() = shadowOf(Looper.getMainLooper())

    /**
     * Drains the queued starts; Robolectric hands back the most recent start first, and intents
     * without a component are dropped.
     */
    private fun started(): List<String> = generateSequence { shadowOf(app).nextStartedActivity }
        .mapNotNull { it.component?.className }.toList()

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    @Config(shadows = [SlowFrameRetriever::class])
    fun videoListGroupsTheDevicesVideosByDayNewestFirstAndShowsTheirFrames() {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        // Registers the fake under the media authority that MediaStore uris use, so the screen's
        // query lands in FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        val controller = Robolectric.buildActivity(HpVideoListActivity::class.java).setup()
        val list = controller.get().view<RecyclerView>(R.id.hp_video_list_rv)
        // Gives the first query, made while rows is still empty, time to finish, so the
        // empty-state cell is shown.
        Thread.sleep(300)
        main.idleFor(Duration.ofMillis(100))
        assertNotNull(list.findViewById<TextView>(R.id.item_empty_text))

        // Epoch seconds of a local-time day and hour, so grouping by day does not depend on the
        // machine's time zone.
        fun seconds(day: Int, hour: Int) = LocalDateTime.of(2026, 1, day, hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond()
        FakeMediaStore.rows = listOf(
            arrayOf("/v/a.mp4", "a.mp4", seconds(1, 10), 2000L, 1000L),
            arrayOf("/v/b.mp4", "b.mp4", seconds(1, 12), 3000L, 2000L),
            arrayOf("/v/c.mp4", "c.mp4", seconds(3, 9), 4000L, 3000L))
        // Frame widths 10, 11 and 12 tag a, b and c, so the width of each drawn thumbnail shows
        // which video a cell holds.
        FakeMediaStore.rows.forEachIndexed { i, row ->
            ShadowMediaMetadataRetriever.addFrame(row[0] as String, 0, Bitmap.createBitmap(10 + i, 10, Bitmap.Config.ARGB_8888))
        }
        // The test relies on the resume path loading the list again, now that rows are set.
        controller.pause().resume()
        val adapter = list.adapter as HpVideoFormatListAdapter
        waitUntil { adapter.data.isNotEmpty() }
        main.idleFor(Duration.ofMillis(100))
        // On the slow decoder, thumbnails fill in one at a time; this waits until every item of
        // every day has one.
        waitUntil { adapter.data.all { day -> day.videoItems.all { it.thumbnail != null } } }
        Thread.sleep(100)
        main.idleFor(Duration.ofMillis(100))
        val frameWidths = (0..1).flatMap { section ->
            val cells = list.findViewHolderForAdapterPosition(section)!!.itemView.view<RecyclerView>(R.id.item_chunk_rv)
            (0 until cells.childCount).map { (cells.getChildAt(it).view<ImageView>(R.id.item_chunk_img).drawable as? BitmapDrawable)?.bitmap?.width }
        }
        // Day 3 (c) comes first, then day 1 with b at 12:00 before a at 10:00, giving widths 12,
        // 11, 10.
        assertEquals(listOf(12, 11, 10), frameWidths)
        // formatTime takes Int seconds, so each value is narrowed before it is formatted.
        val day = { s: Long -> BaseUtils.formatTime(s.toInt(), "yyyy年MM月dd日") }
        assertEquals(listOf(day(seconds(3, 9)), day(seconds(1, 10))), adapter.data.map { it.date })
        assertEquals(listOf("b.mp4", "a.mp4"), adapter.data[1].videoItems.map { it.displayName })
        main.idleFor(Duration.ofMillis(100))
        assertEquals(day(seconds(3, 9)), list.findViewHolderForAdapterPosition(0)!!.itemView.view<TextView>(R.id.item_chunk_date).text)
    }

    @Test
    fun linkPlayNeedsAnAddressAndPlaysIt() {
        val url = "http://example.test/movie.mp4"
        val activity = Robolectric.buildActivity(HpVideoNetworkActivity::class.java).setup().get()
        // Lets a second of looper time pass before each tap, so every tap comes well after any
        // earlier one.
        main.idleFor(Duration.ofSeconds(1))
        activity.view<View>(R.id.hp_video_network_tv).performClick()
        // With the field empty, the tap only shows a prompt toast and starts nothing.
        assertEquals("请输入视频地址", toast())
        assertTrue(started().isEmpty())

        activity.view<EditText>(R.id.hp_video_network_et).setText(url)
        main.idleFor(Duration.ofSeconds(1))
        activity.view<View>(R.id.hp_video_network_tv).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HpVideoPlayActivity::class.java.name, intent.component!!.className)
        assertEquals(url, intent.getStringExtra("videoPath"))

        // Reports a connected Wi-Fi network and registers the address as playable media before the
        // player is built from the same intent.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        TestMedia.playable(url)
        val player = Robolectric.buildActivity(HpVideoPlayActivity::class.java, intent).setup().get()
        main.idleFor(Duration.ofMillis(100))
        assertTrue(player.view<VideoView>(R.id.player).isPlaying)
    }

    @Test
    fun eachLabelOpensItsToolAndAnUnknownOneNothing() {
        val caller = Robolectric.buildActivity(HpVideoNetworkActivity::class.java).setup().get()
        // Discards starts left over from setup.
        started()
        // With no permissions granted yet, the camera and format labels open none of this
        // package's screens, and an unknown label opens nothing at all.
        EnterVideoFun(caller, "视频拍摄")
        EnterVideoFun(caller, "格式转换")
        EnterVideoFun(caller, "未知")
        assertTrue(started().none { it.startsWith("com.dorvevo") })

        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.CAMERA", "android.permission.RECORD_AUDIO")
        // linkedMapOf keeps insertion order, so the expected names follow the order of the calls;
        // started() returns the newest first, hence the reverse.
        val tools = linkedMapOf("视频压缩" to HpVideoYaSuoActivity::class.java, "视频变速" to HpVideoBianSuActivity::class.java,
            "视频拍摄" to CameraActivity::class.java, "格式转换" to HpVideoListActivity::class.java,
            "批量压缩" to HpVideoPlYaSuoActivity::class.java, "修改封面" to HpVideoFengMianActivity::class.java,
            "链接播放" to HpVideoNetworkActivity::class.java)
        tools.keys.forEach { EnterVideoFun(caller, it) }
        assertEquals(tools.values.map { it.name }, started().reversed())
    }

    @Test
    fun cameraSwitchesFacingAndTorchAndRecordsWithARunningTimer() {
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        val camera = activity.view<CameraView>(R.id.camera)
        activity.view<View>(R.id.iv_camerfacing).performClick()
        activity.view<View>(R.id.iv_camerflash).performClick()
        assertEquals(Facing.FRONT, camera.facing)
        assertEquals(Flash.TORCH, camera.flash)

        val time = activity.view<TextView>(R.id.videoTime)
        activity.view<View>(R.id.iv_camera).performClick()
        // 3.1 s of looper time lets the timer reach three seconds, and the extra 100 ms keeps the
        // third second inside the window.
        main.idleFor(Duration.ofMillis(3100))
        assertEquals("00:00:03", time.text)
        activity.view<View>(R.id.iv_camera).performClick()
        // Stopping resets the display to zero and toasts the saved path: a VIDEO_ file under
        // DCIM/Camera on external storage, which must exist as a directory.
        assertEquals("00:00:00", time.text)
        val dir = File(Environment.getExternalStorageDirectory(), "DCIM/Camera")
        assertTrue(dir.isDirectory && toast()!!.startsWith("视频已保存到到" + dir.path + "/VIDEO_"))
    }

    @Test
    fun leavingTheCameraWhileRecordingStopsTheTimer() {
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
        val controller = Robolectric.buildActivity(CameraActivity::class.java).setup()
        val time = controller.get().view<TextView>(R.id.videoTime)
        controller.get().view<View>(R.id.iv_camera).performClick()
        main.idleFor(Duration.ofMillis(1100))
        // The screen is destroyed mid-recording, so two more seconds of looper time must not move
        // the timer past the one second already shown.
        controller.pause().stop().destroy()
        main.idleFor(Duration.ofSeconds(2))
        assertEquals("00:00:01", time.text)
    }
}
