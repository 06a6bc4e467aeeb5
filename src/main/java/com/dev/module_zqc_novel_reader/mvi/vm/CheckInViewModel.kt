/*
 * Saves a new check-in task through the writing DAO, with a flag that is true while the save runs.
 * The insert runs on the IO dispatcher. The flag is then cleared and onDone is called on the main
 * thread.
 */
package com.dev.module_zqc_novel_reader.mvi.vm

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import com.dev.module_zqc_novel_reader.room.entity.CheckInInfoWithAccumulated
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckInViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = ReaderDatabase.getDatabase(application).writingDao()

    /** True while a check-in is being saved. */
    val openDialog = MutableStateFlow(false)

    fun insertCheckInInfo(context: Context, resId: Int, name: String, onDone: () -> Unit) {
        // The flag is raised before the coroutine starts, so the progress dialog shows at once.
        openDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // The new row starts unchecked with no accumulated days, and Room assigns the uid.
            dao.insertCheckIn(CheckInInfoWithAccumulated(name = name, iconResId = resId))
            withContext(Dispatchers.Main) {
                openDialog.value = false
                onDone()
            }
        }
    }
}
