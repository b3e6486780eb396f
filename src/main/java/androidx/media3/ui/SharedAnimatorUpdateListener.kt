package androidx.media3.ui

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1View

/**
 * R8 leftover: the app's animator update listeners under one class; [kind] names what
 * [target] is and what each frame does.
 * 2: a list card's highlight (androidx.camera.view.a_2): the card is tinted with the animated colour.
 * 8: InteractiveSnippetType1View's translate animation: the view is told the animated fraction.
 */
class SharedAnimatorUpdateListener(private val target: Any?, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            2 -> (animation.animatedValue as? Int)?.let { color ->
                (target as? View)?.backgroundTintList = ColorStateList.valueOf(color)
            }
            8 -> (target as InteractiveSnippetType1View).onTranslateAnimationUpdate(animation.animatedFraction)
        }
    }
}
