/*
 * Builds the form for adding a book to a shelf: a cover picker, a title field capped at 15
 * characters, a two-row grid of shelf chips and a file picker row, under a top bar whose done
 * button saves. Cover path, chosen file and the saving-dialog flag come from NovelViewModel as
 * state. The title and the chosen shelf live in local remembered state. Picking a cover, a file or
 * a new shelf is left to the caller's callbacks; the screen only shows what the view model exposes
 * afterwards. Tapping done checks all four inputs, then either asks the view model to save and go
 * back, or shows a toast.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.automirrored.rounded.NavigateNext
import androidx.compose.material.icons.rounded.Create
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dev.module_zqc_novel_reader.R
import com.dev.module_zqc_novel_reader.mvi.model.NovelDialogType
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.module_zqc_novel_reader.utils.ToastUtils
import com.dev.ui_composable.components.IndicatorDialog
import com.dev.ui_composable.components.ImageSource
import com.dev.ui_composable.components.LoadAsyncImage
import com.dev.ui_composable.theme.tonalButtonColor
import java.io.File

/**
 * 添加书籍页面
 */
@Composable
fun AddBookScreen(
    novelViewModel: NovelViewModel,
    title: String,
    bookType: Int,
    onBackPress: () -> Unit,
    onSelectCover: () -> Unit,
    onSelectBook: () -> Unit,
    addClassify: () -> Unit,
) {
    // Captured only so the done handler can show its toast.
    val context = LocalContext.current
    // Collected with lifecycle awareness and starting from an empty list, so until the flow emits,
    // the grid shows only the add tile.
    val bookTypeList by novelViewModel.loadTabsFlow().collectAsStateWithLifecycle(initialValue = listOf())
    // Keyed on the shelf list, so labels are rebuilt only when it changes; map keeps the order, so
    // a chip's index is the same as its shelf's index.
    val list = remember(bookTypeList) {
        bookTypeList.map { it.tabLabel }
    }
    // 输入书籍标题
    var bookTitle by remember {
        // Starts empty each time the screen enters composition, so done is rejected until a title
        // is typed.
        mutableStateOf("")
    }
    // 选择的封面
    val coverPath by novelViewModel.coverPath.collectAsStateWithLifecycle()
    // 选择的书籍类型
    var selectedBookType by remember {
        // Seeded with the screen title. The initial highlight from bookType never calls onSelect,
        // so unless a chip is tapped, this title string is what gets saved as the type.
        mutableStateOf(title)
    }
    // 选择的书籍文件
    val selectedFileName = novelViewModel.selectedFileName
    // Drives the saving indicator below; only the SAVE value shows it.
    val openDialog by novelViewModel.openDialog.collectAsStateWithLifecycle()

    // 完成按钮点击事件
    val onDoneClick = remember(
        coverPath, selectedFileName, novelViewModel, onBackPress, context
    ) {
        {
            // bookTitle and selectedBookType are not remember keys, but they are delegated state,
            // so the lambda reads their current values at click time. The "添加书籍" check rejects the
            // heading used as a default title, as in the preview, when no chip was tapped.
            if ((coverPath.isNotEmpty()) && (bookTitle.isNotEmpty()) && (selectedBookType.isNotEmpty() && selectedBookType != "添加书籍") && (selectedFileName.value.second.isNotEmpty())) {
                // Passes the cover path, title, shelf label and the pair's second value, plus a
                // callback that goes back through onBackPress.
                novelViewModel.saveBookInfo(
                    coverPath,
                    bookTitle,
                    selectedBookType,
                    selectedFileName.value.second
                ) {
                    onBackPress()
                }
            } else {
                // Any single empty field, or the default heading as type, lands here and nothing
                // is saved.
                ToastUtils.showShortToast(context, "请添加所有内容后再保存")
            }
        }
    }

    // The saving dialog is shown only while the view model reports NovelDialogType.SAVE.
    if (openDialog == NovelDialogType.SAVE) {
        IndicatorDialog(true, "正在保存添加...")
    }

    // White container so the screen matches the white top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AddBookTopBar(
                title = title,
                onBackPress = onBackPress,
                onDoneClick = onDoneClick
            )
        },
        containerColor = Color.White
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .imePadding()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(30.dp, Alignment.CenterVertically)
        ) {
            // Shows the placeholder or the chosen cover depending on whether coverPath is empty.
            BookCover(
                coverPath,
                onSelectCover = onSelectCover
            )
            // Title state is hoisted here; InputBookTitle only reports edits that pass its length
            // limit.
            InputBookTitle(
                value = bookTitle,
                onValueChange = {
                    bookTitle = it
                }
            )
            // bookType only sets the first highlight; later taps report the label through
            // onSelect.
            SelectedBookType(
                bookTypes = list,
                bookType = bookType,
                addClassify = {
                    addClassify()
                },
                onSelect = {
                    selectedBookType = it
                }
            )
            // Shows only the label half of the pair; the empty-string case renders as blank text.
            SelectBook(selectedFileName = selectedFileName.value.first, onSelectBook = onSelectBook)
        }
    }
}

/**
 * 添加书籍封面部分
 */
@Composable
fun BookCover(cover: String, onSelectCover: () -> Unit) {
    // An empty path means no cover has been chosen yet.
    if (cover.isEmpty()) {
        Image(
            painter = painterResource(R.mipmap.module_novel_img8),
            contentDescription = null,
            modifier = Modifier
                .wrapContentSize()
                // 无水波纹点击
                .composed {
                    // composed gives the modifier its own composition scope, so the remembered
                    // interaction source survives recomposition for this element.
                    then(
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            onSelectCover()
                        }
                    )
                },
            contentScale = ContentScale.Crop
        )
    } else {
        // 选择了封面后
        Surface(
            modifier = Modifier
                .width(185.dp)
                .height(245.dp),
            shape = RoundedCornerShape(8.dp),
            color = Color(0xFFE0E0E0)
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // cover is treated as a local file path; the image is inset 8.dp inside the grey
                // frame and clipped to its rounded corners.
                LoadAsyncImage(
                    source = ImageSource.FileImage(File(cover)),
                    modifier = Modifier
                        .matchParentSize()
                        .padding(8.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.FillHeight,
                )
                // Small half-transparent circular button in the bottom-right corner that reruns
                // onSelectCover to replace the cover.
                Surface(
                    onClick = {
                        onSelectCover()
                    },
                    modifier = Modifier
                        .size(30.dp)
                        .padding(bottom = 5.dp, end = 5.dp)
                        .align(Alignment.BottomEnd),
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.onBackground.copy(.5f)
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Create,
                        contentDescription = "重新选择",
                        modifier = Modifier.padding(5.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }
}

/**
 * 添加书籍TopBar
 */
@Composable
fun AddBookTopBar(
    title: String,
    onBackPress: () -> Unit,
    onDoneClick: () -> Unit
) {
    // The done button only forwards to onDoneClick; all validation lives in AddBookScreen.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                color = Color.Black
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackPress) {
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                    contentDescription = "back",
                )
            }
        },
        actions = {
            FilledTonalButton(
                onClick = {
                    onDoneClick()
                },
                modifier = Modifier.padding(end = 10.dp),
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = tonalButtonColor
                )
            ) {
                Text(text = "完成")
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.White
        )
    )
}

/**
 * 输入书籍标题
 */
@Composable
fun InputBookTitle(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "输入书籍标题",
    style: TextStyle = MaterialTheme.typography.titleLarge
) {
    // Caller modifier comes first, then full width and 25.dp side padding, matching the other form
    // sections.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = placeholder,
            style = style
        )
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(65.dp),
            shape = RoundedCornerShape(5.dp),
            color = Color(0xFFFBFBFB)
        ) {
            Box(
                modifier = Modifier.padding(start = 16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The hint sits behind the text field in the same Box and shows only while the
                // value is empty.
                if (value.isEmpty()) {
                    Text(
                        text = "请输入1-15字的标题",
                        color = Color.Gray
                    )
                }
                // Single line with a Done IME action; no keyboard action handler is set here.
                BasicTextField(
                    value = value,
                    onValueChange = { title ->
                        if (title.length <= 15) {
                            onValueChange(title)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    singleLine = true,
                    cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
                )
            }
        }
    }
}

/**
 * 选择书籍类型
 * @param [bookTypes] 书籍分类列表
 * @param [bookType] 默认选择的分类
 * @param [addClassify] 添加分类事件回调
 * @param [onSelect] 选择事件回调
 */
@Composable
private fun SelectedBookType(
    bookTypes: List<String>,
    bookType: Int,
    addClassify: () -> Unit,
    onSelect: (String) -> Unit,
) {

    // bookType is the shelf's tab index, where tab 0 is "全部书架", so the shelf sits at
    // bookType - 1 in bookTypes (the add tile does not shift it). With no key, a later bookType is
    // ignored. An index outside the list leaves nothing highlighted.
    val selected = remember {
        // Example: bookType 2 gives 1, highlighting the second shelf; the preview's bookType 0
        // gives -1, highlighting none.
        mutableIntStateOf(bookType - 1)
    }

    // The title keeps 25.dp padding while the grid spans full width and pads through
    // contentPadding, so chips can scroll to the edge.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "选择书籍类型",
            modifier = Modifier.padding(horizontal = 25.dp),
            style = MaterialTheme.typography.titleLarge
        )
        // Two fixed rows in 100.dp; the add tile takes the first cell and chips fill column by
        // column after it.
        LazyHorizontalGrid(
            rows = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp),
            contentPadding = PaddingValues(horizontal = 25.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            item {
                AddClassifyItem {
                    addClassify()
                }
            }
            // index counts within bookTypes only, so it matches the initial bookType - 1 value.
            itemsIndexed(bookTypes) { index, item ->
                BookTypeItem(
                    name = item,
                    selected = selected.intValue == index,
                    onClick = {
                        selected.intValue = index
                        onSelect(item)
                    }
                )
            }
        }
    }
}

/**
 * 选择书籍
 */
@Composable
private fun SelectBook(
    selectedFileName: String,
    onSelectBook: () -> Unit
) {
    // Same column layout and padding as the title section.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "选择书籍",
            style = MaterialTheme.typography.titleLarge
        )
        // The whole row is the touch target; selection itself happens in the caller's
        // onSelectBook.
        Surface(
            onClick = {
                onSelectBook()
            },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(5.dp),
            color = Color(0xFFFBFBFB)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Grey 15.sp label on the left, pushed apart from the chevron by SpaceBetween.
                Text(
                    text = selectedFileName,
                    color = Color.Gray,
                    fontSize = 15.sp
                )
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.NavigateNext,
                    contentDescription = "select book"
                )
            }
        }
    }
}

@Preview
@Composable
private fun AddBookPagePreview() {
    // Gets the view model from the preview's local ViewModelStoreOwner, with no shelves or file
    // chosen beforehand.
    val viewModel = viewModel<NovelViewModel>()
    AddBookScreen(
        viewModel,
        "添加书籍",
        bookType = 0,
        onBackPress = {},
        onSelectCover = {},
        onSelectBook = {},
        addClassify = {}
    )
}

/**
 * The "添加分类" tile ahead of the shelves.
 */
@Composable
private fun LazyGridItemScope.AddClassifyItem(addClassify: () -> Unit) {
    // Passes the callback and this item scope on to AddClassifyButton.
    AddClassifyButton(addClassify, this)
}

/**
 * One shelf chip; the selected one is highlighted.
 */
@Composable
private fun BookTypeItem(name: String, selected: Boolean, onClick: () -> Unit) {
    // Only the container colour shows selection: a pale pink when selected, else a neutral grey;
    // text colour stays the same.
    FilledTonalButton(
        onClick = onClick,
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = if (selected) Color(0xFFFCECEC) else Color(0xFFF5F5F2)
        )
    ) {
        Text(name, color = Color(0xFF666666))
    }
}
