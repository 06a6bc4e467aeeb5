/*
 * Shows the news screen inside an XML layout with a banner ad and opens a detail page when an item
 * is picked. onCreate inflates the layout, loads the banner and binds the ComposeView, then sets
 * NewsScreen under the app theme. NewsScreen reports a tab index and a title, which are passed to
 * NewsDetailActivity. The banner is released in onDestroy.
 */
package com.dev.module_zqc_novel_reader.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.ui.NewsScreen
import com.dev.ui_composable.theme.ZqcNovelReaderTheme
import com.torvato.lib_base.utils.AdUtils

class NewsActivity : ComponentActivity() {

    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_news)
        // initViewId assigns the lateinit composeView, so it must run before inflateCompose uses
        // it.
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        val bannerView = findViewById<FrameLayout>(R.id.bannerContainer)
        // The lookup throws ClassCastException unless bannerContainer is a FrameLayout.
        AdUtils.loadBannerAd(this, bannerView)

        composeView = findViewById(R.id.news_composeView)
    }

    private fun inflateCompose() {
        // 配置 ComposeView 的组合策略，确保在 Lifecycle 销毁时清理内容。
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                lifecycle
            )
        )

        composeView.setContent {
            // The context is read during composition and captured by the detail callback below.
            val context = LocalContext.current
            ZqcNovelReaderTheme() {
                NewsScreen(onBackPress = {
                    finish()
                }, onDetailContent = { tabIndex, title ->
                    NewsDetailActivity.go(context, tabIndex, title)
                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.destroyBannerAd()
    }
}
