/*
 * Drives the commentary home fragment and its "more" screen under Robolectric, using the stub data
 * server that ServerRule starts before each test. Each test builds a host activity, then uses
 * waitFor until the lists filled from server responses hold their expected counts. It checks row
 * texts and taps rows. After each tap it pops the started intent from the application's shadow
 * queue and checks the target class and extras. assertOpensFilm links a tapped row's name back to
 * Utils.YS_DATA through the "position" extra, so the check holds whatever order the list shows.
 */
package com.example.module_lzq_yingshijieshuohome

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.example.module_hp_ying_shi_jie_shuo.activity.HpYsJsInfoActivity
import com.example.module_hp_ying_shi_jie_shuo.util.Utils
import com.example.module_lzq_yingshijieshuohome.activity.Actiivty_jieshuomore
import com.example.module_lzq_yingshijieshuohome.activity.MyVideoMakeDetailsActivity2
import com.example.module_lzq_yingshijieshuohome.activity.Photoplay_Activity
import com.example.module_lzq_yingshijieshuohome.fragment.MyHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommentaryHomeTest {
    /**
     * Before each test the rule starts a fresh DataServer and sets AppConfig.DATA_URL to its
     * address; after the test it stops the server.
     */
    @get:Rule
    val server = ServerRule()

    /**
     * Pops the oldest activity start not yet read. Each click should be followed by exactly one
     * read, or later reads return an earlier intent.
     */
    private fun next(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * row() throws unless the position already has a bound view holder, so only rows that are laid
     * out can be read.
     */
    private fun name(list: RecyclerView, position: Int) = list.row(position).requireViewById<TextView>(R.id.tvName).text

    /** The tapped film's detail opens on that film's place in the film data. */
    private fun assertOpensFilm(list: RecyclerView, position: Int) {
        // The name is taken before the click so it can be compared with the data entry that the
        // intent points to.
        val film = name(list, position)
        list.row(position).performClick()
        val intent = next()
        assertEquals(HpYsJsInfoActivity::class.java.name, intent.component!!.className)
        // The -1 default makes getJSONObject throw when the "position" extra is absent, so a
        // missing extra fails the test.
        assertEquals(film, Utils.YS_DATA.getJSONObject(intent.getIntExtra("position", -1)).getString("name"))
    }

    /**
     * The default argument calls next() at call time, so assertOpens(cls) uses up one started
     * intent. Passing an intent instead lets the caller check that intent's extras too.
     */
    private fun assertOpens(cls: Class<*>, intent: Intent = next()) = assertEquals(cls.name, intent.component!!.className)

    @Test
    fun homeShowsFilmsAndVideoMakeDataAndOpensTheirScreens() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = MyHomeFragment()
        // commitNow runs the replace synchronously, so the fragment's binding exists on the next
        // line.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val b = fragment.binding
        // All three views are filled from server responses. rvList2 is read afterwards without its
        // own wait.
        waitFor { b.rvList3.adapter?.itemCount == 12 && b.rvList1.adapter?.itemCount == 3 && b.xbanner.viewPager.childCount > 0 }

        assertEquals(6, b.rvList2.adapter!!.itemCount)
        // Each of the 12 rows must show digits followed by the literal suffix.
        for (i in 0 until 12) {
            assertTrue(b.rvList3.row(i).requireViewById<TextView>(R.id.tv_itemnumber).text.matches(Regex("\\d+人观看")))
        }
        assertOpensFilm(b.rvList2, 2)
        // Position 11 is the last of the 12 rows.
        assertOpensFilm(b.rvList3, 11)

        // The horizontal list holds sub type 6's videos, the banner sub type 7's.
        assertEquals(listOf("雨夜重逢混剪", "经典台词合集", "角色高光时刻"), (0..2).map { name(b.rvList1, it).toString() })
        assertEquals(3, b.xbanner.viewPager.adapter!!.count)
        b.rvList1.row(1).performClick()
        // Row 1 passes randoms 5 and Pos 1. VideoMakeDetailsTest opens this same pair and expects
        // this row's title.
        next().let { assertOpens(MyVideoMakeDetailsActivity2::class.java, it); assertEquals(listOf(5, 1), listOf(it.getIntExtra("randoms", -1), it.getIntExtra("Pos", -1))) }
        b.xbanner.viewPager.getChildAt(0).performClick()
        // The first banner page passes randoms 6 and Pos 0.
        next().let { assertOpens(MyVideoMakeDetailsActivity2::class.java, it); assertEquals(listOf(6, 0), listOf(it.getIntExtra("randoms", -1), it.getIntExtra("Pos", -1))) }

        listOf(b.llMyhome1 to "每日推荐", b.llMyhome2 to "热播好剧", b.llMyhome3 to "热搜榜").forEach { (row, label) ->
            row.performClick()
            // Each row's label travels as the "type" extra.
            next().let { assertOpens(Actiivty_jieshuomore::class.java, it); assertEquals(label, it.getStringExtra("type")) }
        }
        b.ivTab1.performClick()
        assertOpens(Photoplay_Activity::class.java)
        b.ivTab2.performClick()
        assertOpens(com.dorvevo.module_videoedit_tools.activity.HpVideoNetworkActivity::class.java)
        b.ivTab3.performClick()
        assertOpens(com.dorvevo.module_videoedit_tools.activity.HpVideoBianSuActivity::class.java)

        // The fragment kept, its view made again: the banner holds the three videos once.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        // Detach then attach destroys the view and builds a new one while the fragment instance
        // stays. The old binding b is stale, so fragment.binding is read again.
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        waitFor { fragment.binding.xbanner.viewPager.adapter?.count ?: 0 > 0 }
        // A count of exactly 3 rather than 6 shows the rebuilt banner did not add the videos a
        // second time.
        assertEquals(3, fragment.binding.xbanner.viewPager.adapter!!.count)
    }

    @Test
    fun moreShowsItsLabelAndTwelveFilmsAndOpensTheTappedOne() {
        // The "type" extra is the label that the screen shows in tvJieshuoname.
        val intent = Intent(ApplicationProvider.getApplicationContext(), Actiivty_jieshuomore::class.java).putExtra("type", "热搜榜")
        val activity = Robolectric.buildActivity(Actiivty_jieshuomore::class.java, intent).setup().get()
        assertEquals("热搜榜", activity.binding.tvJieshuoname.text)
        val list = activity.requireViewById<RecyclerView>(R.id.rvList3)
        // childCount > 0 makes sure rows are laid out, so row(0) finds a view holder.
        waitFor { list.adapter?.itemCount == 12 && list.childCount > 0 }
        assertTrue(list.row(0).requireViewById<TextView>(R.id.tv_itemnumber).text.endsWith("人观看"))
        assertOpensFilm(list, 0)
        activity.binding.ivJieshuomoreback.performClick()
        assertTrue(activity.isFinishing)
    }
}
