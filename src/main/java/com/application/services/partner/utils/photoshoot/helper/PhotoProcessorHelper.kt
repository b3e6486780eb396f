/*
 * Computes the power-free subsample factor that compressImageCoroutine passes to BitmapFactory
 * before scaling an image to its target size.
 */
package com.application.services.partner.utils.photoshoot.helper

import android.graphics.BitmapFactory

class PhotoProcessorHelper {

  fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    val height = options.outHeight
    val width = options.outWidth
    var inSampleSize = 1
    if (height > reqHeight || width > reqWidth) {
      val heightRatio = Math.round(height.toFloat() / reqHeight)
      val widthRatio = Math.round(width.toFloat() / reqWidth)
      // The smaller rounded ratio is taken, then capped by pixels. For 5000x1000 against
      // 1000x1000, the ratios are 1 and 5, so the factor starts at 1. Since 5,000,000 is greater
      // than 2,000,000, the factor rises to 2.
      inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
    }
    // Raise the sample size until the decoded pixel count is at most twice the requested one
    val totalPixels = width.toFloat() * height
    val totalReqPixelsCap = reqWidth * reqHeight * 2.0f
    while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
      inSampleSize++
    }
    return inSampleSize
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
