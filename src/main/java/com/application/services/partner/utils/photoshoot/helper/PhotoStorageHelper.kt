package com.application.services.partner.utils.photoshoot.helper

import com.application.services.uikit.utils.AppContextHolder
import com.application.services.partner.screens.valueselection.concatStrings
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class PhotoStorageHelper {

  /**
   * Resolved once, on first use, from the application files directory.
   */
  val directory: File by lazy {
    val dir = AppContextHolder.mContext.filesDir
    if (!dir.exists()) {
      dir.mkdirs()
    }
    return@lazy dir
  }

  companion object {
    /**
     * Second resolution means two calls within the same second produce the same name and overwrite
     * each other.
     */
    fun buildFileName(prefix: String): String {
      val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(
          Date(System.currentTimeMillis())
      )
      return concatStrings(prefix, "_", timeStamp, ".jpg")
    }
  }
}
