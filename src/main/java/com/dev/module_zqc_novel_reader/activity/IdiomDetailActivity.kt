/*
 * Shows the detail of one IdiomEntry from a list, inside an XML layout with a banner ad. Callers
 * start it through go, which packs a position and the list into the Intent. The activity reads
 * both extras lazily, the first time IdiomDetailScreen is composed. The rest of the lifecycle
 * matches the other screens: load the banner and bind the ComposeView, then set content, and
 * destroy the banner in onDestroy.
 */
package com.dev.module_zqc_novel_reader.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.model.IdiomEntry
import com.dev.module_zqc_novel_reader.mvi.ui.IdiomDetailScreen
import com.dev.ui_composable.theme.ZqcNovelReaderTheme
import com.torvato.lib_base.utils.AdUtils

class IdiomDetailActivity : ComponentActivity() {

    private lateinit var composeView: ComposeView

    /**
     * This falls back to 0 when the extra is absent, so a bare launch opens the first entry.
     */
    private val index: Int by lazy {
        intent.getIntExtra(INDEX, 0)
    }

    /**
     * API 33 and later use the typed overload, and older releases use the untyped one. On either
     * path, !! throws NullPointerException if the activity was started without this extra.
     */
    private val displayedData: List<IdiomEntry> by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableArrayListExtra(DISPLAYED_DATA, IdiomEntry::class.java)!!
        } else {
            intent.getParcelableArrayListExtra<IdiomEntry>(DISPLAYED_DATA)!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_idiom_detail)
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        // The lookup throws ClassCastException unless bannerContainer is a FrameLayout.
        val bannerView = findViewById<FrameLayout>(R.id.bannerContainer)
        AdUtils.loadBannerAd(this, bannerView)

        composeView = findViewById(R.id.idiomDetail_composeView)
    }

    private fun inflateCompose() {
        // 配置 ComposeView 的组合策略，确保在 Lifecycle 销毁时清理内容。
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                lifecycle
            )
        )

        composeView.setContent {
            ZqcNovelReaderTheme {
                // Both lazy properties resolve here, so a missing list extra fails at first
                // composition rather than in onCreate. The trailing lambda is the back callback.
                IdiomDetailScreen(
                    index,
                    displayedData
                ) { finish() }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.destroyBannerAd()
    }

    companion object {

        /**
         * The keys are private, so go is how callers supply both extras.
         */
        private const val INDEX = "index"
        private const val DISPLAYED_DATA = "displayedData"

        /**
         * The list is copied into an ArrayList because putParcelableArrayListExtra needs one. The
         * index is not checked against the list size here.
         */
        fun go(context: Context, index: Int, displayedData: List<IdiomEntry>) {
            val intent = Intent(context, IdiomDetailActivity::class.java)
            intent.putExtra(INDEX, index)
            intent.putParcelableArrayListExtra(
                DISPLAYED_DATA,
                ArrayList(displayedData)
            )
            context.startActivity(intent)
        }
    }
}
