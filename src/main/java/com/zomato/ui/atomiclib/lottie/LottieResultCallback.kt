/*
 * Reacts to a Throwable result from Lottie according to callbackType. With 0, target must be a
 * LottieImageView and payload an AnimationData, and the static imageView is attached if needed and
 * given the animation's background colour. With any other value, target must be an
 * ImageTextSnippet and payload an ImageData2, and both are passed to its click handler.
 */
package com.zomato.ui.atomiclib.lottie

import android.view.ViewGroup
import com.airbnb.lottie.LottieListener
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.ImageTextSnippet

class LottieResultCallback<T : ViewGroup>(
    val target: T,
    val payload: Any?,
    val callbackType: Int
) : LottieListener<Throwable> {
    override fun onResult(throwable: Throwable?) {
        when(callbackType) {
            0 -> {
                val lottieImageView = target as LottieImageView
                val animationData = payload as AnimationData
                val gravity = LottieImageView.DEFAULT_STYLE
                lottieImageView.run {
                    // Attaching only when detached avoids adding a child that already has a
                    // parent, which addView rejects.
                    if (imageView.parent == null) {
                        addView(imageView)
                    }
                    ViewUtils2.bindBackgroundHex(imageView, animationData.bgColorHex, null)
                }
                // The throwable must be non-null here.
                AtomicLibUtils.logException(throwable!!)
            }

            else -> {
                val imageTextSnippet = target as ImageTextSnippet
                ImageTextSnippet.handleImageClick(imageTextSnippet, payload as ImageData2)
            }
        }
    }
}
