/*
 * requestGallery picks the media permissions that match the device's Android version and passes
 * them to requestPermission. requestPermission either runs the block at once or asks through the
 * activity's result registry.
 */
package com.torvato.lib_base.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Runs a block once the permissions it needs are granted: at once when they already are, else
 * after the user grants them all in the system dialog.
 */
object JtXXPermissions {
    /**
     * Gives each registry key a new suffix (JtXXPermissions0, JtXXPermissions1, …), so a later
     * request never replaces one still waiting.
     */
    private var requestCount = 0

    fun requestGallery(context: Context, block: () -> Unit) {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        } else {
            listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        }
        requestPermission(context, "", permissions, block)
    }

    fun requestPermission(context: Context, description: String, permissions: List<String>, block: () -> Unit) {
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            block()
            return
        }
        // Asking needs an activity's result registry; from any other context the block simply
        // never runs.
        if (context !is ComponentActivity) {
            return
        }
        context.activityResultRegistry.register(
            "JtXXPermissions" + requestCount++,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (result.isNotEmpty() && result.values.all { it }) {
                // Runs only when every requested permission came back granted; an empty result, or
                // one denial among two, runs nothing.
                block()
            }
        }.launch(permissions.toTypedArray())
    }
}
