/*
 * Builds the daily check-in creation screen. The screen composable keeps the entered name and the
 * chosen tag resource id as remembered state. Two private child composables draw the name input
 * and the tag grid and report edits back through callbacks. The create button runs a remembered
 * lambda that reads both values at tap time and either passes them to CheckInViewModel or shows a
 * toast. The ViewModel's openDialog flow drives a saving indicator, and the screen only leaves
 * when the ViewModel calls the callback it was given.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_zqc_novel_reader.mvi.vm.CheckInViewModel
import com.dev.module_zqc_novel_reader.utils.NovelReader
import com.dev.module_zqc_novel_reader.utils.ToastUtils
import com.dev.ui_composable.components.IndicatorDialog
import com.dev.ui_composable.components.MyTopBar
import com.dev.ui_composable.ext.noRippleClickable

/**
 * 每日打卡创建页：打卡名称输入 + 打卡标签网格 + 创建按钮。
 *
 * 名称为空或未选择标签时提示用户，否则保存打卡信息并在成功后返回。
 *
 * @param onBackPress 返回回调
 */
@Composable
fun CheckInScreen(
    model: CheckInViewModel = viewModel(),
    onBackPress: () -> Unit
) {
    val openDialog by model.openDialog.collectAsStateWithLifecycle()

    var checkInName by remember { mutableStateOf("") }
    // Holds a drawable resource id from the tag grid; -1 is the sentinel for "no tag", and
    // CheckInContent reports -1 again when a selected tag is tapped off.
    var resIdValue by remember { mutableIntStateOf(-1) }
    val context = LocalContext.current
    // The keys are only model, context and onBackPress, yet the lambda still sees current input,
    // because the delegated checkInName and resIdValue read their state objects when the lambda
    // runs, not when it is created.
    val insertCheckInInfo = remember (model, context, onBackPress) {
        {
            // Both conditions are needed: a name of only spaces passes isNotEmpty, but a
            // deselected tag (-1) is rejected here.
            if (checkInName.isNotEmpty() && resIdValue != -1) {
                // The trailing lambda goes to the ViewModel; this screen navigates back only if
                // the ViewModel invokes it.
                model.insertCheckInInfo(
                    context,
                    resIdValue,
                    checkInName,
                    {
                        onBackPress()
                    }
                )
            } else {
                ToastUtils.showShortToast(context, "请添加名称和选择标签")
            }
        }
    }
    IndicatorDialog(openDialog, "正在保存...")

    // innerPadding is applied to the Column below so the form starts under MyTopBar instead of
    // behind it.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MyTopBar(title = "每日打卡", onBackPress = onBackPress)
        },
        containerColor = Color.White
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(innerPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 打卡名称
            CheckInName(
                value = checkInName,
                onValueChange = { checkInName = it }
            )
            // 打卡标签
            CheckInContent(
                onSelectedResId = {
                    resIdValue = it
                }
            )
            // 创建按钮
            FilledTonalButton(
                onClick = {
                    insertCheckInInfo()
                },
                modifier = Modifier
                    .width(150.dp)
                    .height(80.dp)
                    .padding(top = 30.dp),
                colors = ButtonDefaults.filledTonalButtonColors(containerColor = Color(0xFFEA4241)),
                content = { Text(text = "创建", style = MaterialTheme.typography.titleLarge) }
            )
        }
    }
}

/**
 * 打卡名称输入。
 */
@Composable
private fun CheckInName(value: String, onValueChange: (String) -> Unit) {
    // Stateless: the text lives in CheckInScreen and every keystroke goes back through
    // onValueChange, so this field shows only what the parent passes in.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        androidx.compose.material3.Text("打卡名称", style = MaterialTheme.typography.titleMedium)
        androidx.compose.material3.Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(65.dp),
            shape = RoundedCornerShape(5.dp),
            color = Color(0xFFFBFBFB)
        ) {
            androidx.compose.foundation.layout.Box(
                modifier = Modifier.padding(start = 16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // BasicTextField draws no hint of its own, so the grey hint is stacked in the same
                // Box and shown only while the value is empty.
                if (value.isEmpty()) {
                    androidx.compose.material3.Text(
                        "请输入你的打卡名称",
                        color = Color.Gray
                    )
                }
                // singleLine keeps Enter from adding line breaks to the name; no keyboardActions
                // are given, so Done only uses the default IME behaviour.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = androidx.compose.ui.text.TextStyle(
                        color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    singleLine = true,
                    cursorBrush = androidx.compose.ui.graphics.SolidColor(
                        androidx.compose.material3.MaterialTheme.colorScheme.primary
                    )
                )
            }
        }
    }
}

/**
 * 选择打卡标签。
 *
 * 采用 LazyVerticalGrid 5 列 + 动画 scale 选中效果。
 */
@Composable
private fun CheckInContent(onSelectedResId: (Int) -> Unit) {
    // 选中的标签下标，-1 表示未选中
    var selectedImageIndex by remember { mutableIntStateOf(-1) }
    // Only this composable knows which index is selected; the parent receives the resource id, not
    // the index.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        androidx.compose.material3.Text("打卡标签", style = MaterialTheme.typography.titleMedium)
        androidx.compose.material3.Surface(
            shape = RoundedCornerShape(5.dp),
            color = Color(0xFFFBFBFB)
        ) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(5),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                contentPadding = PaddingValues(15.dp),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalArrangement = Arrangement.spacedBy(20.dp)

            ) {
                // Read inside the grid's content lambda, so the list is fetched again whenever
                // that lambda re-runs; its size sets the item count and each index maps to one
                // image id.
                val checkInImages = NovelReader.getCheckInImages()
                items(
                    count = checkInImages.size,
                    contentType = { null }
                ) { index ->
                    val imageResId = checkInImages[index]
                    val isSelected = selectedImageIndex == index
                    // Animates between 1f and 1.3f. Because graphicsLayer scales only the drawing,
                    // a 42dp icon is drawn at about 54.6dp while its grid cell stays 42dp.
                    val scale by animateFloatAsState(
                        targetValue = if (isSelected) 1.3f else 1f,
                        label = "scale"
                    )
                    androidx.compose.foundation.Image(
                        painter = androidx.compose.ui.res.painterResource(imageResId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(42.dp)
                            .graphicsLayer(scaleX = scale, scaleY = scale)
                            .noRippleClickable {
                                // isSelected was captured at composition, so both lines see the
                                // same value: with index 2 selected, tapping 2 sets -1 and reports
                                // -1, while tapping 4 sets 4 and reports checkInImages[4].
                                selectedImageIndex = if (isSelected) -1 else index
                                onSelectedResId(if (isSelected) -1 else imageResId)
                            }
                    )
                }
            }
        }
    }
}
