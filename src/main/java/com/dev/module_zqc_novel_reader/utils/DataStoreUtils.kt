/*
 * Wraps one preferences DataStore in blocking boolean reads and writes.
 */
package com.dev.module_zqc_novel_reader.utils

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The app's preferences in DataStore, ready once initDataStore has run (after the privacy consent).
 */
object DataStoreUtils {
    private lateinit var dataStore: DataStore<Preferences>

    fun initDataStore(context: Context) {
        // The guard makes repeated calls harmless. A second DataStore on the same file would fail
        // when used.
        if (!::dataStore.isInitialized) {
            dataStore = PreferenceDataStoreFactory.create {
                context.applicationContext.preferencesDataStoreFile("settings")
            }
        }
    }

    /**
     * Blocks the calling thread until the first snapshot loads, and returns default when the key
     * is absent. Reading before initDataStore throws, because the lateinit field is unset.
     */
    fun readBooleanData(key: String, default: Boolean): Boolean = runBlocking {
        dataStore.data.first()[booleanPreferencesKey(key)] ?: default
    }

    fun saveBooleanData(key: String, value: Boolean) {
        // Blocks until the edit is written.
        runBlocking { dataStore.edit { it[booleanPreferencesKey(key)] = value } }
    }
}
