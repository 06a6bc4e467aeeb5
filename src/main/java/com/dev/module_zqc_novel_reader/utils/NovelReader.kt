package com.dev.module_zqc_novel_reader.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dev.module_zqc_novel_reader.R
import java.io.File

object NovelReader {
    /** The shelves seeded on first launch: title and cover picture. */
    val cover = listOf(
        "玄幻" to R.mipmap.module_novel_cover1,
        "都市" to R.mipmap.module_novel_cover2,
        "言情" to R.mipmap.module_novel_cover3,
        "历史" to R.mipmap.module_novel_cover4,
    )

    /** The writing home's tabs: notes, check-ins, film reviews (a writing's type is its tab's name). */
    val writingTabs = listOf("记录笔记", "打卡任务", "电影感悟")

    /** The pictures a check-in can take. */
    fun getCheckInImages() = listOf(R.mipmap.module_check_in_img1, R.mipmap.module_check_in_img2, R.mipmap.module_check_in_img3, R.mipmap.module_check_in_img4, R.mipmap.module_check_in_img5)

    /** Copies a file into the app's files dir and returns the copy's path. */
    fun copyFileToInternalStorage(context: Context, path: String): String {
        val source = File(path)
        val target = File(context.filesDir, "${System.currentTimeMillis()}_${source.name}")
        source.copyTo(target, overwrite = true)
        return target.absolutePath
    }

    /** Writes a picture resource as a PNG file in the app's files dir and returns its path. */
    fun saveImageToInternalStorage(context: Context, resId: Int, fileName: String): String {
        val bitmap = BitmapFactory.decodeResource(context.resources, resId)
        val file = File(context.filesDir, fileName)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }
}
