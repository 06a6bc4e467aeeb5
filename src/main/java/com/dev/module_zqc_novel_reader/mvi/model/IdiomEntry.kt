/*
 * A Parcelable idiom entry: an answer, image and audio strings, and content lines.
 */
package com.dev.module_zqc_novel_reader.mvi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IdiomEntry(
    val answer: String,
    val img: String,
    val audio: String,
    val content: List<String>
) : Parcelable
