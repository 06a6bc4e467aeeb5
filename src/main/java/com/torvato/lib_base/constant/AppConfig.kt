package com.torvato.lib_base.constant

/**
 * App-wide settings, filled by the app's Application at start.
 */
object AppConfig {
    @JvmField var IS_DEBUG = false
    @JvmField var APP_NAME = ""
    @JvmField var FILING_NO = ""
    @JvmField var APPLICATION_ID = ""
    @JvmField var VERSION_CODE = 0
    @JvmField var VERSION_NAME = ""
    @JvmField var COMPANY_NAME = ""
    @JvmField var HTTP_URL = ""
    @JvmField var PRIVACY_URL = ""
    @JvmField var USER_PROTOCOL_URL = ""
    @JvmField var USER_SERVICE_URL = ""
    @JvmField var USER_MEMBER_URL = ""
    @JvmField var APP_UMENG_CHANNEL = ""
    @JvmField var APP_UMENG_KEY = ""
    @JvmField var IS_OFFLINE = false
    @JvmField var APP_MARKETS = 0
    /** Address of the server that holds the app's data files (films, video-make API, genres). */
    @JvmField var DATA_URL = "https://static.example"
}
