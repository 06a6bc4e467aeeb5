package com.dorvevo.module_videoedit_tools.entity

import android.graphics.Bitmap

/** A picked video as the batch list shows it: texts ready to display and its first frame. */
class HpVideoEntity {
    var name: String? = null
    var path: String? = null
    var date: String? = null
    var size: String? = null
    var time: String? = null
    var bitmap: Bitmap? = null
}
