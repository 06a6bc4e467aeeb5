/*
 * Renders a form for adding a book category, where the user picks a cover image through a callback
 * and types a name. A finish button then saves both through the view model and goes back. The
 * dialog state and cover path are read from view model flows, collected with lifecycle awareness.
 * The name lives in local Compose state. While the view model reports a save in progress, a
 * progress dialog is drawn over the screen.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dev.module_zqc_novel_reader.mvi.model.NovelDialogType
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel
import com.dev.module_zqc_novel_reader.utils.ToastUtils
import com.dev.ui_composable.components.IndicatorDialog
import com.dev.ui_composable.components.MyTopBar
import com.dev.ui_composable.theme.tonalButtonColor

@Composable
fun AddClassifyScreen(
    novelViewModel: NovelViewModel,
    onBackPress: () -> Unit,
    onSelectCover: () -> Unit,
) {
    val context = LocalContext.current
    val openDialog by novelViewModel.openDialog.collectAsStateWithLifecycle()
    val cover by novelViewModel.coverPath.collectAsStateWithLifecycle()
    // Kept with plain remember, so the typed name survives recomposition but not recreation of the
    // activity.
    val classifyText = remember { mutableStateOf("") }
    // The lambda is rebuilt when the cover, view model, back callback or context changes. The text
    // state is not a key because the lambda reads classifyText.value when clicked, which always
    // gives the latest typed name.
    val onDone = remember(cover, novelViewModel, onBackPress, context) {
        {
            // Both fields must be non-empty. For example, a typed name with no cover picked shows
            // the toast and saves nothing.
            if (classifyText.value.isNotEmpty() && cover.isNotEmpty()) {
                // Going back happens inside the view model's completion callback, so the screen
                // stays open until the save reports back.
                novelViewModel.saveClassifyInfo(classifyText.value, cover) {
                    onBackPress.invoke()
                }
            } else {
                ToastUtils.showShortToast(context, "请添加分类封面图和分类名")
            }
        }
    }

    // Only SAVE shows a dialog here; every other dialog type draws nothing on this screen.
    when (openDialog) {
        NovelDialogType.SAVE -> IndicatorDialog(
            true,
            "正在保存添加...",
        )

        else -> {}
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MyTopBar(
                title = "添加书籍分类",
                onBackPress = onBackPress
            )
        },
        containerColor = Color.White
    ) { innerPadding ->
        Column(
            Modifier
                .fillMaxWidth()
                .aspectRatio(0.7f)
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceEvenly,
        ) {
            BookCover(cover, onSelectCover)

            Surface(
                Modifier
                    .fillMaxWidth()
                    .height(55.dp)
                    .padding(horizontal = 25.dp),
                shape = RoundedCornerShape(5.dp),
                color = Color(0xFFFBFBFB)
            ) {
                TextField(
                    value = classifyText.value,
                    onValueChange = { classifyText.value = it },
                )
            }

            FilledTonalButton(
                onClick = onDone,
                Modifier.padding(end = 10.dp),
                colors = ButtonDefaults.filledTonalButtonColors(containerColor = tonalButtonColor)
            ) {
                Text("完成")
            }
        }
    }
}
