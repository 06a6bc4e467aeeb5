/*
 * Builds a Compose screen that lists idioms in three coloured sections below a gradient header and
 * a banner image. The screen asks the view model to load data once, collects its three section
 * lists with lifecycle awareness, and passes them through ClassifyContent to one composable per
 * section. Each section reads its own expand flag from the model by section number (1, 2 or 3).
 * Collapsed, it shows the first four entries in a short two-column grid; expanded, it shows the
 * full list in a taller grid that can scroll. The header button of each section toggles that flag
 * through the model, and grid taps report the tapped index together with the section's full list
 * to the caller's onItemClick.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.model.IdiomEntry
import com.dev.module_zqc_novel_reader.mvi.vm.IdiomViewModel
import com.dev.ui_composable.theme.pageBackgroundBrush

/**
 * 使用 Compose 实现的词典界面
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IdiomScreen(
    model: IdiomViewModel = viewModel(),
    onItemClick: (Int, List<IdiomEntry>) -> Unit
) {
    // Captured here because the drawWithCache block needs it to convert the 165dp gradient band
    // into pixels.
    val density = LocalDensity.current
    val context = LocalContext.current

    // Keyed on Unit, so the load runs once when the screen enters composition, not on each
    // recomposition. It runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        model.loadIdioms(context)
    }
    // Each part is collected only while the lifecycle is at least STARTED. A new list emitted by
    // the model updates the delegated value and recomposes the sections that read it.
    val idiomsDataPart1 by model.idiomsDataPart1.collectAsStateWithLifecycle()
    val idiomsDataPart2 by model.idiomsDataPart2.collectAsStateWithLifecycle()
    val idiomsDataPart3 by model.idiomsDataPart3.collectAsStateWithLifecycle()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(title = { Text(text = "成语/典故") })
        },
        containerColor = Color.Transparent,
    ) {
        // Modifier order matters here. drawWithCache comes before padding(it), so the gradient is
        // drawn from the Column's outer top edge, behind the transparent top bar area, rather than
        // starting below the bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .drawWithCache {
                    // The brush is built in the cache block and reused for every draw. Only a
                    // full-width band 165dp tall is painted, so the rest of the page shows
                    // whatever lies behind the transparent Scaffold container.
                    val brush = Brush.verticalGradient(
                        colors = pageBackgroundBrush
                    )
                    onDrawBehind {
                        drawRect(
                            brush = brush, size = Size(size.width, with(density) { 165.dp.toPx() })
                        )
                    }
                }
                .padding(it),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(R.mipmap.module_idiom_banner_img1),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                contentScale = ContentScale.FillWidth
            )
            ClassifyContent(idiomsDataPart1, idiomsDataPart2, idiomsDataPart3, model, onItemClick)
        }
    }
}

/**
 * 分类布局显示
 *
 */
@Composable
private fun ClassifyContent(
    idiomsDataPart1: List<IdiomEntry>,
    idiomsDataPart2: List<IdiomEntry>,
    idiomsDataPart3: List<IdiomEntry>,
    model: IdiomViewModel,
    onItemClick: (Int, List<IdiomEntry>) -> Unit
) {
    // Holds three fixed items, one per section, spaced 15dp apart. The column scrolls when
    // expanded sections make the content taller than the screen.
    LazyColumn(
        modifier = Modifier.Companion.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 15.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        item { FirstContent(idiomsDataPart1, model, onItemClick = onItemClick) }
        item { SecondContent(idiomsDataPart2, model, onItemClick = onItemClick) }
        item { ThirdContent(idiomsDataPart3, model, onItemClick = onItemClick) }
    }
}

/**
 * 初级入门
 *
 */
@Composable
private fun FirstContent(
    idioms: List<IdiomEntry>,
    model: IdiomViewModel,
    section: Int = 1,
    onItemClick: (Int, List<IdiomEntry>) -> Unit,
) {
    // 根据状态决定显示的数据
    val isExpanded = model.expandStates.value[section] ?: false
    // 动态计算高度
    val targetHeight = if (isExpanded) 360.dp else 180.dp
    // take(4) returns the whole list when it has four or fewer entries, so an empty list gives an
    // empty grid. Four entries exactly fill the collapsed grid's two rows of two.
    val displayedData = if (isExpanded) idioms else idioms.take(4)
    // animateContentSize is placed before height, so switching between 180dp and 360dp animates
    // instead of jumping.
    Surface(
        modifier = Modifier.Companion
            .animateContentSize()
            .height(targetHeight)
            .fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        color = Color(0xFFEAF6FF)
    ) {
        Column {
            Row(
                verticalAlignment = Alignment.Companion.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Image(
                    painter = painterResource(R.mipmap.module_idiom_img1),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize()
                )
                Text(
                    text = "初级入门·篇",
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f)
                )
                // The section number passed here is the same key read from expandStates above. A
                // key that is missing from the map counts as collapsed.
                TextButton(
                    onClick = { model.toggleSectionExpand(section) },
                    modifier = Modifier.padding(end = 8.dp)
                ) {
                    FirstContentToggleLabel(isExpanded)
                }
            }
            // The collapsed list is a prefix of idioms, so a grid index is also a valid index into
            // the full list and is passed on unchanged. For example, tapping the third collapsed
            // cell reports 2 along with the whole list.
            IdiomsGrid(displayedData, isExpanded, onItemClick = { index -> onItemClick(index, idioms) })
        }
    }
}

/**
 * 推荐典故
 *
 */
@Composable
private fun SecondContent(
    idioms: List<IdiomEntry>,
    model: IdiomViewModel,
    section: Int = 2,
    onItemClick: (Int, List<IdiomEntry>) -> Unit,
) {
    // 根据状态决定显示的数据
    val isExpanded = model.expandStates.value[section] ?: false
    // 动态计算高度
    val targetHeight = if (isExpanded) 360.dp else 180.dp
    // Uses the same four-entry cut and the same 180dp/360dp heights as the first section; only the
    // colour, image, title and section key 2 differ.
    val displayedData = if (isExpanded) idioms else idioms.take(4)
    Surface(
        modifier = Modifier.Companion
            .animateContentSize()
            .height(targetHeight)
            .fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        color = Color(0xFFFFF6EE)
    ) {
        Column {
            Row(
                verticalAlignment = Alignment.Companion.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Image(
                    painter = painterResource(R.mipmap.module_idiom_img2),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize()
                )
                Text(
                    text = "推荐典故·篇",
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f)
                )
                TextButton(
                    onClick = { model.toggleSectionExpand(section) },
                    modifier = Modifier.padding(end = 8.dp)
                ) {
                    // The label call returns a value that is then invoked with the button
                    // content's RowScope as receiver.
                    SecondContentToggleLabel(isExpanded)(this)
                }
            }
            IdiomsGrid(displayedData, isExpanded, onItemClick = { index -> onItemClick(index, idioms) })
        }
    }
}

/**
 * 趣味典故
 *
 */
@Composable
private fun ThirdContent(
    idioms: List<IdiomEntry>,
    model: IdiomViewModel,
    section: Int = 3,
    onItemClick: (Int, List<IdiomEntry>) -> Unit,
) {
    // 根据状态决定显示的数据
    val isExpanded = model.expandStates.value[section] ?: false
    // 动态计算高度
    val targetHeight = if (isExpanded) 360.dp else 180.dp
    // Mirrors the other two sections with section key 3. Because it shares the view model with
    // them, toggling one section leaves the flags of the others untouched.
    val displayedData = if (isExpanded) idioms else idioms.take(4)
    Surface(
        modifier = Modifier.Companion
            .animateContentSize()
            .height(targetHeight)
            .fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        color = Color(0xFFE6FAF3)
    ) {
        Column {
            Row(
                verticalAlignment = Alignment.Companion.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Image(
                    painter = painterResource(R.mipmap.module_idiom_img3),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize()
                )
                Text(
                    text = "趣味典故·篇",
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f)
                )
                TextButton(
                    onClick = { model.toggleSectionExpand(section) },
                    modifier = Modifier.padding(end = 8.dp)
                ) {
                    // Invoked with the RowScope receiver in the same way as the second section's
                    // label.
                    ThirdContentToggleLabel(isExpanded)(this)
                }
            }
            IdiomsGrid(displayedData, isExpanded, onItemClick = { index -> onItemClick(index, idioms) })
        }
    }
}

/**
 * 两列成语网格，展开时可滚动
 */
@Composable
fun IdiomsGrid(
    displayedData: List<IdiomEntry>,
    isExpanded: Boolean,
    onItemClick: (Int) -> Unit,
) {
    // The grid heights pair with the Surface heights: 120dp of grid inside 180dp when collapsed,
    // and 300dp inside 360dp when expanded. That leaves 60dp for the header row in both states.
    // Scrolling is enabled only when expanded, so the collapsed grid stays fixed and shows at most
    // four cells.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.Companion
            .animateContentSize(animationSpec = tween(easing = FastOutSlowInEasing))
            .height(if (isExpanded) 300.dp else 120.dp)
            .fillMaxWidth(),
        contentPadding = PaddingValues(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        userScrollEnabled = isExpanded
    ) {
        // The entry itself is ignored here. IdiomsGridItem receives the whole displayed list, the
        // cell index and onItemClick, which it uses to report that index.
        itemsIndexed(displayedData) { index, _ ->
            IdiomsGridItem(displayedData, onItemClick, index)
        }
    }
}
