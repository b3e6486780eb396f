/*
 * Handles a failed Lottie load for a checkbox animation, with kind choosing the view: 0 treats
 * view as a V3ImageTextType34Snippet and any other value treats it as a TipsSnippetType3View. In
 * both cases it shows the plain checkbox, cancels the Lottie animation, and detaches the listener
 * held in listenerRef from the task.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.view.ViewGroup
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3View
import kotlin.jvm.internal.Ref

class V3ImageTextType34LottieFailureListener(
    val view: ViewGroup,
    val listenerRef: Ref.ObjectRef<LottieListener<Throwable>?>,
    val animationView: LottieTask<*>,
    val kind: Int,
) : LottieListener<Throwable> {

    override fun onResult(e: Throwable) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException when view is not the type that kind selects.
                val v3ImageTextType34Snippet = view as V3ImageTextType34Snippet
                v3ImageTextType34Snippet.showCheckBoxAfterAnimation()
                v3ImageTextType34Snippet.checkBoxLottie.cancelAnimation()
                // An empty ref leaves the task's failure listeners unchanged.
                listenerRef.element?.let { animationView.removeFailureListener(it) }
            }

            else -> {
                val tipsSnippetType3View = view as TipsSnippetType3View
                tipsSnippetType3View.showSaveTipCheckbox()
                tipsSnippetType3View.checkboxLottie.cancelAnimation()
                listenerRef.element?.let { animationView.removeFailureListener(it) }
            }
        }
    }
}
