package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.i_2
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.play.core.appupdate.c_2
import com.zomato.ui.atomiclib.init.AtomicLibUtils

class ImageLoadTarget(
  val callback: ImageLoadCallback?,
  val imageView: ImageView,
  val context: Context
) : CustomTarget<Any>() {
  override fun f(drawable: Drawable?) {
    // Skips clearing the image when the activity is gone, where Glide would throw.
    if (!isActivityDead(ViewUtils2.findActivity(context))) {
      try {
        c_2.S0(context).m(i_2.b_2(imageView))
      } catch (throwable: Throwable) {
        callback?.onImageFailed()
        AtomicLibUtils.providers?.logThrowable(throwable)
      }
    }
  }

  override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
    val drawable = resource as Drawable
    // A throwing callback is turned into onImageFailed, so the caller still gets a result.
    try {
      callback?.onImageReady(drawable)
    } catch (throwable: Throwable) {
      callback?.onImageFailed()
      AtomicLibUtils.providers?.logThrowable(throwable)
    }
  }

  override fun i(drawable: Drawable?) {
    callback?.onImageFailed()
  }
}
