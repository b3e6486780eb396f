package com.application.services.partner.ui.viewinteractions

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Shares what a view shows: the view is drawn into a PNG under files/images and offered with the
 * text through the system share sheet (the app's fileprovider serves the file).
 */
object ShareHelper {

    fun shareView(view: View?, fileName: String, text: String, context: Context) {
        val bitmap = view?.drawToBitmap() ?: return
        val dir = File(context.filesDir, "images")
        if (!dir.exists() && !dir.mkdirs()) return
        val file = File(dir, fileName)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_TEXT, text)
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        context.startActivity(Intent.createChooser(intent, null))
    }
}
