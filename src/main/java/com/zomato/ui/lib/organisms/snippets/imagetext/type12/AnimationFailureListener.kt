/*
 * Falls back from a failed Lottie load to the static image: on any load error it hides the
 * holder's animation view and binds the given image instead.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import android.view.View
import com.airbnb.lottie.LottieListener
import com.zomato.ui.atomiclib.data.image.ImageData

class AnimationFailureListener(
    private val holder: ImageTextSnippetView.ImageTextSnippetViewHolder,
    private val image: ImageData?,
    private val showGradient: Boolean?
): LottieListener<Throwable> {
    override fun onResult(e: Throwable) {
        holder.animationView?.visibility = View.GONE
        holder.bindImage(image,showGradient)
    }
}
