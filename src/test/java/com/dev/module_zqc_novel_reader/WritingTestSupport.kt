package com.dev.module_zqc_novel_reader

import android.app.Activity
import android.content.Intent
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import org.junit.Assert.assertEquals
import kotlin.concurrent.thread
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.torvato.app.LauncherActivity
import com.torvato.lib_base.BaseApp
import org.robolectric.util.ReflectionHelpers

private val opened = mutableListOf<ActivityController<out Activity>>()

private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
    Robolectric.buildActivity(cls, intent).also { opened += it }.setup()

/**
 * Compose's AndroidUiDispatcher is static and keeps the first test's Choreographer (robolectric#7055):
 * a frame it had scheduled when a test ended never comes, so later tests would never idle.
 */
private fun resetUiDispatcher() {
    val dispatcher: AndroidUiDispatcher = ReflectionHelpers.getField(AndroidUiDispatcher.Main, "element")
    ReflectionHelpers.setField(dispatcher, "choreographer", Choreographer.getInstance())
    ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
    ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
}

fun hostActivity(): AppCompatActivity {
    // The user has agreed to the privacy policy, which DataStore and ThreeTen wait for.
    LauncherActivity.startThirdSdk(RuntimeEnvironment.getApplication() as BaseApp)
    resetUiDispatcher()
    return open(AppCompatActivity::class.java).get()
}

/** Shows the fragment in an activity, as the app's home screen does. */
fun hostFragment(fragment: Fragment): AppCompatActivity = hostActivity().also {
    it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
}

/** Opens the activity that [from] started last, with its intent. */
fun <T : Activity> openStarted(from: Activity, cls: Class<T>): ActivityController<T> {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(cls.name, intent.component!!.className)
    return open(cls, intent)
}

/** Ends the activity as Android would, after clearing its focus. */
fun ActivityController<out Activity>.close() {
    get().currentFocus?.clearFocus()
    pause().stop().destroy()
}

/** Destroys what the test opened (a live composition would keep the next test's UI busy) and
 * empties the process-wide database for the next test. */
fun closeAll() {
    opened.filter { !it.get().isDestroyed }.forEach { it.close() }
    opened.clear()
    // Robolectric's SQLite keeps a database by its path from one test to the next: empty it.
    thread { ReaderDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables() }.join()
    ReaderDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}
