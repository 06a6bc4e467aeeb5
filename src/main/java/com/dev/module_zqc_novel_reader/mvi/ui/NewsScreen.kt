/*
 * Shows a news screen with a top bar, a tab row and a scrolling list of titles, fed by
 * NewsViewModel flows. Tabs are requested once on entry, and each change of the selected index
 * requests that tab's titles, which flow back into the list. Back and entry clicks go up through
 * the two callbacks.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dev.module_zqc_novel_reader.mvi.vm.NewsViewModel
import com.dev.ui_composable.components.CustomTabLayout
import com.dev.ui_composable.components.MyTopBar

@Composable
fun NewsScreen(
    model: NewsViewModel = viewModel(),
    onBackPress: () -> Unit,
    onDetailContent: (String, String) -> Unit,
) {

    // Starts with one default tab so the title lookup in the effect below has an index 0 to read
    // before the real tabs load.
    val newsTabs by model.newsTab.collectAsStateWithLifecycle(initialValue = listOf("职场双语"))
    val currentPage = remember {
        mutableIntStateOf(0)
    }
    // The page count lambda reads the current tab list, so the pager follows the list once loaded
    // tabs replace the default.
    val pagerState = rememberPagerState { newsTabs.size }
    val newsTitles by model.newsTitles.collectAsStateWithLifecycle()

    // Keyed on Unit, this runs once when the screen enters composition, not on recomposition.
    LaunchedEffect(key1 = Unit) {
        model.loadNewsTab()
    }

    // Each new index cancels the previous effect's coroutine before requesting titles for the
    // newly selected tab.
    LaunchedEffect(key1 = currentPage.intValue) {
        model.loadNewsTitles(newsTabs[currentPage.intValue])
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
        topBar = {
            MyTopBar(
                title = "阅读专享"
            ) {
                onBackPress()
            }
        }) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            verticalArrangement = Arrangement.SpaceEvenly
        ) {

            // The tab layout updates the selected index state, which reloads the titles
            CustomTabLayout(
                tabs = newsTabs,
                pagerState = pagerState,
                currentIndex = currentPage
            )

            // The weight gives the list whatever height the tab layout leaves, and the list
            // scrolls within that height.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(
                    vertical = 15.dp,
                    horizontal = 20.dp
                ),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                items(newsTitles) { item ->
                    NewsItem(item = item, onClick = NewsScreenItemClick(onDetailContent, item))
                }
            }

        }

    }

}
