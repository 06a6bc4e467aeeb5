/*
 * Two page headers: a centred app bar with a back arrow, and a plain bold headline.
 */
package com.dev.ui_composable.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A centred title with a back button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyTopBar(title: String, containerColor: Color = Color.White, onBackPress: () -> Unit) {
    // CenterAlignedTopAppBar is experimental in Material 3, hence the opt-in. The title is black
    // whatever containerColor is.
    CenterAlignedTopAppBar(
        title = { Text(title, color = Color.Black) },
        navigationIcon = {
            IconButton(onClick = onBackPress) {
                // The auto-mirrored arrow flips in right-to-left layouts.
                Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "back")
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = containerColor)
    )
}

/** A large page title with no picture behind it. */
@Composable
fun LargeTitleNoImageTopBar(name: String) {
    // Not an app bar: a full-width Text in headlineMedium, bold, inset 15 dp from the start.
    Text(
        name,
        Modifier.fillMaxWidth().padding(start = 15.dp, top = 20.dp, bottom = 5.dp),
        style = MaterialTheme.typography.headlineMedium,
        fontWeight = FontWeight.Bold
    )
}
