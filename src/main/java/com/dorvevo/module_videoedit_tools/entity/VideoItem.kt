package com.dorvevo.module_videoedit_tools.entity

import android.graphics.Bitmap

/** One video of the device: createTime in seconds, duration in milliseconds, videosize in bytes. */
class VideoItem(
    val path: String,
    val displayName: String,
    val createTime: Long,
    val duration: Long,
    val videosize: Long,
    var thumbnail: Bitmap?
)
