/*
 * Hosts the writing screen below a banner ad and lets the user pick a cover picture. go puts the
 * top bar title into the intent. onCreate loads the banner, finds the ComposeView and shows
 * WritingScreen inside the app theme. When the screen asks for a cover, selectCoverImage requests
 * gallery access and opens a one-image picker. It then copies the picked file on the IO dispatcher
 * through NovelReader and stores what comes back in the activity-scoped WritingViewModel's
 * caverImage. The banner is released in onDestroy.
 */
package com.dev.module_zqc_novel_reader.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.ui.WritingScreen
import com.dev.module_zqc_novel_reader.mvi.vm.WritingViewModel
import com.dev.module_zqc_novel_reader.utils.NovelReader
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dev.ui_composable.theme.ZqcNovelReaderTheme
import com.torvato.lib_base.utils.AdUtils
import com.torvato.lib_base.utils.GlideEngine
import com.torvato.lib_base.utils.JtXXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class WritingActivity : AppCompatActivity() {

    companion object {

        /**
         * This key is shared by go and topBarTitle, so both must change together.
         */
        private const val TOP_BAR_TITLE = "title"

        fun go(context: Context, title: String) {
            val intent = Intent(context, WritingActivity::class.java)
            intent.putExtra(TOP_BAR_TITLE, title)
            context.startActivity(intent)
        }
    }

    private lateinit var composeView: ComposeView
    /**
     * viewModels scopes this instance to the activity, so it and caverImage survive configuration
     * changes.
     */
    private val writingViewModel: WritingViewModel by viewModels()
    private val topBarTitle by lazy {
        // It is evaluated when the composition first reads it, and it throws if the activity was
        // started without the title extra.
        intent.getStringExtra(TOP_BAR_TITLE)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_writing)
        initViewId()
        // initViewId must run first because it assigns the lateinit composeView that
        // inflateCompose uses.
        inflateCompose()
    }

    private fun initViewId() {
        val bannerContainer: FrameLayout = findViewById(R.id.bannerContainer)
        AdUtils.loadBannerAd(this@WritingActivity, bannerContainer)
        composeView = findViewById(R.id.writing_composeView)
    }

    private fun inflateCompose() {
        composeView.apply {
            // The composition is disposed when the activity lifecycle is destroyed, not when the
            // view is detached.
            this.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    this@WritingActivity.lifecycle
                )
            )
            this.setContent {
                ZqcNovelReaderTheme {
                    WritingScreen(
                        title = topBarTitle,
                        onBackPress = { finish() },
                        onSelectCover = { selectCoverImage() }
                    )
                }
            }
        }
    }

    fun selectCoverImage() {
        // The picker is built inside the callback given to JtXXPermissions.requestGallery, so it
        // opens only when that callback runs.
        JtXXPermissions.requestGallery(this) {
            // With a minimum and maximum of 1 and the camera tile hidden, the picker returns
            // exactly one gallery image. GlideEngine loads the thumbnails.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .isDisplayCamera(false)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // The picked picture is copied into the app and becomes the cover.
                        lifecycleScope.launch(Dispatchers.IO) {
                            // caverImage takes whatever copyFileToInternalStorage returns for this
                            // activity and the source path.
                            writingViewModel.caverImage.value = NovelReader.copyFileToInternalStorage(
                                this@WritingActivity,
                                result!![0].getRealPath()
                            )
                        }
                    }

                    // Cancelling leaves caverImage as it was.
                    override fun onCancel() {
                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases the banner loaded in initViewId.
        AdUtils.destroyBannerAd()
    }
}
