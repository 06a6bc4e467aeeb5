package com.dev.module_zqc_novel_reader

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

private val opened = mutableListOf<ActivityController<out Activity>>()

private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
    Robolectric.buildActivity(cls, intent).also { opened += it }.setup()

fun hostActivity(): AppCompatActivity = open(AppCompatActivity::class.java).get()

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

/** Destroys what the test opened (a live composition would keep the next test's UI busy) and
 * closes the process-wide database so the next test starts on its own files. */
fun closeAll() {
    opened.filter { !it.get().isDestroyed }.forEach { it.destroy() }
    opened.clear()
    val field = ReaderDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as ReaderDatabase?)?.close()
    field.set(null, null)
}
