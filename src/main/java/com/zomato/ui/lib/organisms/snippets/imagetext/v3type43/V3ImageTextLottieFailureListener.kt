package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43

import com.airbnb.lottie.c0
import com.airbnb.lottie.g0
import kotlin.jvm.internal.Ref

class V3ImageTextLottieFailureListener constructor(
    val view: ImageTextSnippetType43View,
    val lottieFailureListener: Ref.ObjectRef<c0<Throwable>?>,
    val animationListener: g0<*>
) : c0<Throwable> {
    override fun onResult(result: Throwable?) {
        // lottie failure listener
        view.showBottomCheckBox()
        view.tipCheckBoxLottie?.i()
        // Acts only when a failure listener is held in the shared reference.
        lottieFailureListener.element?.let { animationListener.e(it) }
    }
}
