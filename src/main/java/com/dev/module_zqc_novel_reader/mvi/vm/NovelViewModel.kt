/*
 * Backs the novel shelf screens. Shelves and each shelf's books come as Room flows, while the
 * dialog type, chosen cover path, picked file and scanned txt files are held as observable state.
 * Deletes run on the IO dispatcher and close the dialog when they finish. Saves first show the
 * SAVE dialog, insert on IO, then close it and call onDone back on the main dispatcher.
 */
package com.dev.module_zqc_novel_reader.mvi.vm

import android.app.Application
import android.content.Context
import android.os.Environment
import android.text.format.Formatter
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dev.module_zqc_novel_reader.mvi.model.NovelDialogType
import com.dev.module_zqc_novel_reader.mvi.model.FileInfo
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import com.dev.module_zqc_novel_reader.room.entity.Book
import com.dev.module_zqc_novel_reader.room.entity.BookTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * State of the novel shelf screens: shelves and books from Room, the dialog shown, the chosen
 * cover and txt file, and the txt files found on the device.
 */
class NovelViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = ReaderDatabase.getDatabase(application).bookClassifyDao()
    /**
     * One flow is built per view model and handed to every caller of loadTabsFlow.
     */
    private val tabs = dao.loadAllBookClassify()

    private val _openDialog = MutableStateFlow(NovelDialogType.NONE)
    val openDialog: StateFlow<NovelDialogType> = _openDialog

    private val _coverPath = MutableStateFlow("")
    val coverPath: StateFlow<String> = _coverPath

    /** (file name, file path) of the txt file picked in SelectBookActivity. */
    val selectedFileName = mutableStateOf("" to "")

    private val _localFileData = MutableStateFlow<List<FileInfo>>(emptyList())
    val localFileData: StateFlow<List<FileInfo>> = _localFileData

    fun loadTabsFlow(): Flow<List<BookTab>> = tabs

    fun queryBooksByTabFlow(tab: String): Flow<List<Book>> = dao.queryBooksByType(tab)

    fun openDialog(type: NovelDialogType) {
        _openDialog.value = type
    }

    fun dismissDialog() {
        _openDialog.value = NovelDialogType.NONE
    }

    fun deleteBookClassify(uid: Int) = runDeleting { dao.deleteBookClassify(uid) }

    fun deleteBookById(uid: Int) = runDeleting { dao.deleteBookById(uid) }

    /**
     * The dialog is dismissed only after the delete returns, so it stays up while the row is
     * removed.
     */
    private fun runDeleting(block: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            block()
            dismissDialog()
        }
    }

    fun setPicturePath(path: String) {
        _coverPath.value = path
    }

    /**
     * Writes the same state as setPicturePath.
     */
    fun setClassifyPath(path: String) {
        _coverPath.value = path
    }

    /**
     * uid 0 lets Room generate the key, and the time added is taken when the row is built.
     */
    fun saveBookInfo(cover: String, title: String, type: String, filePath: String, onDone: () -> Unit) =
        saving(onDone) { dao.insertBook(Book(0, cover, title, type, filePath, LocalDateTime.now())) }

    /**
     * Every new shelf gets sortOrder 1.
     */
    fun saveClassifyInfo(name: String, cover: String, onDone: () -> Unit) =
        saving(onDone) { dao.insertBookClassify(BookTab(0, name, cover, LocalDateTime.now(), 1)) }

    private fun saving(onDone: () -> Unit, insert: () -> Unit) {
        _openDialog.value = NovelDialogType.SAVE
        // Only the insert leaves the main dispatcher, so dismissDialog and onDone run on
        // viewModelScope's main dispatcher after the row is written.
        viewModelScope.launch {
            withContext(Dispatchers.IO) { insert() }
            dismissDialog()
            onDone()
        }
    }

    /** Lists the txt files under the device's external storage. */
    fun loadLocalFiles(context: Context) {
        // Walks the whole external storage tree on the IO dispatcher and keeps files whose
        // extension is txt in any letter case. The full list is published at once. Ids are
        // positions in walk order, so the third txt file found gets id 2. Sizes and times are
        // formatted for the current locale.
        viewModelScope.launch {
            _localFileData.value = withContext(Dispatchers.IO) {
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                Environment.getExternalStorageDirectory().walkTopDown()
                    .filter { it.isFile && it.extension.equals("txt", true) }
                    .mapIndexed { i, f ->
                        FileInfo(i.toLong(), f.name, f.absolutePath,
                            Formatter.formatFileSize(context, f.length()), format.format(Date(f.lastModified())))
                    }.toList()
            }
        }
    }
}
