/*
 * Hides a Lottie-backed view, or feeds it a composition, once a Lottie load reports a result; the
 * integer type picks which view class target is and what is done with it. Types 0, 1, 2, 7 and any
 * value outside 0–8 hide a view and ignore result, while types 3, 4, 5, 6 and 8 cast result to
 * LottieComposition and set it on the view.
 */
package com.application.services.partner.ui.customviews.ncv

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.application.services.partner.databinding.MxNoContentViewBinding
import com.elsavo.app.hpuikit.databinding.AbstractLottieCardBinding
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType12View
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.ImageTextSnippetType43View
import com.zomato.ui.lib.organisms.snippets.savings.type2.SavingsType2View

/**
 * target must be an instance of the class that type selects, because each branch casts it
 * unchecked and a mismatch throws ClassCastException.
 */
class LottieResultListener(
    private val target: Any,
    private val type: Int
) : LottieListener<Any> {
    /**
     * In the composition branches a null result fails the non-null cast and throws; branches 5, 7
     * and 8 use safe calls, so a missing child view is skipped silently.
     */
    override fun onResult(result: Any?) {
        when (type) {
            0 -> {
                (target as MxNoContentViewBinding).errorImg.setVisibility(View.GONE)
            }
            1 -> {
                (target as LottieAnimationView).visibility = View.GONE
            }
            2 -> {
                (target as AbstractLottieCardBinding).lottieView.setVisibility(View.GONE)
            }
            3 -> {
                (target as ZLottieAnimationView).apply {
                    animationEnabled = false
                    setComposition(result as LottieComposition)
                }
            }
            4 -> {
                (target as VSearchBar).rightAnimationView.setComposition(result as LottieComposition)
            }
            5 -> {
                (target as HeaderSnippetType12View).lottieMediaView?.setComposition(result as LottieComposition)
            }
            6 -> {
                (target as InteractiveSnippetType1View).composition = result as LottieComposition
            }
            7 -> {
                (target as V3Type34BottomContainerItemView).topLottie?.setVisibility(View.GONE)
            }
            8 -> {
                (target as ImageTextSnippetType43View).tipCheckBoxLottie?.setComposition(result as LottieComposition)
            }
            else -> {
                (target as SavingsType2View).progressView.setVisibility(View.GONE)
            }
        }
    }
}
