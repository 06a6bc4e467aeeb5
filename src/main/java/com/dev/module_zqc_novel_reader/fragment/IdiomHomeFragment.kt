/*
 * Hosts the idiom home screen, which pairs a banner ad in the layout's banner container with a
 * Compose screen in its ComposeView. initView starts the banner load first and then sets the
 * Compose content. Tapping an entry in IdiomScreen opens IdiomDetailActivity. The banner is
 * released in onDestroy, after the base class's own teardown.
 */
package com.dev.module_zqc_novel_reader.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.activity.IdiomDetailActivity
import com.dev.module_zqc_novel_reader.databinding.FragmentHomeIdiomBinding
import com.dev.module_zqc_novel_reader.mvi.ui.IdiomScreen
import com.dev.module_zqc_novel_reader.ui_composable.components.AdaptationPixelHeight
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.model.BaseViewModel
import com.torvato.lib_base.utils.AdUtils

class IdiomHomeFragment :
    BaseMvvmFragment<FragmentHomeIdiomBinding, BaseViewModel>() {

    override fun initLayout(): Int {
        return R.layout.fragment_home_idiom
    }

    override fun initBR(): Int {
        return 0
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        //加载横幅类型广告
        AdUtils.loadBannerAd(requireActivity(), binding.bannerContainer)
        inflateCompose()
    }
    private fun inflateCompose(){
        binding.idiomHomeComposeView.apply {
            // 设置ViewCompositionStrategy
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AdaptationPixelHeight{
                    // The callback passes the tapped position and the whole list it came from, and
                    // both go to the detail screen unchanged.
                    IdiomScreen { index, idiomList ->
                        IdiomDetailActivity.go(requireContext(),index,idiomList)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //销毁横幅类型广告
        AdUtils.destroyBannerAd()
    }
}
