package com.application.services.partner.utils.photoshoot.helper

import com.application.services.uikit.utils.AppContextHolder
import com.application.services.partner.screens.valueselection.concatStrings
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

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
     * Second resolution timestamp followed by a random suffix, so calls within the same second
     * still produce distinct names.
     */
    fun buildFileName(prefix: String): String {
      val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(
          Date(System.currentTimeMillis())
      )
      val uniqueStamp = timeStamp + "_" + UUID.randomUUID().toString()
      return concatStrings(prefix, "_", uniqueStamp, ".jpg")
    }
  }
}
