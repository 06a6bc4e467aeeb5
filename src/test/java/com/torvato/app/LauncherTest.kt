/*
 * Starts the app through LauncherActivity against the stub server and checks consent handling, tab
 * switching, the tools tab and home loading. consentDialog reads the latest dialog shown.
 * Accepting it leads to a visible MyHomeFragment, and declining finishes the activity. tabBar
 * takes the second child of the content root's first child, so it depends on that layout shape;
 * child i selects the i-th tab. The relay test holds /films responses until after a tab switch. It
 * then checks that the late answer reaches nothing uncaught on the main thread and still fills the
 * home.
 */
package com.torvato.app

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.dev.module_zqc_novel_reader.fragment.IdiomHomeFragment
import com.dev.module_zqc_novel_reader.fragment.NovelHomeFragment
import com.dev.module_zqc_novel_reader.fragment.WritingHomeFragment
import com.dorvevo.module_videoedit_tools.activity.HpVideoListActivity
import com.dorvevo.module_videoedit_tools.activity.HpVideoYaSuoActivity
import com.example.module_lzq_yingshijieshuohome.fragment.MyHomeFragment
import com.example.module_lzq_yingshijieshuotwo.fragment.Fragment_jiehsuotwo
import com.torvato.lib_base.constant.AppConfig
import com.example.module_lzq_yingshijieshuohome.ServerRule
import com.example.module_lzq_yingshijieshuohome.holdingRelay
import com.example.module_lzq_yingshijieshuohome.waitFor
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @get:Rule
    val server = ServerRule()

    private fun launch() = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    private fun consentDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    private fun tabBar(activity: LauncherActivity) = (activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)
        .getChildAt(0) as android.view.ViewGroup).getChildAt(1) as android.view.ViewGroup

    @Test
    fun myAppSetsItsConfigAndTheMarketOfItsChannel() {
        // Getting the application context makes sure MyApp exists before its AppConfig values are
        // read.
        ApplicationProvider.getApplicationContext<MyApp>()
        assertEquals("影记本", AppConfig.APP_NAME)
        assertEquals("YYB", AppConfig.APP_UMENG_CHANNEL)
        assertEquals(5, AppConfig.APP_MARKETS)
        // The member URL must end with the app name followed by the package in parentheses.
        assertTrue(AppConfig.USER_MEMBER_URL.endsWith("name=影记本(com.tmjz.caytiderd)"))
    }

    @Test
    fun firstStartAsksOnceThenShowsTheHomeTabs() {
        val first = launch()
        // The first launch must show the consent dialog; the !! fails otherwise.
        val dialog = consentDialog()!!
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the work that the click posted, so the home fragment is shown.
        shadowOf(Looper.getMainLooper()).idle()
        val home = first.supportFragmentManager.fragments.single { it.isVisible } as MyHomeFragment
        // Waiting for the home to fill lets the first launch finish its requests before the second
        // launch.
        waitFor { home.binding.rvList3.adapter?.itemCount == 12 }

        // Clearing the latest dialog makes the null below show that the second launch asked
        // nothing.
        ShadowDialog.reset()
        val second = launch()
        assertNull(consentDialog())
        // The order matches the tab bar's children, index for index.
        val expected = listOf(MyHomeFragment::class, Fragment_jiehsuotwo::class, NovelHomeFragment::class,
            WritingHomeFragment::class, IdiomHomeFragment::class, ToolsFragment::class)
        val bar = tabBar(second)
        expected.forEachIndexed { index, fragment ->
            bar.getChildAt(index).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // single throws on zero or several visible fragments, so exactly one tab's fragment
            // may be shown.
            assertTrue(fragment.isInstance(second.supportFragmentManager.fragments.single { it.isVisible }))
        }
    }

    @Test
    fun theToolsTabOpensCompressAndAfterThePermissionTheVideoList() {
        val activity = launch()
        consentDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.fragments.single { it.isVisible } as MyHomeFragment
        waitFor { home.binding.rvList3.adapter?.itemCount == 12 }
        val bar = tabBar(activity)
        // Child 5 is the tools tab.
        bar.getChildAt(5).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = activity.supportFragmentManager.fragments.single { it.isVisible }.requireView() as android.view.ViewGroup
        // Finds the only TextView child with this label. The cast fails if any child is not a
        // TextView.
        fun row(label: String) = (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.single { it.text == label }
        val app = shadowOf(activity.application)

        row("视频压缩").performClick()
        assertEquals(HpVideoYaSuoActivity::class.java.name, app.nextStartedActivity.component!!.className)
        row("格式转换").performClick()
        // Format conversion first starts the permission request instead of a screen.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", app.nextStartedActivity.action)
        val request = shadowOf(activity).lastRequestedPermission
        app.grantPermissions(*request.requestedPermissions)
        // After granting, the result is delivered by hand with every permission granted, and only
        // then does the video list start.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertEquals(HpVideoListActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun switchingTabWhileTheHomeLoadsKeepsTheAppAndTheFilledHome() {
        // Serves the data server's answers, holding /films back until the tab has changed.
        val release = CountDownLatch(1)
        // The relay forwards to the stub server but blocks /films until release opens.
        val held = holdingRelay(server.url, "/films", release)
        val uncaught = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        // Throwables reported to the main thread's handler are collected so the test can assert
        // there were none. The old handler is restored in finally.
        main.setUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            val activity = launch()
            consentDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val home = activity.supportFragmentManager.fragments.single { it.isVisible } as MyHomeFragment
            val bar = tabBar(activity)
            // Switching to tab 1 and idling before the release makes the film data arrive while
            // the home is hidden.
            bar.getChildAt(1).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            release.countDown()
            // The wait ends on either an error or a filled home, so errors show up in the next
            // assertion.
            waitFor { uncaught.isNotEmpty() || home.binding.rvList3.adapter?.itemCount == 12 }
            assertEquals(emptyList<Throwable>(), uncaught)
            bar.getChildAt(0).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // assertSame shows that switching back shows the same home instance, not a new one.
            assertSame(home, activity.supportFragmentManager.fragments.single { it.isVisible })
            // The list filled while hidden still holds its 6 films.
            assertEquals(6, home.binding.rvList2.adapter?.itemCount)
        } finally {
            main.uncaughtExceptionHandler = handler
            // stop(0) closes the relay without waiting for open exchanges.
            held.stop(0)
        }
    }

    @Test
    fun decliningClosesTheApp() {
        val activity = launch()
        // Declining consent finishes the launcher.
        consentDialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
