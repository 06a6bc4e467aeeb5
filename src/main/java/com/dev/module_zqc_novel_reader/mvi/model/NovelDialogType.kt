package com.dev.module_zqc_novel_reader.mvi.model

/**
 * The dialog a novel screen shows: none, the saving indicator, or a delete confirmation.
 */
enum class NovelDialogType { NONE, SAVE, CLASSIFY, BOOK }
