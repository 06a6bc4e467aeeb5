package com.torvato.lib_base

import android.app.Application

/**
 * Base of the app's Application: keeps the instance for the utils, and leaves the SDK setup to the
 * app. initThirdSdk runs only once the user accepts the privacy policy.
 */
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    open fun initNormalSdk() {
    }

    open fun initThirdSdk() {
    }

    companion object {
        lateinit var instance: BaseApp
    }
}
