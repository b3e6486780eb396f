/*
 * Drives three unrelated animations from one ValueAnimator update listener. kind picks the branch,
 * and target and extra are cast to that branch's types, so a pair that doesn't match kind throws
 * ClassCastException on the first frame. Kind 0 sizes a FloatingBottomNavView's label and icon,
 * kind 1 sets an AppBarLayout's elevation, and any other kind fades a
 * DetailedScratchCardActivityV2 background.
 */
package com.application.services.uikit.customviews.proBottomNav

import android.animation.ValueAnimator
import com.application.services.partner.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.atoms.textviews.SushiTextView
import android.animation.ArgbEvaluator
import com.zomato.ui.atomiclib.utils.ViewUtils2

class TabAnimatorUpdateListener(
    private val kind: Int,
    private val target: Any,
    private val extra: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0  -> {                     // grows the tab label and shrinks its icon
                val (field, wrapper, myAnim) = Triple(
                    target as SushiTextView,
                    extra  as FloatingBottomNavView,
                    animation
                )
                val ratio = myAnim.animatedValue as? Float ?: return
                // The label width follows progress. With progress 600 and ratio 0.5 it is 300 px,
                // reaching 600 at ratio 1.
                field.setWidth((wrapper.progress * ratio).toInt())

                wrapper.itemData?.let { data ->
                    if (!data.shouldShowIconInActiveState) {
                        // Only an icon that hides when active narrows, from spacingLarge at ratio
                        // 0 to 0 at ratio 1, handing its width to the label.
                        wrapper.iconView?.let { ViewUtils2.setViewWidth(it, (1F - ratio) * FloatingBottomNavView.spacingLarge) }
                    }
                }
            }

            1  -> {                     // applies the animated value to the app bar's drawables
                val layout = target as AppBarLayout
                val drawable = extra as MaterialShapeDrawable
                val value = animation.animatedValue as Float
                drawable.elevation = value

                layout.statusBarForeground?.let {
                    if (it is MaterialShapeDrawable) {
                        it.elevation = value
                    }
                }
                // Invoke callbacks.
                for (listener in AppBarLayout::class.java.getDeclaredField("liftOnScrollListeners").apply { isAccessible = true }.get(layout) as List<AppBarLayout.LiftOnScrollListener>) {
                    // The listener list is read by reflection from AppBarLayout's
                    // liftOnScrollListeners field on every frame. Each listener gets the new
                    // elevation and the drawable's resolved tint colour.
                    listener.onUpdate(value, drawable.resolvedTintColor)
                }
            }

            else -> {                   // fades the scratch card background towards transparent
                val evaluator = target as ArgbEvaluator
                val activity = extra as DetailedScratchCardActivityV2
                val animatedValue = animation.animatedValue
                val fraction = animatedValue as? Float ?: return
                // Fraction 0 gives activity.startColor and fraction 1 gives transparent. A
                // non-Float value or a non-Int result skips the frame.
                val intValue = evaluator.evaluate(
                    fraction,
                    activity.startColor,
                    ResourceUtils.getColor(R.color.color_transparent)
                ) as? Int ?: return
                activity.binding.container.setBackgroundColor(intValue)
            }
        }
    }
}
