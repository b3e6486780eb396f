package com.application.services.partner.utils.photoshoot.helper

import android.graphics.Bitmap
import com.application.services.partner.analytics.AnalyticsEvent
import com.google.android.play.core.splitinstall.l0
import java.io.File
import java.io.FileOutputStream

internal fun PhotoStorageHelper.saveBitmapCoroutine(bitmap: Bitmap?): String? {
    if (bitmap != null) {
        // Saved as PNG despite the .jpg suffix from buildFileName.
        val file = File(directory, PhotoStorageHelper.buildFileName("Edited"))
        try {
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()
            return file.absolutePath
        } catch (exception: Exception) {
            AnalyticsEvent(
                eventName = "save_photo_fail",
                tags = arrayOf(
                    exception::class.java.simpleName,
                    exception.message
                )
            ).send()
            l0.J("MerchantLogger", "Error occured", exception)
        }
    }
    return null
}

/** The save of [bitmap] through [helper] as a callable step (see saveBitmapCoroutine). */
internal class SaveBitmapCoroutine(private val bitmap: Bitmap?, private val helper: PhotoStorageHelper) {
    operator fun invoke(): String? = helper.saveBitmapCoroutine(bitmap)
}

/** Writes [bitmap] to a new file in the helper's directory (see saveBitmapCoroutine): its path, or null. */
fun PhotoStorageHelper.saveBitmap(bitmap: Bitmap?): String? = saveBitmapCoroutine(bitmap)
