/*
 * Builds a Compose writing form whose mode comes from the `title` string: for "电影感悟" the cover
 * picker is hidden and content stacks at the top, while any other title shows the cover and spaces
 * items evenly. Title and body text live in local remembered state, and the cover path and
 * save-dialog flag are collected from WritingViewModel. The top bar's done action checks the
 * fields and either shows a toast or hands everything to the view model. Navigation back waits for
 * the view model's completion callback.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imeNestedScroll
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_zqc_novel_reader.mvi.model.DialogType
import com.dev.module_zqc_novel_reader.mvi.vm.WritingViewModel
import com.dev.module_zqc_novel_reader.utils.ToastUtils
import com.dev.ui_composable.components.IndicatorDialog

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WritingScreen(
    model: WritingViewModel = viewModel(),
    title: String,
    onBackPress: () -> Unit,
    onSelectCover: () -> Unit
) {

    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, so the dialog and cover only update
    // while the screen is visible.
    val openDialog by model.openDialog.collectAsStateWithLifecycle()
    val coverPath by model.caverImage.collectAsStateWithLifecycle()
    // `remember` keeps the text across recompositions but not across configuration changes or
    // process death.
    var bookTitle by remember { mutableStateOf("") }
    var bookBody by remember { mutableStateOf("") }

    // Only the two known titles are checked. For example, "记录笔记" with a title and body but an
    // empty coverPath gives isNotParams = true and shows the toast. Any other title skips
    // validation entirely and saves even with empty fields.
    val onDoneClick: () -> Unit = {
        val isMovie = title == "电影感悟"
        val isNote = title == "记录笔记"
        // Movie reviews need title and body; notes also need a cover
        val isNotParams = (isMovie && (bookTitle.isEmpty() || bookBody.isEmpty())) ||
                (isNote && (coverPath.isEmpty() || bookTitle.isEmpty() || bookBody.isEmpty()))
        if (isNotParams) {
            ToastUtils.showShortToast(context, "请编辑完每项内容后再保存")
        } else {
            // onBackPress runs only when saveNovelData invokes this callback, so the screen stays
            // open until the view model reports completion.
            model.saveNovelData(context, coverPath, bookTitle, bookBody, title) {
                onBackPress()
            }
        }
    }

    // The indicator is composed only while openDialog equals SAVE, so the view model controls when
    // it appears and disappears.
    if (openDialog == DialogType.SAVE) IndicatorDialog(true, "正在保存...")

    Scaffold(
        modifier = Modifier.fillMaxSize(), topBar = {
            AddBookTopBar(
                title = title, onBackPress = onBackPress, onDoneClick = onDoneClick
            )
        }, containerColor = Color.White
    ) { paddingValues ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .imePadding()
                .imeNestedScroll()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = if (title == "电影感悟") Arrangement.Top else Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            if (title != "电影感悟") BookCover(coverPath, onSelectCover)

            InputBookTitle(
                bookTitle, { bookTitle = it }, placeholder = "标题", style = MaterialTheme.typography.titleMedium
            )

            InputBookBody(
                title = title, value = bookBody, onValueChange = { bookBody = it })

        }
    }
}

/**
 * Draws a label and a rounded editor for the body text, with wording and proportions chosen from
 * the screen title.
 */
@Composable
private fun InputBookBody(
    title: String, value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier
) {

    val bodyLabel = if (title == "记录笔记") "输入文字内容" else "输入电影感悟"
    // The value is width divided by height, so 0.7 makes the box taller than it is wide: a 350dp
    // width gives 500dp of height.
    val aspectRatio = if (title == "电影感悟") .7f else 1f

    Column(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio)
            .padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = bodyLabel, style = MaterialTheme.typography.titleMedium
        )

        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio), shape = RoundedCornerShape(5.dp), color = Color(0xFFFBFBFB)
        ) {
            Box(modifier = Modifier.padding(start = 8.dp), contentAlignment = Alignment.TopStart) {
                // The placeholder is drawn before the text field, so the field sits on top of it.
                // Both use the same padding, which lines the hint up with where typing starts.
                if (value.isEmpty()) {
                    Text(
                        "请$bodyLabel",
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 10.dp),
                        color = Color.Gray
                    )
                }
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 8.dp, vertical = 10.dp),
                    textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
                )
            }
        }
    }
}
