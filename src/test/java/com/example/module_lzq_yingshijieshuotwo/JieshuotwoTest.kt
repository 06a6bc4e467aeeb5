/*
 * Exercises the second commentary tab fragment, its "all" grid and the entry detail against the
 * stub server. Expected entries are parsed from the same JSON file the server serves. titles(n) is
 * the set of genre n's sub_list titles, so comparisons ignore order. openFragment adds
 * Fragment_jiehsuotwo to a MainActivity. Tests wait until the contents adapter holds data before
 * asserting. The last test points DATA_URL at a bad path and checks that the type list still holds
 * its entries while the contents stay empty.
 */
package com.example.module_lzq_yingshijieshuotwo

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.module_lzq_yingshijieshuotwo.activity.Actiivty_jieshuotwoall
import com.example.module_lzq_yingshijieshuotwo.activity.Activity_taijufenleixq
import com.example.module_lzq_yingshijieshuotwo.adapter.Adapter_jieshuotwo_contents
import com.example.module_lzq_yingshijieshuotwo.bean.Meiju_bean
import com.example.module_lzq_yingshijieshuotwo.databinding.FragmentJieshuotwoLayoutBinding
import com.example.module_lzq_yingshijieshuotwo.fragment.Fragment_jiehsuotwo
import com.google.gson.Gson
import com.torvato.lib_base.constant.AppConfig
import com.example.module_lzq_yingshijieshuohome.ServerRule
import com.example.module_lzq_yingshijieshuohome.waitFor
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JieshuotwoTest {
    @get:Rule
    val server = ServerRule()
    /**
     * The path is relative to the working directory of the test run, so readText throws if the
     * tests run from elsewhere.
     */
    private val genres = Gson().fromJson(
        File("stubs/server-data/app-static/影视解说/影视解说/影视解说.json").readText(), Array<Meiju_bean>::class.java)

    private fun titles(genre: Int) = genres[genre].sub_list.map { it.title }.toSet()

    /**
     * Reads the adapter's data rather than views, so it works before any layout pass.
     */
    private fun shownTitles(list: RecyclerView) =
        (list.adapter as Adapter_jieshuotwo_contents).data.map { it.title }.toSet()

    private fun openFragment(): Pair<MainActivity, FragmentJieshuotwoLayoutBinding> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = Fragment_jiehsuotwo()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment.binding
    }

    /** Lays the list out and gives the item view at this position. */
    private fun item(list: RecyclerView, position: Int): View {
        // An exact 480×2000 px measure and layout makes RecyclerView bind view holders. Without
        // it, findViewHolderForAdapterPosition returns null and the !! throws. Each call lays out
        // again, so it reflects the current adapter.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun fragmentListsGenresAndSwitchesEntriesByGenre() {
        val (_, binding) = openFragment()
        waitFor { shownTitles(binding.rlcvJieshuotwocontents).isNotEmpty() }
        val names = binding.rlcvJieshuotwotype.adapter!!
        // The type list has 11 genre entries.
        assertEquals(11, names.itemCount)
        assertEquals(titles(0), shownTitles(binding.rlcvJieshuotwocontents))
        // The "all" button is visible while genre 0 is selected.
        assertEquals(View.VISIBLE, binding.ivJieshuotwoAlls.visibility)

        // Selecting genre 3 swaps the contents to that genre's entries and hides the "all" button.
        item(binding.rlcvJieshuotwotype, 3).performClick()
        waitFor { shownTitles(binding.rlcvJieshuotwocontents) == titles(3) }
        assertEquals(titles(3), shownTitles(binding.rlcvJieshuotwocontents))
        assertEquals(View.GONE, binding.ivJieshuotwoAlls.visibility)
        val genre3 = item(binding.rlcvJieshuotwotype, 3).requireViewById<TextView>(R.id.tv_itemjieshuotwo_name)
        assertEquals("惊悚", genre3.text)
        // The selected genre's name is drawn in black.
        assertEquals(Color.BLACK, genre3.currentTextColor)
    }

    @Test
    fun allOpensTheGridOfGenreZero() {
        val (activity, binding) = openFragment()
        binding.ivJieshuotwoAlls.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Actiivty_jieshuotwoall::class.java.name, intent.component!!.className)

        // The grid activity is built from the captured intent, so it gets whatever extras the
        // button set.
        val all = Robolectric.buildActivity(Actiivty_jieshuotwoall::class.java, intent).setup().get()
        val grid = all.binding.rlcvHeji
        waitFor { shownTitles(grid).isNotEmpty() }
        assertEquals(titles(0), shownTitles(grid))
    }

    @Test
    fun entryTapOpensTheDetail() {
        val (activity, binding) = openFragment()
        val list = binding.rlcvJieshuotwocontents
        waitFor { shownTitles(list).isNotEmpty() }
        // The entry is taken from adapter data before the click, to compare with what the detail
        // screen shows.
        val entry = (list.adapter as Adapter_jieshuotwo_contents).data[0]
        item(list, 0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // The "icon" extra carries the entry's img.
        assertEquals(entry.img, intent.getStringExtra("icon"))

        val detail = Robolectric.buildActivity(Activity_taijufenleixq::class.java, intent).setup().get()
        assertEquals(entry.title, detail.binding.tvTaijufenleiTitle.text.toString())
        assertEquals(entry.text, detail.binding.tvTaijufenleiJianjie.text.toString())
    }

    @Test
    fun failedFetchLeavesTheListEmpty() {
        // Prefixes every request path with /missing, so the contents fetch fails.
        AppConfig.DATA_URL = server.url + "/missing"
        val (_, binding) = openFragment()
        // There is no condition to wait for, so the test sleeps a fixed second and then drains the
        // main looper once to run any posted callback.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        // The 11 genre entries appear even though the fetch failed.
        assertEquals(11, binding.rlcvJieshuotwotype.adapter!!.itemCount)
        assertTrue(shownTitles(binding.rlcvJieshuotwocontents).isEmpty())
    }
}
