/*
 * Falls back to the plain bottom checkbox when a Lottie load fails, stops the animation and
 * unregisters the failure listener from the task.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43

import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import kotlin.jvm.internal.Ref

class V3ImageTextLottieFailureListener constructor(
    val view: ImageTextSnippetType43View,
    val lottieFailureListener: Ref.ObjectRef<LottieListener<Throwable>?>,
    val animationListener: LottieTask<*>
) : LottieListener<Throwable> {
    override fun onResult(result: Throwable?) {
        // lottie failure listener
        view.showBottomCheckBox()
        view.tipCheckBoxLottie?.cancelAnimation()
        // The element is read only when the failure happens, so it can be set after this object is
        // built.
        lottieFailureListener.element?.let { animationListener.removeFailureListener(it) }
    }
}
