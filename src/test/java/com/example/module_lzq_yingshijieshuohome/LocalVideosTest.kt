/*
 * Checks the local-video list and player screens against an in-memory media store.
 * MediaStoreProvider is registered under MediaStore.AUTHORITY, so the app's video queries read
 * only the rows this test inserts. The shadow metadata retriever has a frame only for a.mp4;
 * broken.mp4 has none. The test checks duration formatting, then checks that tapping the second
 * row shows a toast and starts nothing. It then checks that tapping the first row starts
 * Videoplay_activity, whose player reaches the playing state on a faked Wi-Fi network.
 */
package com.example.module_lzq_yingshijieshuohome

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.Video.Media
import android.view.View
import android.widget.TextView
import com.example.module_lzq_yingshijieshuohome.activity.Photoplay_Activity
import com.example.module_lzq_yingshijieshuohome.activity.Videoplay_activity
import com.example.module_lzq_yingshijieshuohome.adapter.Photoplay_Adapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import xyz.doikki.videoplayer.player.VideoView

/** The device's media store: the videos a test inserts, in insertion order. */
class MediaStoreProvider : ContentProvider() {
    /**
     * Rows are kept in insertion order, and query never sorts or filters them.
     */
    private val rows = mutableListOf<ContentValues>()

    override fun onCreate() = true
    /**
     * A null values argument throws. The returned URI is the one passed in, not a per-row URI.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = uri.also { rows += values!! }
    /**
     * The cursor has exactly the requested columns, and a column the row lacks comes back as null.
     * A null projection throws.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
        MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row.get(it) }) } }
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class LocalVideosTest {
    @Test
    fun localVideosShowTheirDurationsAndPlayOnTapUnlessUnreadable() {
        val app = RuntimeEnvironment.getApplication()
        // Registering under MediaStore.AUTHORITY routes Media.EXTERNAL_CONTENT_URI to this
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // Each triple is name, date added and duration in ms: 5 000 ms and 3 725 000 ms.
        listOf(Triple("a.mp4", 100L, 5_000L), Triple("broken.mp4", 200L, 3_725_000L)).forEach { (name, added, duration) ->
            app.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(Media.DATA, "/sdcard/Movies/$name"); put(Media.DISPLAY_NAME, name)
                put(Media.DATE_ADDED, added); put(Media.DURATION, duration); put(Media.SIZE, 1000L)
            })
        }
        // getFrameAtTime() reads the frame at 1 µs
        ShadowMediaMetadataRetriever.addFrame("/sdcard/Movies/a.mp4", 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))

        val activity = Robolectric.buildActivity(Photoplay_Activity::class.java).setup().get()
        val list = activity.binding.rlcvPhotoplay
        // The wait ends once the first item has its thumbnail and both rows are bound.
        waitFor { (list.adapter as Photoplay_Adapter?)?.data?.firstOrNull()?.thumbnail != null && list.childCount == 2 }
        assertEquals(View.GONE, activity.binding.pbPhotoplay.visibility)
        // 5 000 ms gives "00:05". 3 725 000 ms is 3 600 000 + 120 000 + 5 000, so 1 h 2 min 5 s,
        // shown as "1:02:05" with the hour unpadded.
        assertEquals(listOf("00:05", "1:02:05"), (0..1).map { list.row(it).requireViewById<TextView>(R.id.tv_item_videotime).text })

        list.row(1).performClick()
        assertEquals("空视频不能播放", ShadowToast.getTextOfLatestToast())
        // A null here means the tap on the second row started no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
        list.row(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Videoplay_activity::class.java.name, intent.component!!.className)
        // The path and name extras come from the DATA and DISPLAY_NAME columns.
        assertEquals(listOf("/sdcard/Movies/a.mp4", "a.mp4"), listOf(intent.getStringExtra("path"), intent.getStringExtra("name")))

        // on Wi-Fi, where the player starts without asking
        val network = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // Registers the file with the shadow media player: 5 000 ms long, prepared with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/Movies/a.mp4"), ShadowMediaPlayer.MediaInfo(5_000, 0))
        // Reuses the captured intent, so the player gets the same path and name extras.
        val player = Robolectric.buildActivity(Videoplay_activity::class.java, intent).setup().get()
        assertEquals("a.mp4", player.binding.tvVideoname.text)
        waitFor { player.binding.player.currentPlayState == VideoView.STATE_PLAYING }
    }
}
