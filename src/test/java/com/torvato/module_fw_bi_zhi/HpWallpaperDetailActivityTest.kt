/*
 * Tests the wallpaper detail screen, its statement screen and the GIF live wallpaper service.
 * openServedImage writes a 30×40 red PNG into a directory served by a local DataServer. It opens
 * the detail screen on that URL and waits until the ImageView holds a bitmap as wide as the view.
 * FakeMediaProvider, registered under authority "media", catches gallery inserts and keeps each
 * file's bytes in the cache dir as media<id>. A .gif name swaps the button rows and requests the
 * live wallpaper. The service test feeds the engine a proxy SurfaceHolder whose canvas records one
 * pixel of each drawn frame.
 */
package com.torvato.module_fw_bi_zhi

import android.Manifest
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.MediaColumns
import android.view.SurfaceHolder
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.torvato.lib_base.utils.MmkvUtils
import com.torvato.module_fw_bi_zhi.activity.HpWallpaperDetailActivity
import com.torvato.module_fw_bi_zhi.activity.HpWallpaperStatementActivity
import com.torvato.module_fw_bi_zhi.databinding.ActivityHpWallpaperDetailBinding
import com.torvato.module_fw_bi_zhi.databinding.ActivityHpWallpaperStatementBinding
import com.torvato.module_fw_bi_zhi.service.GifWallpaperService
import com.torvato.stubserver.DataServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

/** Stands in for the system's media provider: keeps the rows and files the app inserts. */
class FakeMediaProvider : ContentProvider() {
    /**
     * Each row holds id, display name and MIME type, the order of the query cursor's columns.
     */
    val rows = mutableListOf<Array<Any?>>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The id is the 1-based count after adding, so the first insert gets id 1 and URI .../1.
        // Null values throw.
        rows += arrayOf(rows.size + 1L, values!!.getAsString(MediaColumns.DISPLAY_NAME), values.getAsString(MediaColumns.MIME_TYPE))
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, "media" + uri.lastPathSegment), ParcelFileDescriptor.parseMode(mode))
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf("_id", MediaColumns.DISPLAY_NAME, MediaColumns.MIME_TYPE)).apply { rows.forEach { addRow(it) } }
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class HpWallpaperDetailActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Nullable, so stopServer does nothing for tests that never start a server.
     */
    private var server: DataServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Unlike waitFor, this loop does not throw on timeout. After 10 s it checks once more, so
        // a timeout fails as an assertion.
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    private fun open(name: String) = Robolectric.buildActivity(HpWallpaperDetailActivity::class.java,
        Intent(app, HpWallpaperDetailActivity::class.java).putExtra("name", name)).setup().get()

    /** Serves a small png from this machine and opens the detail screen on it, once Glide has shown it. */
    private fun openServedImage(): Pair<HpWallpaperDetailActivity, ByteArray> {
        val dir = File(app.cacheDir, "served").apply { mkdirs() }
        val png = File(dir, "wall.png")
        Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, png.outputStream())
        // Files of the directory are served at the root, so the image is at url + "/wall.png".
        server = DataServer.start(dir)
        val activity = open(server!!.url() + "/wall.png")
        val iv = activity.binding.detailIv
        // The wait ends once the drawable's bitmap is as wide as the ImageView.
        idleUntil { (iv.drawable as? BitmapDrawable)?.bitmap?.width == iv.width }
        return activity to png.readBytes()
    }

    @Test
    fun setsLockThenHomeWallpaperFromTheShownImage() {
        val binding: ActivityHpWallpaperDetailBinding = openServedImage().first.binding
        val shadowWm = shadowOf(WallpaperManager.getInstance(app))

        // The lock-screen button sets only the lock wallpaper; the system wallpaper stays unset.
        binding.setScreen.performClick()
        assertNotNull(shadowWm.getBitmap(WallpaperManager.FLAG_LOCK))
        assertNull(shadowWm.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已设置"))

        binding.setWallpaper.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The system wallpaper bitmap is as wide as the ImageView, not the 30 px file.
        assertEquals(binding.detailIv.width, shadowWm.getBitmap(WallpaperManager.FLAG_SYSTEM)!!.width)
        assertEquals("壁纸设置成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun downloadPutsTheImageIntoTheGallery() {
        // "media" is MediaStore's authority, so inserts to its external image URI land in this
        // provider.
        val media = Robolectric.setupContentProvider(FakeMediaProvider::class.java, "media")
        // Both read-media permissions are granted before the click.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val (activity, bytes) = openServedImage()

        activity.binding.wallpaperXzBt.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "图片已保存到相册" }

        val uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        app.contentResolver.query(uri, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("wall.png", it.getString(1))
            assertEquals("image/png", it.getString(2))
        }
        // The bytes written for id 1 must equal the served PNG byte for byte.
        assertEquals(bytes.toList(), File(app.cacheDir, "media1").readBytes().toList())
        // Exactly one row means the download inserted once.
        assertEquals(1, media.rows.size)
    }

    @Test
    fun downloadOfAMissingImageTellsTheUserAndSavesNothing() {
        val media = Robolectric.setupContentProvider(FakeMediaProvider::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // The served directory is the cache dir, where no missing.png exists.
        server = DataServer.start(app.cacheDir)
        open(server!!.url() + "/missing.png").binding.wallpaperXzBt.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "图片保存失败" }
        // No row was inserted after the failed download.
        assertEquals(0, media.rows.size)
    }

    @Test
    fun statementButtonOpensTheStatementScreenWhoseBackFinishesIt() {
        val detail = open("https://static.example/a.jpg")
        detail.binding.wallpaperSmBt.performClick()
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(HpWallpaperStatementActivity::class.java.name, started.component!!.className)

        val statement = Robolectric.buildActivity(HpWallpaperStatementActivity::class.java, started).setup().get()
        val binding: ActivityHpWallpaperStatementBinding = statement.binding
        val root = binding.root as android.view.ViewGroup
        // Some direct TextView child of the root must contain the phrase.
        assertTrue((0 until root.childCount).any { (root.getChildAt(it) as? android.widget.TextView)?.text?.contains("仅供个人欣赏") == true })
        binding.ivBizhiback.performClick()
        assertTrue(statement.isFinishing)
    }

    @Test
    fun gifNameSwapsTheButtonRowsAndAsksForTheLiveWallpaper() {
        val activity = open("bizhi_dongtai1.gif")
        // With a .gif name the usual button row is hidden and the GIF row is shown.
        assertEquals(View.GONE, activity.binding.linearLayout2.visibility)
        assertEquals(View.VISIBLE, activity.binding.linearLayout3.visibility)

        activity.binding.setGifWallpaper.performClick()
        // The name is stored under the MMKV key "gifPath", the same key the service test writes
        // before starting the engine.
        assertEquals("bizhi_dongtai1.gif", MmkvUtils.getString("gifPath"))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.action)
        val component = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName::class.java)
        // The live wallpaper request names GifWallpaperService as its component.
        assertEquals(ComponentName(app, GifWallpaperService::class.java), component)
        // The service must be declared for the WallpaperService action, or the request above could
        // not be met.
        val declared = app.packageManager.queryIntentServices(Intent("android.service.wallpaper.WallpaperService"), 0)
        assertTrue(declared.any { it.serviceInfo.name == GifWallpaperService::class.java.name })
    }

    @Test
    fun gifWallpaperServiceDrawsTheGifFrameAfterFrame() {
        MmkvUtils.save("gifPath", "bizhi_dongtai1.gif")
        val drawn = mutableListOf<Int>()
        val canvas = object : Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            // Only this drawBitmap overload is recorded. Pixel (8, 8) of each frame goes into
            // drawn, so different frames show as different colours.
            override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: Rect, paint: Paint?) {
                drawn += bitmap.getPixel(8, 8)
            }
        }
        // lockCanvas returns the recording canvas, and every other SurfaceHolder call returns
        // null.
        val holder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SurfaceHolder::class.java)) { _, method, _ ->
            if (method.name == "lockCanvas") canvas else null
        } as SurfaceHolder
        val engine = Robolectric.setupService(GifWallpaperService::class.java).onCreateEngine()
        // The calls follow the system's order: engine created, surface created, then visible.
        engine.onCreate(holder)
        engine.onSurfaceCreated(holder)
        engine.onVisibilityChanged(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))

        // 250 ms of looper time gives three drawn frames, each a different colour.
        assertEquals(3, drawn.size)
        assertEquals(3, drawn.toSet().size)
        engine.onVisibilityChanged(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Once hidden, no more frames are drawn in the next 500 ms.
        assertEquals(3, drawn.size)
    }
}
