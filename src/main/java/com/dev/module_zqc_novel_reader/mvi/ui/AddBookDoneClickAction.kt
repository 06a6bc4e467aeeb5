package com.dev.module_zqc_novel_reader.mvi.ui

import com.dev.module_zqc_novel_reader.utils.ToastUtils
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel

/**
 * Holds the values captured by the add-books screen and replays them on invoke.
 */
class AddBookDoneClickAction(
    val model: NovelViewModel,
    val context: Context,
    val coverState: State<*>,
    val titleState: MutableState<*>,
    val typeState: MutableState<*>,
    val fileState: MutableState<*>,
    val onSaved: () -> Any?,
) : () -> Any? {
    /**
     * Passes the captured values to saveBookIfComplete in constructor order, which must match
     * that function's parameter order.
     */
    override fun invoke(): Any? {
        return saveBookIfComplete(
            this.model,
            this.context,
            this.coverState,
            this.titleState,
            this.typeState,
            this.fileState,
            this.onSaved,
        )
    }
}

/**
 * The add-books "完成" action on captured state: saves the book when a cover (coverState), a title
 * (titleState), a shelf (typeState) and a file ((name, path) in fileState) are all set, else
 * toasts.
 */
fun saveBookIfComplete(
    model: NovelViewModel,
    context: Context,
    coverState: State<*>,
    titleState: MutableState<*>,
    typeState: MutableState<*>,
    fileState: MutableState<*>,
    onSaved: () -> Any?,
): Any? {
    val cover = coverState.value as String
    val title = titleState.value as String
    val type = typeState.value as String
    val path = (fileState.value as Pair<*, *>).second as String
    if (cover.isNotEmpty() && title.isNotEmpty() && type.isNotEmpty() && type != "添加书籍" && path.isNotEmpty()) {
        model.saveBookInfo(cover, title, type, path) { onSaved() }
    } else {
        ToastUtils.showShortToast(context, "请添加所有内容后再保存")
    }
    return Unit
}
