/*
 * Handles a failed Lottie load for the search bar's right-side animation by hiding the animation
 * view, its container and its background. It then detaches the composition-loaded listeners and
 * whatever failure listener the shared ref holds, so the success path cannot reshow them.
 * completionCallback runs last, after the views are hidden.
 */
package com.zomato.ui.atomiclib.molecules

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import kotlin.jvm.internal.Ref

class LottieFailureHandler(
    private val composition: LottieTask<LottieComposition>,
    private val searchBar: VSearchBar,
    private val completionCallback: () -> Unit,
    private val lottieFailureListenerRef: Ref.ObjectRef<Any?>
) : LottieListener<Throwable> {
    override fun onResult(result: Throwable?) {
        with(searchBar) {
            rightAnimationView.visibility = View.GONE
            rightContainer.visibility = View.GONE
            rightAnimationBackground.visibility = View.GONE
            // Dropping the loaded listeners here keeps a later composition result from making the
            // hidden views visible again.
            rightAnimationView.removeAllLottieOnCompositionLoadedListener()
            (lottieFailureListenerRef.element as LottieListener<Throwable>?)?.let { composition.removeFailureListener(it) }
        }
        completionCallback()
    }
}
