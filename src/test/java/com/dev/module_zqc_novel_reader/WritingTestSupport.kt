package com.dev.module_zqc_novel_reader

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Shows the fragment in an activity, as the app's home screen does. */
fun hostFragment(fragment: Fragment): AppCompatActivity =
    Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

/** Opens the activity that [from] started last, with its intent. */
fun <T : Activity> openStarted(from: Activity, cls: Class<T>): ActivityController<T> {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(cls.name, intent.component!!.className)
    return Robolectric.buildActivity(cls, intent).setup()
}

/** The database is a process-wide singleton: close it so the next test starts on its own files. */
fun closeReaderDatabase() {
    val field = ReaderDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as ReaderDatabase?)?.close()
    field.set(null, null)
}
