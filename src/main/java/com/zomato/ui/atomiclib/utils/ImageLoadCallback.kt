/*
 * Receives the outcome of an image load: the drawable on success, or a failure notice.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.drawable.Drawable

interface ImageLoadCallback {
  fun onImageReady(drawable: Drawable)

  fun onImageFailed()
}
