/*
 * Shows a message as a short Android toast in the given context.
 */
package com.dev.module_zqc_novel_reader.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun showShortToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
