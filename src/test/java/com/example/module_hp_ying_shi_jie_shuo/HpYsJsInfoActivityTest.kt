/*
 * Checks the film detail screen for film 1 against the stub data server. Each test instance starts
 * its own server. @Before points AppConfig.DATA_URL at it and clears the cached film list
 * Utils.YS_DATA by reflection, so the screen has to fetch the list before it can show a film. The
 * open helper builds the screen and polls for up to 10 s, sleeping and idling the main looper,
 * until a given condition holds. Tests then read texts out of the three lists, or tap a cell and
 * read the intent it started.
 */
package com.example.module_hp_ying_shi_jie_shuo

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.module_hp_ying_shi_jie_shuo.activity.HpVideoPlayActivity
import com.example.module_hp_ying_shi_jie_shuo.activity.HpYsJsInfoActivity
import com.example.module_hp_ying_shi_jie_shuo.util.Utils
import com.torvato.lib_base.constant.AppConfig
import com.torvato.module_fw_bi_zhi.activity.HpWallpaperDetailActivity
import com.torvato.stubserver.DataServer
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.example.module_lzq_yingshijieshuohome.holdingRelay
import java.net.URL
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class HpYsJsInfoActivityTest {
    /**
     * Started when the instance is made, so each test gets its own server, which stopServer stops
     * afterwards.
     */
    private val server = DataServer.start()
    private val url = server.url() + "/films/"

    @Before
    fun pointAtServer() {
        AppConfig.DATA_URL = server.url()
        // getField reaches the public static field, and setting it on null empties the cache.
        Utils::class.java.getField("YS_DATA").set(null, null) // as before any screen fetched the films
    }

    @After
    fun stopServer() = server.stop()

    /** Opens the detail of film 1 and waits (fetch thread, then the main looper) until [ready]. */
    private fun open(ready: (HpYsJsInfoActivity) -> Boolean): HpYsJsInfoActivity {
        val activity = Robolectric.buildActivity(HpYsJsInfoActivity::class.java, Intent().putExtra("position", 1)).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // Returns after 10 s even if ready never holds, leaving the asserts to fail.
        while (!ready(activity) && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    private fun HpYsJsInfoActivity.list(id: Int) = requireViewById<RecyclerView>(id)

    /**
     * Reads only attached children, so it sees just the cells that are laid out.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).requireViewById<TextView>(id).text.toString() }

    private fun tap(list: RecyclerView, index: Int): Intent {
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // Reads the next start from the shadow of the activity that owns the list.
        return shadowOf(list.context as HpYsJsInfoActivity).nextStartedActivity
    }

    @Test
    fun fetchesTheFilmsFirstThenShowsFilmOneWithCastVideosAndStills() {
        // Waits until the poster image is set, then checks the title, director, summary and the
        // three lists.
        val activity = open { it.requireViewById<android.widget.ImageView>(R.id.hp_ys_js_info_img).drawable != null }

        assertNotNull(activity.requireViewById<android.widget.ImageView>(R.id.hp_ys_js_info_img).drawable)
        assertEquals("The Night Summer", activity.requireViewById<TextView>(R.id.hp_ys_js_info_title).text.toString())
        assertEquals("导演：Chen Lei", activity.requireViewById<TextView>(R.id.hp_ys_js_info_dy).text.toString())
        assertEquals("A story of night summer: Zhao Ning and Wang Bo meet again after 4 years.",
            activity.requireViewById<TextView>(R.id.hp_ys_js_info_jj).text.toString())
        assertEquals(listOf("Zhao Ning", "Wang Bo"), activity.list(R.id.hp_ys_js_info_rv1).texts(R.id.item_hp_ys_js_info_name))
        assertEquals(listOf("lead", "friend"), activity.list(R.id.hp_ys_js_info_rv1).texts(R.id.item_hp_ys_js_info_role))
        assertEquals(listOf("The Night Summer trailer"), activity.list(R.id.hp_ys_js_info_rv2).texts(R.id.item_hp_ys_js_info_name))
        assertEquals(2, activity.list(R.id.hp_ys_js_info_rv3).childCount)
    }

    @Test
    fun leavingBeforeTheFilmsArriveKeepsThemWithoutShowingThem() {
        // The films are answered only once the screen is gone.
        val gate = CountDownLatch(1)
        val held = holdingRelay(server.url(), "/", gate)
        // Runs the whole lifecycle through destroy while the answer is held, and only then
        // releases it.
        Robolectric.buildActivity(HpYsJsInfoActivity::class.java, Intent().putExtra("position", 1)).setup().pause().stop().destroy()
        gate.countDown()
        val films = { Utils::class.java.getField("YS_DATA").get(null) as JSONArray? }
        val end = System.currentTimeMillis() + 10_000
        // Waits for the fetch to store the list in YS_DATA even though no screen remains; 24 films
        // are expected.
        while (films() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        held.stop(0)
        assertEquals(24, films()!!.length())
    }

    @Test
    fun castAndStillsOpenTheWallpaperDetailAndVideosThePlayer() {
        // Fills the cache from Utils.YS_URL first, so the screen has the films at once; @Before
        // has already pointed DATA_URL at this test's server.
        Utils.YS_DATA = JSONArray(URL(Utils.YS_URL).readText())
        val activity = open { it.list(R.id.hp_ys_js_info_rv3).childCount > 0 }

        // Cast and still taps pass an image address under the film folder as name, while the video
        // tap passes the clip address and type 2.
        val cast = tap(activity.list(R.id.hp_ys_js_info_rv1), 1)
        assertEquals(HpWallpaperDetailActivity::class.java.name, cast.component!!.className)
        assertEquals(url + "img/cast2.png", cast.getStringExtra("name"))
        val still = tap(activity.list(R.id.hp_ys_js_info_rv3), 1)
        assertEquals(HpWallpaperDetailActivity::class.java.name, still.component!!.className)
        assertEquals(url + "img/still2.png", still.getStringExtra("name"))
        val video = tap(activity.list(R.id.hp_ys_js_info_rv2), 0)
        assertEquals(HpVideoPlayActivity::class.java.name, video.component!!.className)
        assertEquals(url + "video/clip.mp4", video.getStringExtra("videoPath"))
        assertEquals(2, video.getIntExtra("type", 0))
    }
}
