/*
 * Acts as a Glide target that asks for a 1080 by 1080 image and writes it to a timestamped file
 * under a SupplyApp folder in external pictures storage. It reports the result through the
 * callback, and any failure while saving shows a toast and reports null.
 */
package com.elsavo.app.onboarding

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Environment
import android.system.ErrnoException
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

// Saves the loaded bitmap as a JPEG in the app's pictures folder and hands the file to the callback.
class ResizedPhotoTarget(
    activity: FragmentActivity,
    private val callback: (File?) -> Unit
) : CustomTarget<Any>(1080, 1080) {

    private val activity: Activity = activity

    override fun onResourceReady(bitmap: Any, transition: Transition<in Any>?) {
        val resizedBitmap = bitmap as Bitmap
        try {
            // The millisecond prefix gives two saves made at different milliseconds different
            // names.
            val resizedFileName = "${System.currentTimeMillis()}-photo-resized.jpg"

            val bytes = ByteArrayOutputStream()
            // Compresses into memory first at quality 95, so the file is written in one call once
            // its path is known.
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 95, bytes)

            val wallpaperDirectory = File(
                activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "SupplyApp"
            )
            var resizedFile: File? = null
            // If the folder neither exists nor can be created, resizedFile stays null and opening
            // the stream throws, which lands in the catch.
            if ( wallpaperDirectory.exists() || wallpaperDirectory.mkdirs()) {
                resizedFile = File(wallpaperDirectory.path + File.separator + resizedFileName)
            }
            resizedFile?.createNewFile()

            var fo = FileOutputStream(resizedFile)
            fo.use { it.write(bytes.toByteArray()) }
            // Receives null only when saving the file fails.
            callback(resizedFile)

        } catch (e: Exception) {
            Toast.makeText(activity, "No space left on device, please delete some files to continue", Toast.LENGTH_LONG).show()
            callback(null)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) { }

}
