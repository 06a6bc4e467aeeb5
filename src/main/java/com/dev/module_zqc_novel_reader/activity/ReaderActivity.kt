/*
 * Opens a book for reading: the activity takes a file path from its launching intent, loads a
 * banner ad into the layout's container, and renders ReaderScreen for that path inside a
 * ComposeView. go() is the only place shown that writes the path extra.
 */
package com.dev.module_zqc_novel_reader.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.ui.ReaderScreen
import com.dev.ui_composable.theme.ZqcNovelReaderTheme
import com.torvato.lib_base.utils.AdUtils

class ReaderActivity : ComponentActivity() {
    private lateinit var composeView: ComposeView

    /**
     * Read from the intent on first use during composition; the assertion throws if the extra is
     * missing, which go() prevents by always setting it.
     */
    private val filePath by lazy {
        intent.getStringExtra(FILE_PATH)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Layout first, then view lookup, then composition: inflateCompose depends on the lateinit
        // composeView assigned in initViewId.
        setContentView(R.layout.activity_read_book)
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        AdUtils.loadBannerAd(this, findViewById<FrameLayout>(R.id.bannerContainer))
        composeView = findViewById(R.id.readBook_composeView)
    }

    private fun inflateCompose() {
        // The composition lives until the activity is destroyed, not until the view detaches.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle)
        )
        composeView.setContent {
            ZqcNovelReaderTheme {
                ReaderScreen(filePath)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the loadBannerAd call made in initViewId.
        AdUtils.destroyBannerAd()
    }

    companion object {
        private const val FILE_PATH = "file_path"

        fun go(context: Context, filePath: String) {
            Intent(context, ReaderActivity::class.java).apply {
                putExtra(FILE_PATH, filePath)
                context.startActivity(this)
            }
        }
    }
}
