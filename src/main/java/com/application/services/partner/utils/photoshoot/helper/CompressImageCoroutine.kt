/*
 * Shrinks an image file larger than 1422 wide or 816 high to fit those bounds at its own aspect
 * ratio, then saves it as a new JPEG at quality 100. It reads the bounds first, subsamples the
 * decode through calculateInSampleSize, draws the result onto a bitmap of the exact target size
 * and applies the EXIF rotation. Caught failures are logged and sent as analytics events. When
 * decoding or scaling fails, the input path is returned.
 */
package com.application.services.partner.utils.photoshoot.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.text.TextUtils
import com.application.services.partner.analytics.AnalyticsEvent
import com.google.android.play.core.splitinstall.l0
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun PhotoProcessorHelper.compressImageCoroutine(imgPath: String) : String? {
  var scaledBitmap: Bitmap? = null
  var imagePath: String? = imgPath

  // Max Height and width values of the compressed image is taken as 816x1422
  val maxHeight = 816.0f
  val maxWidth = 1422.0f
  var bmp: Bitmap
  try {
    var options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(imagePath, options)
    var actualHeight = options.outHeight
    var actualWidth = options.outWidth
    val imgRatio = actualWidth.toFloat() / actualHeight.toFloat()
    val maxRatio = maxWidth / maxHeight
    // A 4000x3000 photo has ratio 1.333, below 1422/816 = 1.743, so height binds: width becomes
    // 816/3000*4000 = 1088 and height 816.
    if (actualHeight > maxHeight || actualWidth > maxWidth) {
      if (imgRatio < maxRatio) {
        actualWidth = (maxHeight / actualHeight * actualWidth).toInt()
        actualHeight = maxHeight.toInt()
      } else if (imgRatio > maxRatio) {
        // A wider image such as 3000x1000 is bound by width instead, giving 1422x474.
        actualHeight = (maxWidth / actualWidth * actualHeight).toInt()
        actualWidth = maxWidth.toInt()
      } else {
        actualHeight = maxHeight.toInt()
        actualWidth = maxWidth.toInt()
      }
    }
    // For 4000x3000 with target 1088x816, both rounded ratios are 4, so the decode yields about
    // 1000x750.
    options.inSampleSize = this.calculateInSampleSize(options, actualWidth, actualHeight)
    options.inJustDecodeBounds = false
    options.inPurgeable = true
    options.inInputShareable = true
    options.inTempStorage = ByteArray(16 * 1024)
    try {
      // An undecodable file gives null here, which fails the non-null assignment to bmp, and the
      // outer catch returns the input path.
      bmp = BitmapFactory.decodeFile(imagePath, options)
    } catch (exception: OutOfMemoryError) {
      AnalyticsEvent(
          eventName = "compress_oom",
          tags = arrayOf(
              exception::class.java.simpleName,
              exception.message
          )
      ).send()
      l0.J("MerchantLogger", "Error occured", exception)
      return imagePath
    }
    // After a real decode, outWidth and outHeight hold the subsampled size, so 1000x750 into
    // 1088x816 gives 1.088 on both axes.
    val ratioX: Float = actualWidth / options.outWidth.toFloat()
    val ratioY: Float = actualHeight / options.outHeight.toFloat()
    val middleX: Float = actualWidth / 2.0f
    val middleY: Float = actualHeight / 2.0f
    val scaleMatrix = Matrix()
    scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
    try {
      scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
    } catch (exception: OutOfMemoryError) {
      AnalyticsEvent(
          eventName = "compress_oom",
          tags = arrayOf(
              exception::class.java.simpleName,
              exception.message
          )
      ).send()
      // scaledBitmap stays null, so the drawing, rotation and JPEG write below are skipped by
      // their null checks and the input path is kept.
      l0.J("MerchantLogger", "Error occured", exception)
    }
    val canvas: Canvas? = scaledBitmap?.let { bitmap ->
      Canvas(bitmap)
    }
    canvas?.let {
      it.setMatrix(scaleMatrix)
      // The bitmap is centred and the matrix scales about that same centre, so 1000x750 at offset
      // (44, 33), scaled 1.088 about (544, 408), fills the canvas from 0.
      it.drawBitmap(
          bmp,
          middleX - bmp.width / 2,
          middleY - bmp.height / 2,
          Paint(Paint.FILTER_BITMAP_FLAG)
      )
    }
    try {
      val exif = ExifInterface(imagePath)
      val orientation = exif.getAttributeInt(
          ExifInterface.TAG_ORIENTATION,
          ExifInterface.ORIENTATION_UNDEFINED
      )
      val matrix = Matrix()
      // Any other orientation leaves an identity matrix. A 90 or 270 rotation swaps the sides, so
      // 1088x816 becomes 816x1088.
      when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
      }
      scaledBitmap = scaledBitmap?.let { bitmap ->
        Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width,
            bitmap.height, matrix, true
        )
      }
    } catch (exception1: IOException) {
      AnalyticsEvent(
          eventName = "compress_photo_fail",
          tags = arrayOf(
              exception1::class.java.simpleName,
              exception1.message
          )
      ).send()
      l0.J("MerchantLogger", "Error occured", exception1)
    }
    val filepath = PhotoStorageHelper()
    var file: File? = null
    try {
      // A fresh resized_ name in the files directory, so the input file stays in place.
      file = File(
          filepath.directory,
          PhotoStorageHelper.buildFileName("resized")
      )
      // The stream is closed once compress has written to it, before the path is returned.
      FileOutputStream(file.absolutePath).use { fOut ->

      // write the compressed bitmap at the destination specified by filename.
      scaledBitmap
          ?.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
      }
    } catch (e: FileNotFoundException) {
      l0.J("MerchantLogger", "Error occured", e)
      AnalyticsEvent(
          eventName = "compress_photo_fail",
          tags = arrayOf(
              e::class.java.simpleName,
              e.message
          )
      ).send()
    }

    // The new path replaces the input whenever a scaled bitmap exists and a file object was
    // created.
    if (scaledBitmap != null && !TextUtils.isEmpty(file?.absolutePath))
      imagePath = file?.absolutePath
  } catch (exception: Exception) {
    // Any other Exception lands here, and the input path is returned because the reassignment is
    // the try's last step.
    l0.J("MerchantLogger", "Error occured", exception)
    AnalyticsEvent(
        eventName = "compress_photo_fail",
        tags = arrayOf(
            exception::class.java.simpleName,
            exception.message
        )
    ).send()
  }
  return imagePath
}

/**
 * The compressed copy of the image at [imgPath] (see compressImageCoroutine): its path, or the input
 * path; the work runs on the default dispatcher.
 */
suspend fun PhotoProcessorHelper.compressImage(imgPath: String): String? =
  withContext(Dispatchers.Default) { compressImageCoroutine(imgPath) }
