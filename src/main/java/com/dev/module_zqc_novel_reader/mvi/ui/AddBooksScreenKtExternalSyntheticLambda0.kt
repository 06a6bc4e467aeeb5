package com.dev.module_zqc_novel_reader.mvi.ui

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
