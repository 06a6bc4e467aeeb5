/*
 * Hosts a Compose screen for adding a category, backed by its own activity-scoped NovelViewModel.
 * onCreate binds the banner and ComposeView before setting the content. The screen's cover
 * callback opens a single-image gallery picker, copies the chosen file on the IO dispatcher and
 * passes the new path to setClassifyPath. Back finishes the activity, and onDestroy releases the
 * banner ad.
 */
package com.dev.module_zqc_novel_reader.activity

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.ui.AddClassifyScreen
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.module_zqc_novel_reader.utils.NovelReader
import com.dev.ui_composable.theme.ZqcNovelReaderTheme
import com.torvato.lib_base.utils.AdUtils
import com.torvato.lib_base.utils.GlideEngine
import com.torvato.lib_base.utils.JtXXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * describe:添加分类
 */
class AddClassifyActivity : AppCompatActivity() {

    /**
     * Scoped to this activity, so it is a different instance from the one AddBookActivity holds.
     */
    private val novelViewModel: NovelViewModel by viewModels()

    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_add_classify)
        // Assigns the lateinit composeView, so it must come before inflateCompose.
        initViewId()
        inflateCompose()
    }


    private fun initViewId() {
        AdUtils.loadBannerAd(this, findViewById(R.id.bannerContainer))
        composeView = findViewById(R.id.addClassify_composeView)
    }

    private fun inflateCompose() {
        // The composition is disposed when this activity's lifecycle is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
        composeView.setContent {
            ZqcNovelReaderTheme {
                AddClassifyScreen(novelViewModel = novelViewModel,
                    onBackPress = { finish() },
                    onSelectCover = { selectCoverImage() }
                )
            }
        }
    }

    private fun selectCoverImage() {
        // Unlike the book screen, the picker runs directly inside the permission block, with no
        // checkFunction step around it.
        JtXXPermissions.requestGallery(this) {
            // Exactly one image is required, so onResult reads index 0.
            PictureSelector.create(this@AddClassifyActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .isDisplayCamera(false)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Copying happens off the main thread, and the internal path it returns is
                        // what setClassifyPath receives.
                        lifecycleScope.launch(Dispatchers.IO) {
                            //拿到原始文件并且复制到我们应用内部

                            val internalPath = NovelReader.copyFileToInternalStorage(
                                this@AddClassifyActivity,
                                result[0].getRealPath()
                            )
                            novelViewModel.setClassifyPath(internalPath)
                        }

                    }

                    // Cancelling keeps any earlier category cover path unchanged.
                    override fun onCancel() {}
                })


        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.destroyBannerAd()
    }

}
