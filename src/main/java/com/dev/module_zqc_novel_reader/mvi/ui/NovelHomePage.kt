/*
 * Renders the novel reader's home screen: a tab row over a horizontal pager. Page 0 lists every
 * shelf, and the other pages list the books of the selected shelf. The screen also shows delete
 * confirmation dialogs and a floating add-book image. Shelves, books and the open dialog come from
 * NovelViewModel flows collected with lifecycle awareness. The selected tab index lives in local
 * state that both the tab row and the pager read and write. Delete taps from either page store the
 * target uid in shared state and then ask the view model to open a dialog, whose confirm passes
 * that uid back to the view model.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.model.NovelDialogType
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.module_zqc_novel_reader.room.entity.Book
import com.dev.module_zqc_novel_reader.room.entity.BookTab
import com.dev.ui_composable.components.DialogWithButtons
import com.dev.ui_composable.components.LargeTitleNoImageTopBar
import com.dev.ui_composable.ext.noRippleClickable
import com.dev.ui_composable.swipe.SwipeLayout
import org.threeten.bp.LocalDateTime

/**
 * Builds the whole home screen. Navigation and reading are left to the caller through onAddBook,
 * onNavigateBook and onReadClick. Deletions and dialog state go through novelViewModel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NovelHomePage(
    novelViewModel: NovelViewModel = viewModel(),
    onAddBook: (index: Int, label: String) -> Unit,
    onNavigateBook: (String, Int) -> Unit,
    onReadClick: (Book) -> Unit,
) {
    val density = LocalDensity.current
    // Index 0 is the fixed all-shelves tab, and index i from 1 is the shelf tabLabels[i-1]. Tab
    // clicks, pager page changes and the add-book button all use this same numbering.
    val selectedTabIndex = remember {
        mutableIntStateOf(0)
    }
    // Starts as an empty list until the flow first emits. Until then the tab row has only the
    // fixed tab and the pager has only page 0.
    val tabsState = novelViewModel.loadTabsFlow().collectAsStateWithLifecycle(initialValue = emptyList())
    // Keyed on the list value, so the labels are only re-mapped when the shelf list changes. That
    // change in turn re-keys currentTab below.
    val tabLabels = remember(tabsState.value) {
        tabsState.value.map { it.tabLabel }
    }
    val openDialogState = novelViewModel.openDialog.collectAsStateWithLifecycle()
    // Recomputed when the selected index or the labels change. Index 0 and any index past the label list
    // fall back to "全部书架"; index i (from 1) maps to tabLabels[i-1]. For labels [A, B, C], index 2
    // gives "B" and index 4 gives "全部书架".
    val currentTab = remember(selectedTabIndex.intValue, tabLabels) {
       if (selectedTabIndex.intValue > 0 &&
           selectedTabIndex.intValue <= tabLabels.size) tabLabels[selectedTabIndex.intValue-1]
        else "全部书架"
    }
    // A new query is collected whenever currentTab changes. On index 0, or on an index past the
    // labels, the query is made with "全部书架".
    val bookList = novelViewModel.queryBooksByTabFlow(currentTab).collectAsStateWithLifecycle(
        initialValue = emptyList()
    )
    // The page-count lambda is read by the pager itself, so the page count follows the label
    // count: labels [A, B] give 3 pages, page 0 plus one per shelf.
    val pagerState = rememberPagerState{tabLabels.size + 1}
    // Keep the selected tab in sync with the visible pager page
    LaunchedEffect(pagerState) {
        // Emits the current page each time it changes, including while a swipe crosses to a
        // neighbouring page. The tab selection therefore follows a drag without waiting for a tab
        // click.
        snapshotFlow {
            pagerState.currentPage
        }.collect { page ->
            selectedTabIndex.intValue = page
        }
    }
    // A tapped tab pages the pager there. It jumps, so the sync above sees no pages in between.
    LaunchedEffect(selectedTabIndex.intValue) {
        // Jumps without animation. When the index already equals the pager's page, as after the
        // sync above, the pager stays where it is.
        pagerState.scrollToPage(selectedTabIndex.intValue)
    }
    // Holds the uid chosen by a delete tap until a dialog confirms it. Both dialogs share it, and
    // it is reset to 0 after each confirmed delete. Dismissing a dialog leaves it as it is.
    val deleteUid = remember{ mutableIntStateOf(0) }
    // Draws a dialog from the view model's dialog type on every recomposition. Only CLASSIFY and
    // BOOK render anything, and each deletes a different kind of record with the same stored uid.
    when(openDialogState.value){
        // Opened from page 0, so the stored uid is a shelf uid and goes to deleteBookClassify.
        NovelDialogType.CLASSIFY -> {
            DialogWithButtons(
                show = true,
                title = "确认删除吗？",
                onConfirm = {
                    novelViewModel.deleteBookClassify(deleteUid.intValue)
                    deleteUid.intValue = 0
                },
                onDismiss ={
                    novelViewModel.dismissDialog()
                }
            )
        }
        // Opened from a book page, so the stored uid is a book uid and goes to deleteBookById.
        NovelDialogType.BOOK -> {
            DialogWithButtons(
                show = true,
                title = "确认删除吗？",
                onConfirm = {
                    novelViewModel.deleteBookById(deleteUid.intValue)
                    deleteUid.intValue = 0
                },
                onDismiss ={
                    novelViewModel.dismissDialog()
                }
            )
        }
        NovelDialogType.NONE -> {}
        NovelDialogType.SAVE -> {}

    }
    // The container colour gives the grey background around the white card below.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            LargeTitleNoImageTopBar(name="小说阅读")
        },
        floatingActionButton ={
            Image(painter = painterResource(id = R.mipmap.module_novel_ic1),
                contentDescription = null, modifier = Modifier
                    .padding(end = 8.dp)
                    .wrapContentSize()
                    .noRippleClickable {
                        // Passes the selected index with its label. On page 0 this is 0 and
                        // "添加书籍", the title Add book takes for "no shelf chosen yet".
                        onAddBook(selectedTabIndex.intValue, if (selectedTabIndex.intValue == 0) "添加书籍" else currentTab)
                    })
        },
        containerColor = Color(0XFFEFF0F5),
    ){ innerPadding->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start,
        ) {
            // White card with rounded top corners. Its weight makes it take all height the column
            // has left after the top bar padding.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(top = 15.dp, start = 15.dp, end = 15.dp),
                shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
                color = Color.White
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The fixed tab comes first, then one tab per label at index+1, so tab
                    // positions match pager pages one to one. The selected tab's text grows from
                    // titleSmall to titleMedium. The empty divider removes the row's default
                    // divider line.
                    PrimaryScrollableTabRow(
                        modifier = Modifier.fillMaxWidth(),
                        selectedTabIndex = selectedTabIndex.intValue,
                        divider ={ },
                        tabs = {
                            Tab(
                                selected = selectedTabIndex.intValue==0,
                                onClick = {
                                    selectedTabIndex.intValue = 0
                                },
                                text = {
                                    Text(text ="全部书架",
                                        style =
                                        if (selectedTabIndex.intValue==0) MaterialTheme.typography.titleMedium
                                        else MaterialTheme.typography.titleSmall
                                    )
                                }
                            )
                            tabLabels.forEachIndexed { index, label ->
                                Tab(
                                    selected = selectedTabIndex.intValue==(index+1),
                                    onClick = {
                                        selectedTabIndex.intValue = index+1
                                    },
                                    text ={
                                        Text(text = label,
                                            style =
                                            if (selectedTabIndex.intValue==(index+1)) MaterialTheme.typography.titleMedium
                                            else MaterialTheme.typography.titleSmall
                                        )
                                    }
                                )
                            }
                        },
                        containerColor = Color.White,
                        contentColor = Color(0XFF21637B),
                        edgePadding = 16.dp,
                    )
                    // Each page fills the card width. With beyondViewportPageCount equal to the
                    // label count, pages on either side of the current one stay composed.
                    HorizontalPager(
                        state = pagerState,
                        pageSize = PageSize.Fill,
                        beyondViewportPageCount = tabLabels.size,
                        modifier = Modifier.fillMaxWidth().weight(1f),
                    ){page->
                        when(page){
                            // Shows the full shelf list from the tabs flow, not the filtered book
                            // list.
                            0->{
                               AllBookshelf(
                                   list = tabsState.value,
                                   onNavigateBook = onNavigateBook,
                                   onDeleteBook = {uid->
                                       deleteUid.intValue = uid
                                       novelViewModel.openDialog(NovelDialogType.CLASSIFY)
                                   }
                               )
                            }
                            else->{
                                // Every page from 1 up renders bookList, which is queried for
                                // currentTab. A neighbouring page seen mid-swipe therefore shows
                                // the selected shelf's books until the current page, and with it
                                // the selection, changes.
                                SingleBook(
                                    list = bookList.value,
                                    onReadClick = onReadClick,
                                    onDeleteBook = {uid->
                                        deleteUid.intValue = uid
                                        novelViewModel.openDialog(NovelDialogType.BOOK)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the shelves as a three-column grid. A tap navigates into a shelf, and a long press toggles
 * delete mode. Deletion itself is only reported upward by uid.
 */
@Composable
internal fun AllBookshelf(
    list: List<BookTab>,
    onNavigateBook:(String, Int) ->Unit,
    onDeleteBook:(Int) -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    // One flag serves the whole grid. A long press on any cell flips it, and every cell then shows
    // the "删除" button in place of its arrow.
    val deleteFlag = remember {
        mutableStateOf(false)
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(15.dp),
        verticalArrangement = Arrangement.spacedBy(25.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
    ) {
        // Items are keyed by shelf uid, which lazy grids require to be unique within the list. The
        // key also lets animateItem animate a shelf that moves or disappears after a deletion.
        items(list.size,key = { list[it].uid }){index->
            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(IntrinsicSize.Min)
                    .animateItem()
                    .combinedClickable(
                        onLongClick = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            deleteFlag.value = !deleteFlag.value
                        },
                        onClick = {
                            onNavigateBook.invoke(list[index].tabLabel,index+1)
                        },
                        indication = null,
                        interactionSource = null
                    )
            ) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = list[index].tabLabel)
                    if (deleteFlag.value){
                        // Reports the shelf uid, then flips the shared flag back off. This hides
                        // the delete buttons on every cell before the confirmation dialog appears.
                        TextButton(onClick = {
                            onDeleteBook(list[index].uid )
                            deleteFlag.value = !deleteFlag.value
                        }) {
                            Text(text = "删除")
                        }
                    }
                    else
                        Icon(imageVector = Icons.Filled.ArrowForward,
                            modifier = Modifier.height(15.dp),
                            contentDescription = null)
                }
                // A 10dp strip holding a transparent surface, so only its 2dp inversePrimary
                // border is drawn. The border has a rounded bottom-end corner, under the shelf
                // label.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp)
                        .padding(horizontal = 10.dp, vertical = 1.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Surface(
                        modifier = Modifier
                            .fillMaxSize(),
                        shape = RoundedCornerShape(bottomEnd = 3.dp),
                        color = Color.Transparent,
                        border = BorderStroke(
                            2.dp,
                            MaterialTheme.colorScheme.inversePrimary
                        )
                    ) {}
                }
            }
        }
    }
}

/**
 * Lists one shelf's books vertically with 25dp spacing. Taps and deletes pass straight through to
 * SingleBookItem.
 */
@Composable
internal fun SingleBook(
    list: List<Book>,
    onReadClick:(Book) -> Unit,
    onDeleteBook:(Int) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(15.dp),
        verticalArrangement = Arrangement.spacedBy(25.dp),
    ) {
        // Keys are book uids and must be unique in the list. contentType groups items with equal
        // bookName values, so the lazy list reuses compositions only between items of the same
        // name.
        items(list.size, key = { list[it].uid }, contentType = {list[it].bookName}){ index->
            SingleBookItem(
                book = list[index],
                onReadClick = onReadClick,
                onDeleteBook = onDeleteBook
            )
        }
    }
}

/**
 * Wraps one book card in SwipeLayout, whose deleteContent holds the delete button. Both the layout
 * and the card are 155dp tall so the swiped content lines up with the card. Tapping the card
 * passes the whole Book to onReadClick.
 */
@Composable
fun SingleBookItem(
    book: Book,
    onReadClick:(Book) -> Unit,
    onDeleteBook: (Int) -> Unit
) {
    SwipeLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(155.dp),
        deleteContent = {
            Box(
                modifier = Modifier.size(80.dp),
                contentAlignment = Alignment.Center
            ) {
                // Only reports the book's uid. Confirmation is left to the caller, which on the
                // home page stores the uid and opens the BOOK dialog.
                FilledTonalIconButton(
                    onClick = {
                        onDeleteBook(book.uid)
                              },
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                        contentColor = Color.White
                    )
                ) {
                    Text(text = "删除")
                }
            }
        }
    ){
        // A clickable surface, so the whole card area opens the book. Its content is drawn by
        // SingleBookItemContent.
        Surface(
            onClick = {
                onReadClick(book)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(155.dp),
            shape = RoundedCornerShape(8.dp),
            color = Color(0XFFFBFBFB)
        ) {
            SingleBookItemContent(book)
        }
    }
}

@Composable
private fun AllBookshelfPreview(){
}

/**
 * Previews one book card built from a sample Book and no-op callbacks. LocalDateTime.now() comes
 * from the threetenbp backport imported above.
 */
@Preview
@Composable
private fun SingleBookItemPreview(){
    val book = Book(
        0,
        "/storage/emulated/0/Pictures/Gallery/owner/sample/mmexport1705137422539.jpg",
        "标题",
        "恋爱",
        "",
        LocalDateTime.now()
    )
    SingleBookItem(book,{
        },{

        }
    )
}
