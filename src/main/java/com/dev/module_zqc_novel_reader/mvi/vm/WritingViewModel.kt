/*
 * Runs the writing home: saving writings as text files plus records, streaming writings and
 * check-ins, checking in, deleting and clearing the day's check-in status. One dialog-type flow
 * shows SAVE during a save and is reset when a delete starts. Check-in dates are compared as
 * strings made by today(), so checking in and resetting must use the same format.
 */
package com.dev.module_zqc_novel_reader.mvi.vm

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dev.module_zqc_novel_reader.mvi.model.DialogType
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import com.dev.module_zqc_novel_reader.room.entity.WritingBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats the current day in the default time zone as year-month-day text, with the US locale so
 * the digits stay ASCII.
 */
fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

class WritingViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = ReaderDatabase.getDatabase(application).writingDao()

    val openDialog = MutableStateFlow(DialogType.NONE)

    /** The chosen cover's path, empty while none is chosen. */
    val caverImage = MutableStateFlow("")

    fun showDialog(type: DialogType) {
        openDialog.value = type
    }

    fun dismissDialog() {
        openDialog.value = DialogType.NONE
    }

    /** Writes the body to a text file and stores the record, then calls onDone on the main thread. */
    fun saveNovelData(context: Context, cover: String, title: String, body: String, type: String, onDone: () -> Unit) {
        showDialog(DialogType.SAVE)
        viewModelScope.launch(Dispatchers.IO) {
            val file = File(context.filesDir, "writing/${System.currentTimeMillis()}.txt")
            // mkdirs creates the writing folder on the first save. Without it, writeText would
            // throw because the folder does not exist.
            file.parentFile?.mkdirs()
            file.writeText(body)
            dao.insertWriting(WritingBook(title = title, cover = cover, writingFilePath = file.path, type = type))
            withContext(Dispatchers.Main) {
                dismissDialog()
                onDone()
            }
        }
    }

    fun loadAllWritingFlow(type: String) = dao.loadWritingFlow(type)

    fun loadAllCheckInInfo() = dao.loadCheckInFlow()

    fun handleCheckIn(id: Int) {
        viewModelScope.launch(Dispatchers.IO) { dao.checkIn(id, today()) }
    }

    fun deleteWritingById(id: Int) {
        // The dialog closes right away, before the delete runs.
        dismissDialog()
        viewModelScope.launch(Dispatchers.IO) { dao.deleteWriting(id) }
    }

    fun deleteCheckInById(id: Int) {
        dismissDialog()
        viewModelScope.launch(Dispatchers.IO) { dao.deleteCheckIn(id) }
    }

    /** A check made on an earlier day no longer counts as today's; the accumulated days stay. */
    suspend fun resetDailyCheckInStatusAndMaintainAccumulated() {
        // Must be called from a coroutine, and runs the reset on the IO dispatcher.
        withContext(Dispatchers.IO) { dao.resetStatus(today()) }
    }
}
