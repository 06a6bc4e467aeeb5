package com.dev.module_zqc_novel_reader

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.dev.module_zqc_novel_reader.fragment.NovelHomeFragment
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import com.dev.module_zqc_novel_reader.utils.DataStoreUtils
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import kotlin.concurrent.thread

/** What the novel tests share: a fresh database and DataStore per test, and the app's screens. */
object NovelTestSupport {
    val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Robolectric keeps objects across tests; each test starts on its own files. */
    fun resetStores() {
        ReaderDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Robolectric's SQLite keeps a database by its path from one test to the next.
        thread { ReaderDatabase.getDatabase(app).clearAllTables() }.join()
        DataStoreUtils::class.java.getDeclaredField("dataStore").apply { isAccessible = true }.set(DataStoreUtils, null)
        DataStoreUtils.initDataStore(app)
        // The picture selector ignores a second open within 600 ms of the clock, which restarts per test.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, -1_000_000L)
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
    }

    val dao get() = ReaderDatabase.getDatabase(app).bookClassifyDao()

    /** Hosts the home fragment as a tab of the app's main screen would. */
    fun openHome(): FragmentActivity {
        val host = open(FragmentActivity::class.java)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, NovelHomeFragment()).commitNow()
        return host
    }

    private val controllers = HashMap<Activity, ActivityController<*>>()

    fun <A : Activity> open(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().also { controllers[it.get()] = it }.get()

    /** Destroys a screen, so that its views leave the Compose tree the test searches. */
    fun close(activity: Activity) {
        controllers.remove(activity)!!.pause().stop().destroy()
    }

    /** The activity the given one started last, opened as Android would. */
    fun <A : Activity> next(from: Activity, cls: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        check(intent.component?.className == cls.name) { "started ${intent.component}" }
        return open(cls, intent)
    }

    /** Answers the picture selector the screen opened with the given picture. */
    fun pickPicture(file: File) {
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { realPath = file.absolutePath }))
    }

    fun picture(name: String) = File(app.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }

    /** A clickable with no text or description: the cover placeholders and the add buttons. */
    val unlabelledClickable = hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
        SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription) and
        SemanticsMatcher.keyNotDefined(SemanticsActions.SetText)

    /** Waits for work that ends on the main looper (a save, then finish()). */
    fun ComposeTestRule.waitFor(condition: () -> Boolean) = waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    fun ComposeTestRule.waitForText(text: String, timeout: Long = 10_000) =
        waitUntil(timeout) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    fun ComposeTestRule.waitGone(text: String, timeout: Long = 10_000) =
        waitUntil(timeout) { onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }
}
