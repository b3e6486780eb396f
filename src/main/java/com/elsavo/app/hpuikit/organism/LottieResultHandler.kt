/*
 * A single LottieListener in which resultType selects the target and what happens with the result.
 * Type 0 hides a media binding's Lottie view. Type 2 logs the result as a Throwable and hides a
 * header's animation views, and type 5 hides a snippet's Lottie view and calls its failure hook.
 * Types 1, 3, 4 and any other value apply the result as a LottieComposition. The target is cast
 * separately in each case, so a target or result that does not match resultType throws
 * ClassCastException.
 */
package com.elsavo.app.hpuikit.organism

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.elsavo.app.hpuikit.databinding.ViewHpMediaBinding
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType12View
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextType34Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextView
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3View

/**
 * The default of 0 matches the failure listener HPMediaView builds from its binding.
 */
class LottieResultHandler<T>(
    private val target: Any,
    private val resultType: Int = 0,
) : LottieListener<T> {

    override fun onResult(result: T) {
        when(resultType) {
            0 -> {
                with(target as ViewHpMediaBinding) {
                    lottieAnimation.visibility = View.GONE
                }
            }
            1 -> {
                (target as FullPageAnimationActivity).run {
                    lottieView?.setComposition(result as LottieComposition)
                }
            }
            2 -> {
                with(target as HeaderSnippetType12View)  {
                    // Logging happens only when a provider is set; the views are hidden either
                    // way.
                    val provider = com.facebook.internal.security.SharedAppState.uiInitProvider
                    if (provider != null) {
                        provider.logThrowable(result as Throwable)
                    }
                    imgAnimation?.visibility = View.GONE
                    lottieMediaView?.visibility = View.GONE
                }
            }
            3 -> {
                with(target as InteractiveSnippetType1View) {
                    // The nullable cast lets a null result clear the composition.
                    tailImageComposition = result as LottieComposition?
                }
            }
            4 -> {
                with(target as V3ImageTextType34Snippet) {
                    checkBoxLottie.setComposition(result as LottieComposition)
                }
            }
            5 -> {
                with(target as V3ImageTextView) {
                    lottieView?.visibility = View.GONE
                    onLottieFailure()
                }
            }
            else -> {
                with(target as TipsSnippetType3View) {
                    lottieAnimationView.setComposition(result as LottieComposition)
                }
            }
        }
    }
}
