package com.zomato.ui.atomiclib.molecules

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.airbnb.lottie.LottieTask
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.AnimationData
import kotlin.jvm.internal.Ref

/**
 * Once the search bar's right animation is loaded: the failure callback in [ref] is taken off
 * [task], the animation is shown in place of [rightImage] and played (looping when
 * [animationData] asks so), and [completionAction] runs.
 */
class ImageTextType16ClickHandler(
    private val searchBar: VSearchBar,
    private val task: LottieTask<LottieComposition>,
    private val ref: Ref.ObjectRef<ActionCallback?>,
    private val rightImage: ZRoundedImageView,
    private val animationData: AnimationData,
    private val completionAction: () -> Unit
) : LottieOnCompositionLoadedListener {
    override fun onCompositionLoaded(composition: LottieComposition) {
        ref.element?.let { task.removeFailureListener(it) }
        ref.element = null
        rightImage.visibility = View.GONE
        searchBar.rightAnimationView.apply {
            visibility = View.VISIBLE
            repeatCount = if (animationData.loop == true) com.airbnb.lottie.LottieDrawable.INFINITE else (animationData.repeatCount ?: 0)
            playAnimation()
        }
        completionAction()
    }
}
