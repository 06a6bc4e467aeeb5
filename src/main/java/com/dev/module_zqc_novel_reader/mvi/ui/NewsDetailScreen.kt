/*
 * Shows one news item: the title passed in as an argument, then body text loaded by the view
 * model. On first composition the screen asks the model to load content for the tab and title,
 * while it observes the model's content flow. The top bar shows the tab name and passes back
 * presses to the caller.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dev.module_zqc_novel_reader.mvi.vm.NewsViewModel
import com.dev.ui_composable.components.MyTopBar

@Composable
fun NewsDetailScreen(
    model: NewsViewModel = viewModel(),
    tabString: String,
    titleString: String,
    onBackPress: () -> Unit,
) {
    // Until the flow first emits, the body shows an empty string; collection runs only while the
    // lifecycle is at least STARTED.
    val newsContent by model.newsContent.collectAsStateWithLifecycle("")
    // Keyed on Unit, this load runs once while the screen stays in composition, even if tabString
    // or titleString change on recomposition.
    LaunchedEffect(Unit) {
        model.loadNewsContent(tabString, titleString)
    }
    Scaffold(
        modifier = Modifier.Companion.fillMaxSize(),
        topBar = {
            MyTopBar(
                title = tabString,
                onBackPress = { onBackPress() }
            )
        },
        containerColor = Color.Companion.White
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            contentPadding = PaddingValues(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // The title comes from the argument, so it appears before the content loads.
            item {
                Text(
                    text = titleString,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            // Recomposes whenever newsContent emits new text.
            item {
                Text(
                    text = newsContent,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}
