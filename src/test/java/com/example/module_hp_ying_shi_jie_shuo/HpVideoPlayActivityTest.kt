/*
 * Checks that the player screen plays both a remote address and a local clip when given the
 * videoPath extra and type 2. Each path is first registered with the MediaPlayer shadow as 1 s of
 * playable media, so no real network or decoder is used. For the remote address the controller's
 * title stays empty, while for the local file it shows the file's name.
 */
package com.example.module_hp_ying_shi_jie_shuo

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.example.module_hp_ying_shi_jie_shuo.activity.HpVideoPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import xyz.doikki.videoplayer.player.VideoView
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HpVideoPlayActivityTest {

    @Test
    fun playsAnAddressWithoutTitleAndALocalFileUnderItsName() {
        // A relative path, resolved against the working directory of the test run.
        val local = File("stubs/server-data/films/video/clip.mp4").absolutePath
        for ((path, title) in listOf("http://127.0.0.1:1/films/video/clip.mp4" to "", local to "clip.mp4")) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(1000, 0))
            val intent = Intent().putExtra("videoPath", path).putExtra("type", 2)
            val activity = Robolectric.buildActivity(HpVideoPlayActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()

            val player = activity.requireViewById<VideoView>(R.id.player)
            assertEquals(VideoView.STATE_PLAYING, player.currentPlayState)
            assertEquals(title, activity.requireViewById<TextView>(xyz.doikki.videocontroller.R.id.title).text.toString())
        }
    }
}
