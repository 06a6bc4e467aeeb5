/*
 * Sends the user to the screen for a feature title by building an ARouter path and navigating to
 * it. Most titles navigate at once. The camera and format-conversion entries first go through
 * JtXXPermissions and navigate from inside the callback they pass to it. A title that matches no
 * branch does nothing.
 */
package com.dorvevo.module_videoedit_tools.activity

import android.content.Context
import android.os.Build
import com.alibaba.android.arouter.launcher.ARouter
import com.torvato.lib_base.utils.JtXXPermissions

/** 模块的功能选择 */
fun EnterVideoFun(context: Context, title: String) {
    // Titles are matched as exact strings, and there is no else branch, so an unknown or
    // misspelled title returns without navigating.
    when (title) {
        "视频压缩" -> {
            ARouter.getInstance().build("/moduleVideoEditTools/route/HpVideoYaSuoActivity").navigation()
        }
        "视频变速" -> {
            ARouter.getInstance().build("/moduleVideoEditTools/route/HpVideoBianSuActivity").navigation()
        }
        "视频拍摄" -> {
            // From Android 13 (TIRAMISU) on, media access is asked for as READ_MEDIA_IMAGES
            // instead of WRITE_EXTERNAL_STORAGE, while camera and microphone are requested on
            // every version.
            var permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listOf(
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO"
                )
            } else {
                listOf(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO"
                )
            }
            // The camera screen opens only when the permission helper runs this lambda, so when
            // navigation happens depends on that helper.
            JtXXPermissions.requestPermission(context, "", permission) {
                ARouter.getInstance().build("/moduleVideoEditTools/route/CameraActivity").navigation()
            }
        }
        "格式转换" -> {
            JtXXPermissions.requestGallery(context) {
                ARouter.getInstance().build("/moduleVideoEditTools/route/HpVideoListActivity").navigation()
            }
        }
        "批量压缩" -> {
            ARouter.getInstance().build("/moduleVideoEditTools/route/HpVideoPlYaSuoActivity").navigation()
        }
        "修改封面" -> {
            ARouter.getInstance().build("/moduleVideoEditTools/route/HpVideoFengMianActivity").navigation()
        }
        "链接播放" -> {
            ARouter.getInstance().build("/moduleVideoEditTools/route/HpVideoNetworkActivity").navigation()
        }
    }
}
