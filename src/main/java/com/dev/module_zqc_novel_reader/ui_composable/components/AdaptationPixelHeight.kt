package com.dev.module_zqc_novel_reader.ui_composable.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import com.dev.ui_composable.theme.ZqcNovelReaderTheme

/** Design height in dp the pages are laid out for. */
private const val DESIGN_HEIGHT_DP = 812f

/**
 * Scales dp so that the design height fills the screen height, in the app's theme.
 */
@Composable
fun AdaptationPixelHeight(content: @Composable () -> Unit) {
    val density = LocalDensity.current
    val heightPx = LocalConfiguration.current.screenHeightDp * density.density
    CompositionLocalProvider(LocalDensity provides Density(heightPx / DESIGN_HEIGHT_DP, density.fontScale)) {
        ZqcNovelReaderTheme(content)
    }
}
