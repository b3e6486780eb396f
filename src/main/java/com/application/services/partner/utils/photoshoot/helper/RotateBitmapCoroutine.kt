/*
 * Returns a filtered copy of the bitmap rotated by the given degrees.
 */
package com.application.services.partner.utils.photoshoot.helper

import android.graphics.Bitmap
import android.graphics.Matrix
import com.google.android.play.core.splitinstall.l0

internal fun PhotoProcessorHelper.rotateBitmapCoroutine(degrees: Float, bitmap: Bitmap): Bitmap? {
    val matrix = Matrix()
    matrix.postRotate(degrees)
    var result: Bitmap? = null
    try {
        result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    } catch (exception: OutOfMemoryError) {
        l0.J("MerchantLogger", "Error occured", exception)
    }
    // On OutOfMemoryError the result stays null, not the input bitmap.
    return result
}
