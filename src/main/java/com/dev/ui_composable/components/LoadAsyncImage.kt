/*
 * Shows an image from a source type through Coil, cropped by default and with no content
 * description.
 */
package com.dev.ui_composable.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import java.io.File

/** Where an image comes from. */
sealed class ImageSource {
    data class FileImage(val file: File) : ImageSource()
}

@Composable
fun LoadAsyncImage(source: ImageSource, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Crop) {
    // The when is exhaustive over the sealed class, so a new source type fails to compile until it
    // is mapped here.
    val model: Any = when (source) {
        is ImageSource.FileImage -> source.file
    }
    AsyncImage(model = model, contentDescription = null, modifier = modifier, contentScale = contentScale)
}
