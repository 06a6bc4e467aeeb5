/*
 * Lets the user pick a local book file and returns the choice to the caller as an activity result.
 * The shared NovelViewModel is asked to reload local files on every resume, and SelectBookScreen
 * observes it; selecting a file ends the activity with RESULT_OK and the file's name and path as
 * extras, while going back just finishes. A banner ad is loaded at creation and released on
 * destroy.
 */
package com.dev.module_zqc_novel_reader.activity

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.ui.SelectBookScreen
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.ui_composable.theme.ZqcNovelReaderTheme
import com.torvato.lib_base.utils.AdUtils

class SelectBookActivity : ComponentActivity() {

    companion object {
        /**
         * Public so the launching activity can read the selected name and path from the result
         * intent.
         */
        const val EXTRA_SELECTED_FILE_NAME = "extra_selected_file_name"
        const val EXTRA_SELECTED_FILE_PATH = "extra_selected_file_path"
    }

    private lateinit var composeView: ComposeView
    /**
     * Obtained through the activity's ViewModelProvider, so the same instance survives
     * configuration changes and is the one handed to SelectBookScreen.
     */
    private val novelViewModel: NovelViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_select_book)
        initViewId()
        inflateCompose()
    }

    /**
     * Runs after onCreate and again each time the activity returns to the foreground, so the file
     * list is refreshed rather than loaded once.
     */
    override fun onResume() {
        super.onResume()
        loadLocalFiles()
    }

    private fun initViewId() {
        AdUtils.loadBannerAd(this, findViewById<FrameLayout>(R.id.bannerContainer))
        composeView = findViewById(R.id.selectBook_composeView)
    }

    private fun loadLocalFiles() {
        novelViewModel.loadLocalFiles(this)
    }

    /**
     * Leaving through onBack sets no result, so in that case the caller receives RESULT_CANCELED
     * with no data.
     */
    private fun finishWithResult(fileName: String, filePath: String) {
        val data = Intent().apply {
            putExtra(EXTRA_SELECTED_FILE_NAME, fileName)
            putExtra(EXTRA_SELECTED_FILE_PATH, filePath)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    private fun inflateCompose() {
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle)
        )
        composeView.setContent {
            ZqcNovelReaderTheme {
                val onBack = remember(this@SelectBookActivity) {
                    {
                        this@SelectBookActivity.finish()
                    }
                }
                // Remembered per activity like onBack, so both callbacks keep the same identity
                // across recompositions.
                val onSelect = remember(this@SelectBookActivity) {
                    { fileName: String, filePath: String ->
                        finishWithResult(fileName, filePath)
                    }
                }
                SelectBookScreen(novelViewModel, onBack, onSelect)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.destroyBannerAd()
    }
}
