/*
 * Dialog kinds for the writing screens; WRITING and CHECK_IN are the ones passed to showDialog.
 */
package com.dev.module_zqc_novel_reader.mvi.model

enum class DialogType { NONE, SAVE, WRITING, CHECK_IN }
