/*
 * A single ValueAnimator update listener drives per-frame changes on many different views, and the
 * constructor's integer type decides both how the untyped target is cast and what each animated
 * value means. On every frame the animator's current value, an Int, a Float or a packed color
 * depending on the case, is written into the target's tint, paint, translation, rotation, height,
 * width or layout. The target and type are fixed at construction, so a target that does not match
 * its type throws on the first frame rather than at setup. Any type outside 0 to 10 falls through
 * to the snackbar height case.
 */
package com.application.services.partner.ui.customviews

import android.animation.ValueAnimator
import android.widget.ProgressBar
import android.content.res.ColorStateList
import android.graphics.DashPathEffect
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.uikit.customviews.AnimatedCircleView
import com.zomato.android.zcommons.aerobar.AeroBarItem
import com.zomato.android.zcommons.aerobar.AerobarSwipeListener
import com.zomato.android.zcommons.aerobar.V2AeroBarItemViewWrapper
import com.zomato.ui.atomiclib.atom.ZProgressLoader
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetType44View
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3View
import com.zomato.ui.lib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import kotlin.math.min

// Shared update listener; type selects which kind of target is animated.
class AerobarTranslationUpdateListener(
    private val target: Any,
    private val type: Int
    ) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Each call runs exactly one branch and keeps nothing between frames, so any progress state
     * lives on the target itself.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type){
            // The animated value must be an Int color; it replaces the tint of the progress bar
            // held as the binding's first view, and a null binding leaves the bar unchanged.
            0 -> (target as ProgressButtonView).run {
                (binding?.firstView as ProgressBar?)?.progressTintList = ColorStateList.valueOf(animation.animatedValue as Int)
            }
            1 -> (target as AnimatedCircleView).run {
                // Once the target's animating flag is cleared, the next frame calls stopAnimation
                // instead of drawing, so the view stops itself through this listener.
                if(!animating) {
                    stopAnimation()
                } else {
                    val currentLength = animation.animatedValue as Float
                    // The rotation grows by one degree per frame whatever the frame timing, so the
                    // spin speed follows the frame rate.
                    rotation = rotation + 1
                    // The length is the smaller half-dimension minus the stroke width; a 100 by 80
                    // view with a 4px stroke gives min(50, 40) - 4 = 36.
                    val circumference = min(width / 2f, height / 2f) - paint.strokeWidth
                    // The animated Float scales that length in fifteenths; with 36 and a value of
                    // 7.5 the dash and the gap are each 18px, so equal on and off segments change
                    // size as the value moves.
                    val visibleLength = circumference * currentLength / 15
                    paint.pathEffect = DashPathEffect(floatArrayOf(visibleLength, visibleLength), 0f)

                    // The color blend follows animatedFraction rather than the animated value, so
                    // it spans the whole run whatever range the length value covers.
                    val fraction = animation.animatedFraction
                    // Each channel is taken from its byte of the packed ARGB Int and normalised to
                    // 0..1 before the linear blend.
                    val startA = (circleData.startColor shr 24 and 0xff) / 255f
                    val startR = (circleData.startColor shr 16 and 0xff) / 255f
                    val startG = (circleData.startColor shr 8 and 0xff) / 255f
                    val startB = (circleData.startColor shr 0 and 0xff) / 255f
                    val endA = (circleData.endColor shr 24 and 0xff) / 255f
                    val endR = (circleData.endColor shr 16 and 0xff) / 255f
                    val endG = (circleData.endColor shr 8 and 0xff) / 255f
                    val endB = (circleData.endColor shr 0 and 0xff) / 255f
                    var a = startA + fraction * (endA - startA)
                    var r = startR + fraction * (endR - startR)
                    var g = startG + fraction * (endG - startG)
                    var b = startB + fraction * (endB - startB)
                    // Blending opaque black into opaque white at fraction 0.5 gives 127.5 per
                    // color channel, truncated to 127, so the paint becomes 0xFF7F7F7F.
                    a *= 255f
                    r *= 255f
                    g *= 255f
                    b *= 255f
                    // Shifting an alpha of 255 into the top byte gives a negative Int, which is
                    // the normal signed form of an opaque color.
                    paint.color = (((a).toInt()) shl 24) or
                            (((r).toInt()) shl 16) or (((g).toInt()) shl 8) or ((b).toInt())
                    // invalidate schedules a redraw so the new paint and rotation appear on the
                    // next frame.
                    invalidate()
                }
            }
            // The end icon view is read by reflection from the Material EndIconDelegate passed as
            // target; the lookup is repeated on every frame and throws if the class or field
            // cannot be found.
            2 -> object { val d = Class.forName("com.google.android.material.textfield.EndIconDelegate").getDeclaredField("endIconView").apply { isAccessible = true }.get(target) as android.view.View }.run {
                // One Float scales both axes equally, so the icon grows or shrinks without
                // distortion.
                val scale = animation.animatedValue as Float
                d.scaleX = scale
                d.scaleY = scale
            }
            // Same reflective lookup as the scale case, but the Float is applied as alpha to fade
            // the icon.
            3 -> object { val d = Class.forName("com.google.android.material.textfield.EndIconDelegate").getDeclaredField("endIconView").apply { isAccessible = true }.get(target) as android.view.View }.run {
                d.alpha = animation.animatedValue as Float
            }
            4 -> (target as AerobarSwipeListener).run{

                // A value that is not a Float is ignored rather than cast, so the frame is
                // skipped.
                val value = animation.animatedValue
                if (value is Float) {
                    // The offset is stored before canSwipe is asked, so the reveal decision uses
                    // the position just applied to the view.
                    translationOffset = value
                    view.translationX = value
                    shouldReveal = interaction.canSwipe(translationOffset)
                }
            }
            // The cast is to a nullable type, so a null target makes the frame a no-op instead of
            // throwing.
            5 -> (target as V2AeroBarItemViewWrapper?).run {
                val value = animation.animatedValue
                if (value is Float) {
                    this?.translationY = value
                }
            }
            6 -> (target as AeroBarItem).run {
                val currentIndex = animation.animatedValue as Int
            }
            7 -> (target as ZProgressLoader).run{
                val currentRotation = animation.animatedValue
                if (currentRotation is Float) {
                    // The two rings get equal and opposite angles, so they turn against each other
                    // at the same speed.
                    secondaryRing.rotation = currentRotation
                    primaryRing.rotation = -currentRotation
                }

            }
            8 -> (target as AnimatedImageTextSnippet).run {
                // The Int value becomes the root container's height in pixels, expanding or
                // collapsing it frame by frame.
                ViewUtils2.setLayoutHeight(animation.animatedValue as Int, rootContainer)
            }
            9 -> (target as ProgressiveImageView).run{
                // While searching the value is used as is; otherwise 360 is subtracted, so 90
                // becomes -270.
                searchAnimationProgress = when {
                    isSearching -> {
                        animation.animatedValue as Float
                    }
                    else -> {
                        animation.animatedValue as Float - 360
                    }
                }
                // postInvalidate is used rather than invalidate, so the redraw request also works
                // when posted from a thread other than the UI thread.
                postInvalidate()
            }
            10 -> (target as V2ImageTextSnippetType44View).run {

                val animatedValue = animation.animatedValue as Int
                // The animated Int is subtracted from the screen width, so a rising value narrows
                // the fill container; on a 1080px screen a value of 300 leaves 780px.
                val fillAnimMaxWidth = (screenWidth - animatedValue)
                fillAnimContainer?.let { animContainer ->
                    val layoutParams = animContainer.layoutParams
                    // The params are assigned back to the view so the new width is applied on the
                    // next layout pass.
                    layoutParams?.let {
                        layoutParams.width = fillAnimMaxWidth
                        animContainer.layoutParams = layoutParams
                    }
                }

                // Once the fill is wider than the image, the three text views take the colors from
                // the current data, falling back to the sushi_white resource when the context or
                // color data is missing.
                if (fillAnimMaxWidth > imageWidth) {
                    val defaultTextColor = ContextCompat.getColor(context, R.color.sushi_white)
                    titleView?.setTextColor(
                        context?.let { context ->
                            context.resolveColorData(currentData?.titleData?.colorData) ?: defaultTextColor
                        } ?: defaultTextColor
                    )
                    subtitleView?.setTextColor(
                        context?.let { context ->
                            context.resolveColorData(currentData?.subtitleData?.colorData) ?: defaultTextColor
                        } ?: defaultTextColor
                    )
                    subtitle2View?.setTextColor(
                        context?.let { context ->
                            context.resolveColorData(currentData?.subtitle2Data?.colorData) ?: defaultTextColor
                        } ?: defaultTextColor
                    )
                }

            }
            else -> {
                (target as SnackbarSnippetType3View).run {
                    (animation.animatedValue as? Int)?.let { animatedHeight ->
                        updateBackgroundOnScroll(animatedHeight, currentData, false)
                        // The background is updated for the new height before the height is
                        // applied, and requestLayout makes the parent measure the view again.
                        layoutParams.height = animatedHeight
                        requestLayout()
                    }
                }
            }
        }

    }

}
