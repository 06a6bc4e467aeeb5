/*
 * Application class that, on startup, fills the static AppConfig and AdConfig fields and starts
 * the SDKs it sets up in initNormalSdk. SDKs placed in initThirdSdk are the ones its log text says
 * may start only after the privacy policy is accepted. onCreate runs the BaseApp setup first, then
 * the configuration, then initNormalSdk.
 */
package com.torvato.app

import android.util.Log
import com.alibaba.android.arouter.launcher.ARouterRegister
import com.hjq.toast.Toaster
import com.dev.module_zqc_novel_reader.utils.DataStoreUtils
import com.torvato.lib_base.BaseApp
import com.torvato.lib_base.constant.AdConfig
import com.torvato.lib_base.constant.AppConfig
import com.jakewharton.threetenabp.AndroidThreeTen

class MyApp : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        // The configuration is filled before initNormalSdk, so anything started there already sees
        // these values set.
        initAppConfig()
        initNormalSdk()
    }

    override fun initNormalSdk() {
        super.initNormalSdk()
        Toaster.init(this)
        // The modules' ARouter paths: the routes arouter-compiler generated from their @Route activities
        ARouterRegister.init(this)
    }

    override fun initThirdSdk() {
        super.initThirdSdk()
        Log.d("initThirdSdk", "隐私政策同意后才能初始化的第三方SDK")
        // DataStore and ThreeTen setup sit here instead of in onCreate, so code that needs them
        // must run after this hook.
        DataStoreUtils.initDataStore(this)
        AndroidThreeTen.init(this)
    }
    // 初始化App基本配置
    private fun initAppConfig() {
        AppConfig.IS_DEBUG = false
        AppConfig.APP_NAME = "影记本"
        AppConfig.FILING_NO = "滇ICP备0000000000号-1A"
        AppConfig.APPLICATION_ID = "com.tmjz.caytiderd"
        AppConfig.VERSION_CODE = 5
        AppConfig.VERSION_NAME = "1.0.4"
        AppConfig.COMPANY_NAME = "示例科技公司"
        AppConfig.HTTP_URL = "https://api.example/prod"
        AppConfig.PRIVACY_URL = "http://app.example/an-app/app-config/com-tmjz-caytiderd/YYBprivacyPolicy.html"
        AppConfig.USER_PROTOCOL_URL = "http://app.example/an-app/app-config/com-tmjz-caytiderd/YYBuserPolicy.html"
        AppConfig.USER_SERVICE_URL = "https://vip.fmkefu.com/c/YOUR_KEFU_ID?"
        // Built from APP_NAME and APPLICATION_ID, so those two assignments above must stay before
        // this line.
        AppConfig.USER_MEMBER_URL = "https://vip.fmkefu.com/c/YOUR_KEFU_ID?name=${AppConfig.APP_NAME}(${AppConfig.APPLICATION_ID})"
        AppConfig.APP_UMENG_CHANNEL = "YYB"
        AppConfig.APP_UMENG_KEY = ""
        // These two flags come from the generated BuildConfig, so they can differ per build
        // variant while the rest of the configuration is fixed here.
        AppConfig.IS_OFFLINE = BuildConfig.IS_OFFLINE
        AdConfig.IS_SHOW_AD_ID = BuildConfig.IS_SHOW_AD_ID

        // Maps the channel code to a numeric market id, so "YYB" gives APP_MARKETS = 5. A channel
        // not listed here leaves APP_MARKETS at whatever value it already had.
        when (AppConfig.APP_UMENG_CHANNEL) {
            "HW" -> AppConfig.APP_MARKETS = 1
            "VIVO" -> AppConfig.APP_MARKETS = 2
            "XM" -> AppConfig.APP_MARKETS = 3
            "OPPO" -> AppConfig.APP_MARKETS = 4
            "YYB" -> AppConfig.APP_MARKETS = 5
            "BD" -> AppConfig.APP_MARKETS = 6
            "WDJ" -> AppConfig.APP_MARKETS = 7
            "RY" -> AppConfig.APP_MARKETS = 8
            "FF360" -> AppConfig.APP_MARKETS = 9
            "MZ"-> AppConfig.APP_MARKETS = 10
            "LX"-> AppConfig.APP_MARKETS = 11
            "ZYT"-> AppConfig.APP_MARKETS = 12
        }
    }
}
