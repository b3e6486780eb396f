package com.application.services.partner

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the media store for new screenshots and calls [onScreenshot] for each one. startDetection
 * starts the watching; while [autoStart] is true it also follows the owner's start and stop. It
 * ends when the owner is destroyed.
 */
class ScreenshotDetector(
    private val context: Context?,
    owner: LifecycleOwner,
    var autoStart: Boolean,
    private val onScreenshot: () -> Unit
) : DefaultLifecycleObserver {

    private var observer: ContentObserver? = null

    init {
        owner.lifecycle.addObserver(this)
    }

    /** Registers for new images; a second call while watching does nothing. */
    fun startDetection() {
        if (observer != null) return
        val resolver = context?.contentResolver ?: return
        val imageObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                if (uri != null && isScreenshot(uri)) onScreenshot()
            }
        }
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, imageObserver)
        observer = imageObserver
    }

    fun stopDetection() {
        observer?.let { context?.contentResolver?.unregisterContentObserver(it) }
        observer = null
    }

    override fun onStart(owner: LifecycleOwner) {
        if (autoStart) startDetection()
    }

    override fun onStop(owner: LifecycleOwner) {
        if (autoStart) stopDetection()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stopDetection()
        owner.lifecycle.removeObserver(this)
    }

    /** A new image counts as a screenshot when its file name says so. */
    private fun isScreenshot(uri: Uri): Boolean {
        val cursor = try {
            context?.contentResolver?.query(uri, arrayOf(MediaStore.Images.Media.DISPLAY_NAME), null, null, null)
        } catch (e: SecurityException) {
            null
        } ?: return false
        return cursor.use {
            it.moveToFirst() && it.getString(0)?.contains("screenshot", ignoreCase = true) == true
        }
    }
}
