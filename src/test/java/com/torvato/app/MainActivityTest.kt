/*
 * Checks that both modules' MainActivity pad their root view, id main, by the system bar insets. A
 * hand-built set of insets 1, 2, 3, 4 is dispatched to the root, and its padding must equal left,
 * top, right and bottom in that order.
 */
package com.torvato.app

import android.app.Activity
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun assertPaddedByInsets(activity: Activity, mainId: Int) {
        val main = activity.requireViewById<View>(mainId)
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build()
        // The insets are dispatched straight to the root view rather than through the window.
        ViewCompat.dispatchApplyWindowInsets(main, insets)
        assertEquals(listOf(1, 2, 3, 4), listOf(main.paddingLeft, main.paddingTop, main.paddingRight, main.paddingBottom))
    }

    @Test
    fun commentaryHomeMainActivityPadsItsRootBySystemBars() {
        val activity = Robolectric.buildActivity(com.example.module_lzq_yingshijieshuohome.MainActivity::class.java).setup().get()
        assertPaddedByInsets(activity, com.example.module_lzq_yingshijieshuohome.R.id.main)
    }

    @Test
    fun commentaryTwoMainActivityPadsItsRootBySystemBars() {
        val activity = Robolectric.buildActivity(com.example.module_lzq_yingshijieshuotwo.MainActivity::class.java).setup().get()
        assertPaddedByInsets(activity, com.example.module_lzq_yingshijieshuotwo.R.id.main)
    }
}
