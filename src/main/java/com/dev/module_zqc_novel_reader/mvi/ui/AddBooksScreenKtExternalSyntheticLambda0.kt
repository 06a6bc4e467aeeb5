package com.dev.module_zqc_novel_reader.mvi.ui

import com.dev.module_zqc_novel_reader.utils.ToastUtils
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dev.module_zqc_novel_reader.mvi.vm.NovelViewModel

/**
 * Holds the values captured by the add-books screen and replays them on invoke.
 */
class AddBooksScreenKtExternalSyntheticLambda0(
    val model: NovelViewModel,
    val context: Context,
    val state: State<*>,
    val mutableState1: MutableState<*>,
    val mutableState2: MutableState<*>,
    val mutableState3: MutableState<*>,
    val callback: () -> Any?,
) : () -> Any? {
    /**
     * Passes the captured values to addBooksScreenLambda0 in constructor order, which must match
     * that function's parameter order.
     */
    override fun invoke(): Any? {
        return addBooksScreenLambda0(
            this.model,
            this.context,
            this.state,
            this.mutableState1,
            this.mutableState2,
            this.mutableState3,
            this.callback,
        )
    }
}

/**
 * The add-books "完成" action on captured state: saves the book when a cover (state), a title
 * (mutableState1), a shelf (mutableState2) and a file ((name, path) in mutableState3) are all set,
 * else toasts.
 */
fun addBooksScreenLambda0(
    model: NovelViewModel,
    context: Context,
    state: State<*>,
    mutableState1: MutableState<*>,
    mutableState2: MutableState<*>,
    mutableState3: MutableState<*>,
    callback: () -> Any?,
): Any? {
    val cover = state.value as String
    val title = mutableState1.value as String
    val type = mutableState2.value as String
    val path = (mutableState3.value as Pair<*, *>).second as String
    if (cover.isNotEmpty() && title.isNotEmpty() && type.isNotEmpty() && type != "添加书籍" && path.isNotEmpty()) {
        model.saveBookInfo(cover, title, type, path) { callback() }
    } else {
        ToastUtils.showShortToast(context, "请添加所有内容后再保存")
    }
    return Unit
}
