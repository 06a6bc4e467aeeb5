// Stand-in for the app's ad service (not rebuilt): shows no ad, and runs the gated action at once.
package com.torvato.lib_base.utils

import android.app.Activity
import android.view.ViewGroup

object AdUtils {
    fun loadBannerAd(activity: Activity, container: ViewGroup) {
    }

    fun destroyBannerAd() {
    }

    fun loadInformationFlowAd(activity: Activity, container: ViewGroup) {
    }

    fun destroyInformationFlowAd() {
    }

    fun checkFunction(activity: Activity, block: () -> Unit) {
        block()
    }

    fun loadCountRewardVideoAd(activity: Activity, block: () -> Unit) {
        block()
    }
}
