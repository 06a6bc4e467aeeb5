/*
 * Keeps a scrollable tab row and a pager in step through one shared index. Page changes are copied
 * into the index, and taps set it and scroll the pager. The indicator follows the index, and can
 * be hidden on the first tab.
 */
package com.dev.ui_composable.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/** A scrollable tab row kept in step with a pager: a tap pages there, a swipe selects the tab. */
@Composable
fun CustomTabLayout(tabs: List<String>, pagerState: PagerState, currentIndex: MutableIntState, modifier: Modifier = Modifier) =
    PagerTabRow(tabs, pagerState, currentIndex, modifier, markFirst = true)

/** CustomTabLayout that marks no tab while the first page (an overview) shows. */
@Composable
fun CustomTabLayoutNoFirst(tabs: List<String>, pagerState: PagerState, selectedTabIndex: MutableIntState, modifier: Modifier = Modifier) =
    PagerTabRow(tabs, pagerState, selectedTabIndex, modifier, markFirst = false)

@Composable
private fun PagerTabRow(tabs: List<String>, pagerState: PagerState, index: MutableIntState, modifier: Modifier, markFirst: Boolean) {
    val scope = rememberCoroutineScope()
    // Keyed on pagerState, so a new pager restarts the collection. Every change of currentPage,
    // swipes included, is written to the index.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { index.intValue = it }
    }
    // The selected index is clamped, so index 5 with three tabs selects 2. With no tabs the range
    // stays 0..0, since coerceIn rejects a max below the min. The indicator also checks the index
    // against the tab positions, and draws nothing at index 0 when markFirst is false.
    ScrollableTabRow(
        selectedTabIndex = index.intValue.coerceIn(0, (tabs.size - 1).coerceAtLeast(0)),
        modifier = modifier,
        containerColor = Color.Transparent,
        edgePadding = 15.dp,
        divider = {},
        indicator = { positions ->
            if ((markFirst || index.intValue > 0) && index.intValue < positions.size) {
                TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(positions[index.intValue]), color = MaterialTheme.colorScheme.primary)
            }
        }
    ) {
        // A tap sets the index at once and then animates the pager. Pages passed during the
        // animation also write the index through the collector above.
        tabs.forEachIndexed { i, tab ->
            Tab(selected = index.intValue == i, onClick = {
                index.intValue = i
                scope.launch { pagerState.animateScrollToPage(i) }
            }, text = { Text(tab) })
        }
    }
}
