/*
 * Builds the novel home screen and, on first launch only, seeds the database with one book
 * category per built-in cover. initView loads a banner ad, starts the seeding coroutine and then
 * sets the Compose content, so seeding runs in the background while the page is shown. Seeding
 * copies each cover resource to internal storage in parallel, wraps each saved path in a BookTab
 * and inserts every one that succeeded in a single DAO call. Only after that insert is the
 * FirstLaunch flag cleared. The page's callbacks open the add-book screen, a single category
 * screen or the text reader.
 */
package com.dev.module_zqc_novel_reader.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.bifan.txtreaderlib.ui.HwTxtPlayActivity
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.activity.AddBookActivity
import com.dev.module_zqc_novel_reader.activity.SingleBookActivity
import com.dev.module_zqc_novel_reader.databinding.FragmentHomeNovelBinding
import com.dev.module_zqc_novel_reader.mvi.ui.NovelHomePage
import com.dev.module_zqc_novel_reader.room.dao.BookClassifyDao
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import com.dev.module_zqc_novel_reader.room.entity.BookTab
import com.dev.module_zqc_novel_reader.ui_composable.components.AdaptationPixelHeight
import com.dev.module_zqc_novel_reader.utils.DataStoreUtils
import com.dev.module_zqc_novel_reader.utils.NovelReader
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.model.BaseViewModel
import com.torvato.lib_base.utils.AdUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime

class NovelHomeFragment : BaseMvvmFragment<FragmentHomeNovelBinding, BaseViewModel>() {

    /**
     * Resolved on first use. requireContext throws if the fragment is not attached at that moment.
     */
    private val bookClassifyDao: BookClassifyDao by lazy {
        ReaderDatabase.getDatabase(requireContext()).bookClassifyDao()
    }


    override fun initLayout(): Int {
        return R.layout.fragment_home_novel
    }

    override fun initBR(): Int {
        return 0
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        //加载横幅类型广告
        AdUtils.loadBannerAd(requireActivity(), binding.bannerContainer)
        initData()
        inflateCompose()
    }
    private fun initData(){
        // FirstLaunch reads as true when it was never stored, so a fresh install seeds. It is only
        // set to false after a non-empty insert, so if every cover fails, seeding runs again the
        // next time the view is created.
        if (!DataStoreUtils.readBooleanData("FirstLaunch", true)) return
        lifecycleScope.launch(Dispatchers.IO) {
            // Each cover entry splits into a title and a resource id. Each async inherits the IO
            // dispatcher from launch, so the image copies run concurrently.
            val deferredList = NovelReader.cover.map { (novelType, res) ->
                async { processCoverImage(novelType,res) }  // 让 async 返回 processCoverImage 的结果
            }

            // The results keep the order of the cover entries. processCoverImage catches its own
            // exceptions, so a failed copy shows up as null instead of failing awaitAll.
            val results = deferredList.awaitAll()

            // 过滤掉可能的空结果
            val bookClassifyList: List<BookTab> = results.filterNotNull()

            // 将结果插入到数据库
            if (bookClassifyList.isEmpty()) return@launch
            // The spread passes the list as varargs. For example, with three covers and one failed
            // copy, two rows go in one call.
            bookClassifyDao.insertBookClassify(*bookClassifyList.toTypedArray())
            // This is reached only if the insert returned normally. If it throws, the flag stays
            // true.
            DataStoreUtils.saveBooleanData("FirstLaunch",false)
        }
    }
    /**
     * Returns null rather than throwing, so one bad cover does not cancel its sibling asyncs.
     * requireContext sits inside the try, so a detached fragment also yields null.
     */
    private fun processCoverImage(title: String, resId: Int): BookTab? {
        return try {
            val fileName = "$title.png"
            val savePath = NovelReader.saveImageToInternalStorage(
                requireContext(),
                resId,
                fileName
            )

            // Uses the threeten backport and records the device's local date and time, with no
            // zone attached.
            val currentDateTime = LocalDateTime.now()

            BookTab(
                uid = 0,
                tabLabel = title,
                coverImageUrl = savePath,
                update = currentDateTime,
                sortOrder = 1
            )
        } catch (e: Exception) {
            // 打印错误信息
            e.printStackTrace()
            // Dropped later by filterNotNull before the insert.
            null
        }
    }
    private fun inflateCompose(){
        binding.novelHomeComposeView.apply {
            // 设置ViewCompositionStrategy
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AdaptationPixelHeight{
                    // Mind the argument order: the callback gives the type first, but
                    // AddBookActivity.go takes the title before the type.
                    NovelHomePage(
                        onAddBook = { bookType, title ->
                            AddBookActivity.go(requireContext(), title, bookType)
                        },
                        onNavigateBook = { categoryName, categoryId ->
                            SingleBookActivity.go(
                                requireContext(),
                                categoryName,
                                categoryId
                            )
                        },
                        onReadClick = { book ->
                            val i = Intent(
                                requireContext(), HwTxtPlayActivity::class.java)
                            i.putExtra("FilePath",book.filePath)
                            requireContext().startActivity(i)
                        }
                    )
                }
            }
        }
    }


    private inline fun <reified T : Activity> navigateActivity() {
        startActivity(Intent(requireContext(), T::class.java))
    }


    /**
     * Releases the banner loaded in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        //销毁横幅类型广告
        AdUtils.destroyBannerAd()
    }
}
