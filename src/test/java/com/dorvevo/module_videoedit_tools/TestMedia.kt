package com.dorvevo.module_videoedit_tools

import android.app.Activity
import android.os.Looper
import android.view.View
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!
fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!

/** Short videos and a picture made with the machine's ffmpeg, and the steps the tests share. */
object TestMedia {
    private val dir: File by lazy { kotlin.io.path.createTempDirectory("videotools").toFile() }

    /** A 2 s 320x240 video with sound, encoded at high quality so that compressing shrinks it. */
    fun video(name: String): String = File(dir, name).also {
        if (!it.exists()) run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25", "-f", "lavfi",
            "-i", "sine=frequency=440", "-t", "2", "-c:v", "libx264", "-crf", "8", "-pix_fmt", "yuv420p",
            "-c:a", "aac", "-shortest", it.path)
    }.path

    val image: String by lazy {
        File(dir, "cover.png").also { run("ffmpeg", "-y", "-f", "lavfi", "-i", "color=red:s=64x64", "-frames:v", "1", it.path) }.path
    }

    fun run(vararg command: String): String {
        val process = ProcessBuilder(*command).redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { out }
        return out
    }

    fun duration(path: String): Double = run("ffprobe", "-v", "error", "-show_entries", "format=duration",
        "-of", "csv=p=0", path).trim().toDouble()

    /** Lets Robolectric's MediaPlayer open the file, as the previews do. */
    fun playable(path: String) = ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(2000, 0))

    /** Taps the picker's button a second later (past the double-tap guards), then picks the files. */
    fun pick(activity: Activity, buttonId: Int, vararg paths: String) {
        // the picker's guard keeps the time of a tap of an earlier test, whose clock ran further
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.view<View>(buttonId).performClick()
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(ArrayList(paths.map { LocalMedia().apply { realPath = it } }))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until the condition holds, while ffmpeg works on its thread. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
