/*
 * A Parcelable file record with id, name, path, and size and time held as strings.
 */
package com.dev.module_zqc_novel_reader.mvi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileInfo(
    val id: Long,
    val fileName: String,
    val filePath: String,
    val fileSize: String,
    val time: String
):Parcelable
