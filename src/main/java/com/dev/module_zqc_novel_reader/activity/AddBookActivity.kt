/*
 * Hosts a Compose screen for adding a book, opened through go with a title and a book-type number
 * carried as intent extras. onCreate sets the layout, then binds the banner and ComposeView, then
 * sets the screen content, then registers the book-file launcher. The screen's callbacks come back
 * to this activity. Choosing a book file starts SelectBookActivity and writes its returned name
 * and path pair into the NovelViewModel. Choosing a cover copies the picked image and hands the
 * new path to the same view model, and the classify callback opens AddClassifyActivity. The banner
 * ad loaded at start is released in onDestroy.
 */
package com.dev.module_zqc_novel_reader.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.ui.AddBookScreen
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
 * describe:添加图书
 */
class AddBookActivity : AppCompatActivity() {

    /**
     * Activity-scoped view model; the Compose screen and the result callbacks below read and write
     * this same instance.
     */
    private val novelViewModel: NovelViewModel by viewModels()

    /**
     * Read once, on first use, and requires the title extra that go puts into the intent.
     */
    private val bookTitle by lazy {
        intent.getStringExtra(TITLE)!!
    }

    /**
     * Falls back to -1 when the intent carries no type extra.
     */
    private val bookType by lazy {
        intent.getIntExtra(TYPE, -1)
    }

    private lateinit var composeView: ComposeView

    companion object {
        private const val TITLE = "title"
        private const val TYPE = "book_type"

        /**
         * Entry point that packs both extras under the private keys above before starting the
         * activity.
         */
        fun go(context: Context, title: String, bookType: Int) {
            val intent = Intent(context, AddBookActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(TYPE, bookType)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate by resultContracts; because it is nullable, selectLocalTxt does nothing
     * if it runs before that.
     */
    private var selectBookLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_add_books)
        // Must run before inflateCompose, which uses the lateinit composeView assigned here.
        initViewId()
        inflateCompose()
        // Registered in onCreate because activity result launchers have to be registered before
        // the activity reaches STARTED.
        resultContracts()
    }

    private fun initViewId() {
        AdUtils.loadBannerAd(this, findViewById(R.id.bannerContainer))
        composeView = findViewById(R.id.addBooks_composeView)
    }

    private fun inflateCompose() {
        // Ties disposal of the composition to the destruction of this activity's lifecycle.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
        composeView.setContent {
            ZqcNovelReaderTheme {
                AddBookScreen(
                    novelViewModel = novelViewModel,
                    title = bookTitle,
                    bookType = bookType,
                    onBackPress = { finish() },
                    onSelectCover = { selectCoverImage() },
                    onSelectBook = { selectLocalTxt() },
                    addClassify = { navigateActivity<AddClassifyActivity>() }
                )
            }
        }
    }

    private fun resultContracts() {
        selectBookLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Only a successful result that carries data updates the selection, so cancelling
            // leaves the previous pair untouched. Both extras are then read as required values
            // from SelectBookActivity.
            if (result.resultCode == RESULT_OK && data != null) {
                // Stored as a Pair whose first value is the file name and whose second is the file
                // path.
                novelViewModel.selectedFileName.value =
                    data.getStringExtra(SelectBookActivity.EXTRA_SELECTED_FILE_NAME)!! to
                        data.getStringExtra(SelectBookActivity.EXTRA_SELECTED_FILE_PATH)!!
            }
        }
    }

    private fun selectLocalTxt() {
        selectBookLauncher?.launch(Intent(this, SelectBookActivity::class.java))
    }

    private fun selectCoverImage() {
        // The gallery opens only inside the block handed to checkFunction, and then inside the
        // block handed to requestGallery.
        AdUtils.checkFunction(this) {
            JtXXPermissions.requestGallery(this) {
                // A minimum and maximum of 1 means onResult receives a single item, read at index
                // 0.
                PictureSelector.create(this@AddBookActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(1)
                    .setMinSelectNum(1)
                    .isDisplayCamera(false)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // The copy runs on the IO dispatcher, and the view model keeps the
                            // returned internal path rather than the gallery path.
                            lifecycleScope.launch(Dispatchers.IO) {
                                //拿到原始文件并且复制到我们应用内部
                                val internalPath = NovelReader.copyFileToInternalStorage(
                                    this@AddBookActivity,
                                    result[0].getRealPath()
                                )
                                novelViewModel.setPicturePath(internalPath)
                            }
                        }

                        // Cancelling leaves any earlier cover path as it was.
                        override fun onCancel() {}
                    })

            }
        }
    }

    /**
     * Reified so that T::class.java resolves at the call site; here it opens AddClassifyActivity.
     */
    private inline fun <reified T : Activity> navigateActivity() {
        val intent = Intent(this, T::class.java)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.destroyBannerAd()
    }

}
