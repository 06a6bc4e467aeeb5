/*
 * Shows a news detail page: the layout holds a banner ad container and a ComposeView, the banner
 * is loaded in onCreate and released in onDestroy, and NewsDetailScreen is rendered in the app
 * theme. The tab and title strings travel in the launching intent, written by go() and read back
 * lazily during composition.
 */
package com.dev.module_zqc_novel_reader.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.ui.NewsDetailScreen
import com.dev.ui_composable.theme.ZqcNovelReaderTheme
import com.torvato.lib_base.utils.AdUtils

class NewsDetailActivity : ComponentActivity() {
    private lateinit var composeView: ComposeView

    /**
     * Read on first use inside the composition; the non-null assertion throws if the activity was
     * started without this extra, which launching through go() avoids.
     */
    private val tabString by lazy {
        intent.getStringExtra(TAB)!!
    }

    private val titleString by lazy {
        intent.getStringExtra(TITLE)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The layout must be set before initViewId, whose findViewById calls search it, and
        // initViewId must run before inflateCompose, which uses the lateinit composeView.
        setContentView(R.layout.activity_news_detail)
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        AdUtils.loadBannerAd(this, findViewById<FrameLayout>(R.id.bannerContainer))
        composeView = findViewById(R.id.newsDetail_composeView)
    }

    private fun inflateCompose() {
        // Disposes the composition when this activity's lifecycle reaches DESTROYED rather than
        // when the view is detached from the window.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle)
        )
        composeView.setContent {
            ZqcNovelReaderTheme {
                // Keyed on the activity so recompositions reuse one lambda instance as onBackPress
                // instead of passing a new one each time.
                val onBack = remember(this@NewsDetailActivity) {
                    {
                        this@NewsDetailActivity.finish()
                    }
                }
                NewsDetailScreen(tabString = tabString, titleString = titleString, onBackPress = onBack)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.destroyBannerAd()
    }

    companion object {
        private const val TAB = "tab_string"
        private const val TITLE = "title_string"

        fun go(context: Context, tabString: String, titleString: String) {
            Intent(context, NewsDetailActivity::class.java).apply {
                putExtra(TAB, tabString)
                putExtra(TITLE, titleString)
                context.startActivity(this)
            }
        }
    }
}
