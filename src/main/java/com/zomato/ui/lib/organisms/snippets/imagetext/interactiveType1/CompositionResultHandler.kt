/*
 * Takes a loaded Lottie composition and hands it to the snippet view the type code picks. Types 0
 * and 1 store it on an interactive snippet view as its result or head image composition, and any
 * other type sets it on a header view's animation view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.view.ViewGroup
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType12View

class CompositionResultHandler(val target: ViewGroup, val type: Int):LottieListener<LottieComposition>{
    override fun onResult(value: LottieComposition?) {
        when(type){
             0 -> {
                 val target = target as InteractiveSnippetType1View
                 val value = value as LottieComposition?
                 target.resultAnimationComposition = value
             }
            1 -> {
                val target = target as InteractiveSnippetType1View
                val value = value as LottieComposition?
                target.headImageComposition = value
            }
            else -> {
                val target = target as HeaderSnippetType12View
                // This cast is non-null, so a null result throws here instead of being passed on
                // as in types 0 and 1.
                val value = value as LottieComposition
                target.animationView?.setComposition(value)
            }
        }
    }
}
