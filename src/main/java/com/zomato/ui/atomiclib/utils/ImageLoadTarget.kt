/*
 * A Glide target that hands the loaded resource to an optional callback as a Drawable and reports
 * failures through onImageFailed. Exceptions thrown by the callback are logged and turned into a
 * failure call, and clearing is skipped once the hosting activity is finishing, destroyed or not
 * found.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.ui.atomiclib.init.AtomicLibUtils

class ImageLoadTarget(
  val callback: ImageLoadCallback?,
  val imageView: ImageView,
  val context: Context
) : CustomTarget<Any>() {
  override fun onLoadCleared(drawable: Drawable?) {
    // isActivityDead treats a null activity as dead, so a context that does not resolve to an
    // activity never reaches Glide.with.
    if (!isActivityDead(ViewUtils2.findActivity(context))) {
      try {
        Glide.with(context).clear(imageView)
      } catch (throwable: Throwable) {
        callback?.onImageFailed()
        AtomicLibUtils.providers?.logThrowable(throwable)
      }
    }
  }

  override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
    // The cast sits outside the try, so a resource that is not a Drawable throws here instead of
    // reaching onImageFailed.
    val drawable = resource as Drawable
    try {
      callback?.onImageReady(drawable)
    } catch (throwable: Throwable) {
      callback?.onImageFailed()
      AtomicLibUtils.providers?.logThrowable(throwable)
    }
  }

  override fun onLoadFailed(drawable: Drawable?) {
    callback?.onImageFailed()
  }
}
