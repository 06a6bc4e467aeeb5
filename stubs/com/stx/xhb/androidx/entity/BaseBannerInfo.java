// Stand-in for XBanner's (com.stx.xhb.androidx, not served) BaseBannerInfo: what a banner page shows.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
