/*
 * Shows the check-in screen inside an XML layout with a banner ad. onCreate inflates the layout,
 * loads a banner into its container, then sets CheckInScreen into the embedded ComposeView under
 * the app theme. initViewId must run before inflateCompose because it assigns the lateinit
 * composeView. The banner is released in onDestroy, and the screen's back action just finishes the
 * activity.
 */
package com.dev.module_zqc_novel_reader.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.ui.CheckInScreen
import com.dev.ui_composable.theme.ZqcNovelReaderTheme
import com.torvato.lib_base.utils.AdUtils

class CheckInActivity : ComponentActivity() {

    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_check_in)
        // Swapping these two calls would make inflateCompose read composeView before it is
        // assigned and throw UninitializedPropertyAccessException.
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        val bannerView = findViewById<FrameLayout>(R.id.bannerContainer)
        // The lookup throws ClassCastException unless bannerContainer is a FrameLayout.
        AdUtils.loadBannerAd(this, bannerView)

        composeView = findViewById(R.id.checkIn_composeView)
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
                // The back callback only finishes the activity and sets no result.
                CheckInScreen(onBackPress = {
                    finish()
                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.destroyBannerAd()
    }
}
