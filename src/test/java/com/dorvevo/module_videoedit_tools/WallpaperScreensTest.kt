/*
 * Checks this module's wallpaper detail and statement screens under Robolectric. A gif name passed
 * in the intent hides the layout at linearLayout2. The set button stores that name under gifPath
 * in MMKV and starts the system live-wallpaper chooser aimed at GifWallpaperService. The intent
 * started by the statement button is then used to build the statement screen, and its back button
 * must finish it.
 */
package com.dorvevo.module_videoedit_tools

import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dorvevo.module_videoedit_tools.activity.HpWallpaperDetailActivity
import com.dorvevo.module_videoedit_tools.activity.HpWallpaperStatementActivity
import com.torvato.lib_base.utils.MmkvUtils
import com.torvato.module_fw_bi_zhi.service.GifWallpaperService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** This module's copies of the wallpaper detail and statement screens, on their own bindings. */
@RunWith(RobolectricTestRunner::class)
class WallpaperScreensTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun gifDetailAsksForTheLiveWallpaperAndOpensTheStatement() {
        val intent = Intent(app, HpWallpaperDetailActivity::class.java).putExtra("name", "bizhi_dongtai1.gif")
        val activity = Robolectric.buildActivity(HpWallpaperDetailActivity::class.java, intent).setup().get()
        assertEquals(View.GONE, activity.view<View>(R.id.linearLayout2).visibility)
        activity.view<View>(R.id.setGifWallpaper).performClick()
        assertEquals("bizhi_dongtai1.gif", MmkvUtils.getString("gifPath"))
        // The chooser intent carries the live wallpaper component as a parcelable extra, and it
        // must name GifWallpaperService in this app.
        val live = shadowOf(app).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, live.action)
        assertEquals(ComponentName(app, GifWallpaperService::class.java),
            live.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))

        activity.view<View>(R.id.wallpaper_sm_bt).performClick()
        // Built from the intent that the detail screen started, so the test reaches the same
        // screen the button opens.
        val statement = Robolectric.buildActivity(HpWallpaperStatementActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().get()
        statement.view<View>(R.id.ivBack).performClick()
        assertTrue(statement.isFinishing)
    }
}
