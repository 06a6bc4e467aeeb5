/*
 * Shows one book's screen below a banner ad. Callers start it through go, which puts the title and
 * book type into the intent. onCreate loads the banner, finds the ComposeView and hosts
 * SingleBookScreen inside the app theme. The screen's callbacks close the activity, pass the title
 * and type on to AddBookActivity, or open HwTxtPlayActivity with the chosen book's file path under
 * the "FilePath" extra. The banner is released in onDestroy.
 */
package com.dev.module_zqc_novel_reader.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.bifan.txtreaderlib.ui.HwTxtPlayActivity
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.ui.SingleBookScreen
import com.dev.ui_composable.theme.ZqcNovelReaderTheme
import com.torvato.lib_base.utils.AdUtils

/**
 * 单书界面
 */
class SingleBookActivity : AppCompatActivity() {

    companion object {

        /**
         * These keys are shared by go and the lazy readers below, so changing one side alone
         * breaks the lookup.
         */
        private const val TITLE = "title"
        private const val TYPE = "book_type"

        fun go(context: Context, title: String, bookType: Int) {
            val intent = Intent(context, SingleBookActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(TYPE, bookType)
            context.startActivity(intent)
        }
    }

    private lateinit var composeView: ComposeView
    private val bookTitle by lazy {
        // This is read on first use, when the composition first runs, and it throws if the
        // activity was started without the title extra.
        intent.getStringExtra(TITLE)!!
    }
    private val bookType by lazy {
        // If the extra is absent this is -1, and that value is passed unchanged to
        // AddBookActivity.
        intent.getIntExtra(TYPE, -1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_single_book)
        // initViewId must run first because it assigns the lateinit composeView; if the order is
        // reversed, inflateCompose throws UninitializedPropertyAccessException.
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        val bannerContainer: FrameLayout = findViewById(R.id.bannerContainer)
        AdUtils.loadBannerAd(this@SingleBookActivity, bannerContainer)
        composeView = findViewById(R.id.singleBook_composeView)
    }

    private fun inflateCompose() {
        composeView.apply {
            // The composition is disposed when the activity lifecycle is destroyed, not when the
            // view is detached.
            this.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    this@SingleBookActivity.lifecycle
                )
            )
            this.setContent {
                // This is the composition's context, used to start the next activities from the
                // callbacks.
                val context = LocalContext.current
                ZqcNovelReaderTheme {
                    SingleBookScreen(
                        title = bookTitle,
                        onBackPress = { finish() },
                        onAddBook = { AddBookActivity.go(context, bookTitle, bookType) },
                        onReadClick = { book ->
                            val intent = Intent(context, HwTxtPlayActivity::class.java)
                            intent.putExtra("FilePath", book.filePath)
                            context.startActivity(intent)
                        }
                    )
                }
            }
        }
    }

    private inline fun <reified T : Activity> navigateActivity() {
        val intent = Intent(this, T::class.java)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the loadBannerAd call in initViewId.
        AdUtils.destroyBannerAd()
    }
}
