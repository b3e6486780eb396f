/*
 * Per-frame animator callback in which kind picks one of four effects: kind 0 tints a progress
 * button's count view and expires the button once its next-state time has passed; kind 1 widens a
 * text view and shifts a nav view's icon; kind 2 offsets a view from a behavior's base offset; any
 * other kind fake-drags a ViewPager2 by the change since the previous frame. The types of target
 * and payload must match kind, because the casts throw on the first frame otherwise.
 */
package com.application.services.uikit.customviews

import android.animation.ValueAnimator
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.application.services.uikit.customviews.proBottomNav.FloatingBottomNavView
import com.application.zomato.tabbed.fragment.CustomBehavior
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.utils.ViewOffsetUtils
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2
import kotlin.jvm.internal.Ref

class AnimationUpdateListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val button = target as ProgressButton
                // The animated value is cast to Int and used as a color. A null triggerNextStateAt
                // counts as 0, so notifyExpired then runs on every frame.
                val properties = payload as ProgressButtonData.StateProperties
            val binding = button.binding
            if (binding != null) {
                (binding.countView as SushiButton?)?.setButtonColor(animation.animatedValue as Int)
            }
            if ((properties.triggerNextStateAt ?: 0L) <= System.currentTimeMillis()) {
                button.notifyExpired()
            }
        }
            1 -> {
                val receiver = target as SushiTextView
                val navView = payload as FloatingBottomNavView
            // A value that is not a Float skips the whole update instead of throwing.
            val animatedValue = animation.animatedValue as? Float
            if (animatedValue != null) {
                // Width is navView.progress scaled by the animated fraction: a progress of 200 at
                // 0.5 gives a width of 100.
                receiver.width = (navView.progress * animatedValue).toInt()
                val data = navView.itemData
                if (data != null && !data.shouldShowIconInActiveState) {
                    val icon = navView.iconView
                    if (icon != null) {
                        // The offset shrinks to zero as the value reaches 1: at 0.25 it is 0.75 of
                        // spacingNano.
                        ViewUtils2.applyOffset(icon, FloatingBottomNavView.spacingNano * (1.0f - animatedValue))
                    }
                }
            }
        }
            2 -> {
                val receiver = target as View
                val behavior = payload as CustomBehavior
                // Base 0 with an animated value of 40 gives an offset of -40.
                ViewOffsetUtils.setViewOffset(behavior.baseOffset - (animation.animatedValue as Int), receiver)
            }
            else -> {
                // The IntRef holds the value from the previous frame. It should start at the
                // animator's start value, or the first delta includes that gap. A fake drag must
                // already be running on the ViewPager2.
                val ref = target as Ref.IntRef
                val viewPager = payload as ViewPager2
                // Drag by the distance covered since the previous frame.
                val diff = -((animation.animatedValue as Int) - ref.element).toFloat()
                viewPager.fakeDragBy(diff)
                // The value is saved after the drag, so the next frame measures from this one.
                ref.element = animation.animatedValue as Int
            }
        }
    }
}
