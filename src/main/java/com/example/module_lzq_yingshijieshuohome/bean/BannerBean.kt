package com.example.module_lzq_yingshijieshuohome.bean

import com.stx.xhb.androidx.entity.BaseBannerInfo

/** One banner page: picture address and title. */
data class BannerBean(val imgUrl: String, val title: String) : BaseBannerInfo {
    override fun getXBannerUrl(): Any = imgUrl

    override fun getXBannerTitle(): String = title
}
