/*
 * Builds the writing home page in Compose: a banner of four action targets, a tab row, and a
 * swipeable list whose rows depend on the selected tab. WritingHomePage owns the tab index and a
 * pending-delete id. It collects writing items for tabs 0 and 2 and check-ins for tab 1 from
 * WritingViewModel, and hands both lists down to CenterContent, which shows either TabByContent's
 * LazyColumn or a placeholder image. Pressing a row's swipe delete button only records that row's
 * uid and asks the model for a confirmation dialog. The delete call runs when that dialog is
 * confirmed, while check-in and read taps go straight to the model or the caller.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.model.DialogType
import com.dev.module_zqc_novel_reader.mvi.vm.WritingViewModel
import com.dev.module_zqc_novel_reader.room.entity.CheckInInfoWithAccumulated
import com.dev.module_zqc_novel_reader.room.entity.WritingBook
import com.dev.module_zqc_novel_reader.utils.NovelReader
import com.dev.ui_composable.components.DialogWithButtons
import com.dev.ui_composable.swipe.SwipeLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Entry composable that wires the model, tab state and dialogs together. The four banner callbacks
 * and onReadClick are passed through untouched, so navigation is left to the caller.
 */
@Composable
fun WritingHomePage(
    model: WritingViewModel = viewModel(),
    onWritingNovel: () -> Unit,
    onClockIn: () -> Unit,
    onInspiration: () -> Unit,
    onNews: () -> Unit,
    onReadClick: (WritingBook) -> Unit
) {
    // Keyed on Unit, so this runs once when the page enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        model.resetDailyCheckInStatusAndMaintainAccumulated()
    }
    // The dialog kind is read from the model's state, so showDialog and dismissDialog calls on the
    // model decide which branch of the when below is composed.
    val openDialogState = model.openDialog.collectAsStateWithLifecycle()
    val openDialog = openDialogState.value
    // The selected tab index starts at 0. It is shared by reference: TabWithButton writes it,
    // while this page and CenterContent read it.
    val tabState = remember { mutableIntStateOf(0) }
    // Holds the uid of the row waiting for delete confirmation. It is set before the dialog is
    // shown and put back to 0 after a confirm, so 0 means nothing is pending.
    val deleteId = remember { mutableIntStateOf(0) }

    // Keyed on the tab index, so a new flow is built only when the tab changes. For example, tab 2
    // asks for loadAllWritingFlow(type = writingTabs[2]). Tab 1 gets an empty flow because its
    // rows come from the check-in flow instead.
    val writingInfoFlow = remember(tabState.intValue) {
        if (tabState.intValue == 0 || tabState.intValue == 2) {
            model.loadAllWritingFlow(type = NovelReader.writingTabs[tabState.intValue])
        } else {
            flowOf(emptyList())
        }
    }
    // Starting from an empty list means the placeholder image shows until the first emission
    // arrives.
    val writingInfoList = writingInfoFlow.collectAsStateWithLifecycle(initialValue = emptyList())
    // Check-ins are collected whatever tab is selected, so the tab 1 list is fed without waiting
    // for a tab switch.
    val allCheckInsFlow = model.loadAllCheckInInfo()
    val allCheckInsList = allCheckInsFlow.collectAsStateWithLifecycle(initialValue = emptyList())

    // A check-in tap forwards the row uid straight to the model, with no confirmation step, unlike
    // the deletes below.
    val onCheckInClicked: (Int) -> Unit = { taskId ->
        model.handleCheckIn(taskId)
    }
    // These two lambdas perform the actual deletes. They are called only from the dialog confirm
    // handlers, never directly from a row.
    val onDeleteClick: (Int) -> Unit = { uid ->
        model.deleteWritingById(uid)
    }
    val onDeleteCheckInClick: (Int) -> Unit = { uid ->
        model.deleteCheckInById(uid)
    }

    // NONE and SAVE compose no dialog on this page, so only the two delete kinds show a
    // confirmation.
    when (openDialog) {
        DialogType.NONE, DialogType.SAVE -> {}
        DialogType.WRITING -> {
            // Confirming deletes the id stored in deleteId when the swipe button was pressed,
            // then puts the id back to 0.
            DialogWithButtons(
                show = true,
                title = "确认删除吗？",
                onConfirm = {
                    onDeleteClick(deleteId.intValue)
                    deleteId.intValue = 0
                },
                onDismiss = {
                    model.dismissDialog()
                }
            )
        }

        // Same flow as the WRITING branch, but the stored id goes to deleteCheckInById, so it must
        // be an id taken from a check-in row.
        DialogType.CHECK_IN -> {
            DialogWithButtons(
                show = true,
                title = "确认删除吗？",
                onConfirm = {
                    onDeleteCheckInClick(deleteId.intValue)
                    deleteId.intValue = 0
                },
                onDismiss = {
                    model.dismissDialog()
                }
            )
        }
    }

    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {}) {
        // The page itself does not scroll: the list in CenterContent takes the height left under
        // the banner (a weight inside a vertical scroll would leave it no height) and scrolls on
        // its own. The bottom padding keeps it clear of the bottom inset.
        Column(
            Modifier
                .fillMaxSize()
                .paint(
                    painterResource(R.mipmap.a_bjb_3),
                    contentScale = ContentScale.FillBounds
                )
                .padding(bottom = it.calculateBottomPadding())
        ) {
            //banner区域
            BannerWithButton(onWritingNovel, onClockIn, onInspiration, onNews)
            //切换按钮和中间区域
            CenterContent(
                writingInfoList.value,
                allCheckInsList.value,
                tabState,
                onReadClick = {
                    onReadClick(it)
                },
                onCheckInClicked = onCheckInClicked,
                // Deletions only remember the id and ask for confirmation first
                onDeleteClick = { uid ->
                    deleteId.intValue = uid
                    model.showDialog(DialogType.WRITING)
                },
                onDeleteCheckInClick = { uid ->
                    deleteId.intValue = uid
                    model.showDialog(DialogType.CHECK_IN)
                }
            )
        }
    }
}

/**
 * Lays out four labelled click targets in one row. Each one calls its callback directly, without
 * going through the model.
 */
@Composable
internal fun BannerWithButton(
    onWritingNovel: () -> Unit,
    onClockIn: () -> Unit,
    onInspiration: () -> Unit,
    onNews: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .padding(top = 25.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // These Surfaces are transparent click targets laid out evenly across the row.
        Surface(
            onClick = onWritingNovel,
            color = Color.Transparent,
        ) {
            Text("写笔记")
        }
        Surface(
            onClick = onClockIn,
            color = Color.Transparent,
        ) {
            Text("去打卡")
        }
        Surface(
            onClick = onInspiration,
            color = Color.Transparent,
        ) {
            Text("写影评")
        }
        Surface(onClick = onNews, color = Color.Transparent) { Text("读资讯") }
    }
}

/**
 * 中间的内容文字和背景
 * */
@Composable
internal fun CenterContent(
    writingBooks: List<WritingBook>,
    checkInInfos: List<CheckInInfoWithAccumulated>,
    tabState: MutableIntState,
    modifier: Modifier = Modifier,
    onReadClick: (WritingBook) -> Unit,
    onCheckInClicked: (taskId: Int) -> Unit,
    onDeleteClick: (taskId: Int) -> Unit,
    onDeleteCheckInClick: (taskId: Int) -> Unit
) {
    // Only the top corners are rounded, so the card reads as running on past the bottom edge of
    // the screen.
    val cornerRadius = 8.dp
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
        color = Color.Transparent,
        contentColor = Color.Black
    ) {
        // Surface places its content in a Box, so this image and the Column below overlap, with
        // the image drawn underneath as the card background.
        Image(
            painter = painterResource(R.mipmap.a_bjb_4),
            contentDescription = null
            //不要指定尺寸
        )
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            // The tab row sits at the top of the Column. The list below takes Modifier.weight(1f),
            // so it gets only the height the tab row leaves.
            TabWithButton(tabState)
            // Tabs 0 and 2 test writingBooks and tab 1 tests checkInInfos. For example, tab 2 with
            // no books shows the placeholder. Any other index matches no branch and shows only the
            // tab row.
            when (tabState.intValue) {
                0,2 -> {
                    if (writingBooks.isNotEmpty()) {
                        TabByContent(
                            tabState.intValue,
                            writingBooks,
                            checkInInfos,
                            Modifier.weight(1f),
                            onReadClick,
                            onCheckInClicked,
                            onDeleteClick,
                            onDeleteCheckInClick
                        )
                    } else {
                        ShowPlaceholderImage()
                    }
                }
                1 -> {
                    if (checkInInfos.isNotEmpty()) {
                        TabByContent(
                            tabState.intValue,
                            writingBooks,
                            checkInInfos,
                            Modifier.weight(1f),
                            onReadClick,
                            onCheckInClicked,
                            onDeleteClick,
                            onDeleteCheckInClick
                        )
                    } else {
                        ShowPlaceholderImage()
                    }
                }
            }
        }
    }
}

/**
 * Draws the tab strip over a stretched background image. Tapping a tab writes its index into the
 * shared state, which rebuilds the writing flow and swaps the list.
 */
@Composable
private fun TabWithButton(
    state: MutableIntState
) {
    Box {
        Image(
            painter = painterResource(R.mipmap.a_bjb_6),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 25.dp)
                .align(Center),
            contentScale = ContentScale.FillBounds
        )
        // The row scrolls sideways, so a long set of tab labels stays reachable on narrow screens.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(30.dp)
                .horizontalScroll(rememberScrollState())
                .align(Center),
            horizontalArrangement = Arrangement.spacedBy(15.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top
        ) {
            // Each tab's index is its position in writingTabs. WritingHomePage uses the same list
            // and index to pick the flow type, so the two must stay in the same order.
            NovelReader.writingTabs.forEachIndexed { index, text ->
                TextButton(
                    onClick = {
                        state.intValue = index
                    },
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = if (state.intValue == index) Color.White else Color.Gray
                    )
                ) {
                    // The selected tab gets 18sp text and a blue-to-violet gradient pill. For
                    // example, with state 1, index 1 is drawn at 18sp with the gradient, and
                    // indices 0 and 2 are drawn at 16sp on a transparent brush.
                    val fontSize = if (state.intValue == index) 18.sp else 16.sp
                    val colors = if (state.intValue == index) {
                        Brush.horizontalGradient(
                            listOf(
                                Color(0xFF8AC9F3),
                                Color(0xFF7468F3)
                            )
                        )
                    } else {
                        Brush.horizontalGradient(listOf(Color.Transparent, Color.Transparent))
                    }
                    // clip comes before background, so the gradient is cut to the rounded pill.
                    // padding comes after background, so the gradient still fills the whole 84 by
                    // 30 dp box while the text moves down 5dp.
                    Text(
                        text = text, modifier = Modifier
                            .size(84.dp, 30.dp)
                            .clip(RoundedCornerShape(35))
                            .background(
                                brush = colors
                            )
                            .padding(top = 5.dp)
                            .wrapContentSize(Center),
                        fontSize = fontSize
                    )
                }
            }

        }
    }
}

/**
 * Builds one LazyColumn whose rows come from the list that matches the tab. The keys are row uids,
 * so a row keeps its own state, such as its swipe offset, when the list changes. uids must be
 * unique within a list, because LazyColumn rejects duplicate keys.
 */
@Composable
private fun TabByContent(
    tab: Int,
    writingBooks: List<WritingBook>,
    checkInInfos: List<CheckInInfoWithAccumulated>,
    modifier: Modifier = Modifier,
    onReadClick: (WritingBook) -> Unit,
    onCheckInClicked: (Int) -> Unit,
    onDeleteClick: (taskId: Int) -> Unit,
    onDeleteCheckInClick: (taskId: Int) -> Unit
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 15.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(25.dp)
    ) {
        when (tab) {
            //书籍
            0 -> {
                // contentType is the cover value, so rows that share a cover value can reuse each
                // other's compositions when recycled.
                items(
                    count = writingBooks.size,
                    key = { writingBooks[it].uid },
                    contentType = { writingBooks[it].cover },
                    itemContent = {
                        WritingBookItem(
                            writingBooks[it],
                            onReadClick,
                            onDeleteClick
                        )
                    }
                )
            }
            //任务
            1 -> {
                // Check-in rows are grouped for reuse by their icon resource id.
                items(
                    count = checkInInfos.size,
                    key = { checkInInfos[it].uid },
                    contentType = { checkInInfos[it].iconResId },
                    itemContent = {
                        CheckInItem(
                            checkInInfos[it], onCheckInClicked, onDeleteCheckInClick
                        )
                    }
                )
            }
            //灵感
            2 -> {
                // Inspiration rows use the same book list and keys as tab 0 but a shorter card
                // that also reads the writing file.
                items(
                    count = writingBooks.size,
                    key = { writingBooks[it].uid },
                    contentType = { writingBooks[it].cover },
                    itemContent = {
                        InspirationContent(
                            writingBooks[it],
                            onReadClick,
                            onDeleteClick
                        )
                    }
                )
            }
        }
    }
}

/**
 * A 155dp book card that can be swiped to reveal a delete button. The button passes the book's uid
 * upward, where it becomes the pending delete id, and tapping the card opens the book through
 * onReadClick.
 */
@Composable
fun WritingBookItem(
    writingBook: WritingBook,
    onReadClick: (WritingBook) -> Unit,
    onDeleteClick: (Int) -> Unit
) {
    SwipeLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(155.dp),
        deleteContent = {
            Box(
                Modifier.size(80.dp),
                contentAlignment = Center
            ) {
                FilledTonalIconButton(
                    onClick = { onDeleteClick(writingBook.uid) },
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = MaterialTheme.colorScheme.onBackground.copy(
                            alpha = .5f
                        ),
                        contentColor = Color.White
                    )
                ) {
                }
            }
        },
        content = {
            val cornerSize = 8.dp
            Surface(
                onClick = {
                    onReadClick(writingBook)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(155.dp),
                shape = RoundedCornerShape(cornerSize),
                color = Color(0xFFFBFBFB)
            ) {
                WritingBookContent(writingBook)
            }
        }
    )

}

/**
 * One check-in task row. A status of 0 means not yet checked in: the button is enabled and red,
 * and reads 立即打卡. Any other status disables the button, lightens its colour and shows 已打卡. A tap
 * sends the row uid to onCheckInClicked, which WritingHomePage passes to handleCheckIn.
 */
@Composable
private fun CheckInItem(
    checkInInfo: CheckInInfoWithAccumulated,
    onCheckInClicked: (Int) -> Unit,
    onDeleteClick: (Int) -> Unit
) {
    SwipeLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        deleteContent = {
            Box(
                Modifier.size(60.dp),
                contentAlignment = Center
            ) {
                FilledTonalIconButton(
                    onClick = { onDeleteClick(checkInInfo.uid) },
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = MaterialTheme.colorScheme.onBackground.copy(
                            alpha = .5f
                        ),
                        contentColor = Color.White
                    )
                ) {
                }
            }
        },
        content = {
            val enable = checkInInfo.status == 0
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .background(Color.White),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // iconResId is used directly as a drawable resource id, so every stored row must
                // hold a valid one or painterResource fails.
                Image(
                    painter = painterResource(id = checkInInfo.iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp)
                )
                // The text column and the button split the width left after the 40dp icon in a 2
                // to 1 ratio.
                Column(
                    modifier = Modifier
                        .weight(2f)
                        .padding(start = 15.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    Text(text = checkInInfo.name, fontSize = 12.sp)
                    Text(
                        text = "累计打卡${checkInInfo.accumulated}天",
                        color = Color.Gray
                    )
                }
                FilledTonalButton(
                    onClick = { onCheckInClicked(checkInInfo.uid) },
                    modifier = Modifier.weight(1f),
                    enabled = enable,
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.filledTonalButtonColors(
                        containerColor = if (enable) Color(0xFFEA4241) else Color(
                            0xFFF18786
                        )
                    )
                ) {
                    Text(text = if (enable) "立即打卡" else "已打卡", color = Color.White)
                }
            }
        }
    )
}

/**
 * A 120dp swipeable card for tab 2. It reads the item's file on a background thread and passes
 * that text to InspirationPreview.
 */
@Composable
private fun InspirationContent(
    writingBook: WritingBook,
    onReadClick: (WritingBook) -> Unit,
    onDeleteClick: (Int) -> Unit
) {
    // Read once per path on the IO dispatcher; a missing or unreadable file shows no text.
    val text by produceState("", writingBook.writingFilePath) {
        // The text stays empty until this read finishes. A new writingFilePath restarts the
        // producer, so the preview follows path changes.
        value = withContext(Dispatchers.IO) { runCatching { File(writingBook.writingFilePath).readText() }.getOrDefault("") }
    }
    SwipeLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp),
        deleteContent = {
            Box(
                Modifier.size(80.dp),
                contentAlignment = Center
            ) {
                FilledTonalIconButton(
                    onClick = { onDeleteClick(writingBook.uid) },
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = MaterialTheme.colorScheme.onBackground.copy(
                            alpha = .5f
                        ),
                        contentColor = Color.White
                    )
                ) {
                }
            }
        },
        content = {
            val cornerSize = 8.dp
            Surface(
                onClick = {
                    onReadClick(writingBook)
                },
                modifier = Modifier
                    .fillMaxWidth().height(120.dp),
                shape = RoundedCornerShape(cornerSize),
                color = Color(0xFFFBFBFB)
            ) {
                InspirationPreview(writingBook, text)
            }
        }
    )
}

/**
 * Fills the space it is given and centres the image, which here is the card area under the tab
 * row.
 */
@Composable
fun ShowPlaceholderImage() {
    Box(Modifier.fillMaxSize(), contentAlignment = Center) {
        Image(
            painterResource(R.mipmap.a_yuedu_ban_6),
            contentDescription = null,
            modifier = Modifier.wrapContentSize()
        )
    }
}
