/*
 * Shows the writing home screen by filling the layout's ComposeView with WritingHomePage inside
 * AdaptationPixelHeight. Each of the page's five callbacks passes its navigation as a block to
 * AdUtils.checkFunction with the host activity instead of starting the activity directly. The
 * targets are WritingActivity, CheckInActivity, NewsActivity and ReaderActivity.
 */
package com.dev.module_zqc_novel_reader.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.activity.CheckInActivity
import com.dev.module_zqc_novel_reader.activity.NewsActivity
import com.dev.module_zqc_novel_reader.activity.ReaderActivity
import com.dev.module_zqc_novel_reader.activity.WritingActivity
import com.dev.module_zqc_novel_reader.databinding.FragmentHomeWritingBinding
import com.dev.module_zqc_novel_reader.mvi.ui.WritingHomePage
import com.dev.module_zqc_novel_reader.ui_composable.components.AdaptationPixelHeight
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.model.BaseViewModel
import com.torvato.lib_base.utils.AdUtils

class WritingHomeFragment : BaseMvvmFragment<FragmentHomeWritingBinding, BaseViewModel>() {

    override fun initLayout(): Int = R.layout.fragment_home_writing

    override fun initBR(): Int = 0

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The Compose content is set here because the binding, and so the ComposeView, is ready
        // once initView runs.
        inflateCompose()
    }

    private fun inflateCompose() {
        val composeView = binding.writingHomeComposeView
        // Ties disposal of the composition to the view tree's lifecycle, so it is released when
        // the fragment's view is destroyed, not when the view detaches from its window.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            AdaptationPixelHeight {
                WritingHomePage(
                    onWritingNovel = {
                        AdUtils.checkFunction(requireActivity()) {
                            // The writing-novel and inspiration callbacks both open
                            // WritingActivity and differ only in the fixed string passed to it.
                            // requireContext throws if the fragment is detached when the block
                            // runs.
                            WritingActivity.go(requireContext(), "记录笔记")
                        }
                    },
                    onClockIn = {
                        AdUtils.checkFunction(requireActivity()) {
                            navigateActivity<CheckInActivity>()
                        }
                    },
                    onInspiration = {
                        AdUtils.checkFunction(requireActivity()) {
                            WritingActivity.go(requireContext(), "电影感悟")
                        }
                    },
                    onNews = {
                        AdUtils.checkFunction(requireActivity()) {
                            // Builds the Intent inline, with the same effect as
                            // navigateActivity<NewsActivity>().
                            startActivity(Intent(requireContext(), NewsActivity::class.java))
                        }
                    },
                    onReadClick = { book ->
                        AdUtils.checkFunction(requireActivity()) {
                            // Opens the reader with the clicked book's writingFilePath.
                            ReaderActivity.go(requireContext(), book.writingFilePath)
                        }
                    }
                )
            }
        }
    }

    /**
     * The function must be inline for T to be reified, which lets T::class.java resolve at each
     * call site.
     */
    private inline fun <reified T : Activity> navigateActivity() {
        startActivity(Intent(requireContext(), T::class.java))
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
