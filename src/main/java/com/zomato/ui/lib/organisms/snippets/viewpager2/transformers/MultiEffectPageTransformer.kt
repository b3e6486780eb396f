package com.zomato.ui.lib.organisms.snippets.viewpager2.transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.interfaces.FloatSetter
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import kotlin.math.abs
import kotlin.math.sin

class MultiEffectPageTransformer(
    magnifyingFactor: Float? = null, // determines scaling factor defaults to 1f
    var pageTranslationX: Int? = null,
    var tiltAngle: Float? = null,
    var blurRadius: Float? = null,
    private val translationOffsetProvider: TranslationOffsetProvider? = null,
    alpha: Float? = null
) : ViewPager2.PageTransformer {
    /**
     * Stores the reciprocal so it can serve directly as the minimum scale; a magnifying factor of
     * 2 gives a minimum scale of 0.5. A factor of exactly 1 keeps every page at full scale and
     * fully opaque.
     */
    var inverseMagnifyingFactor = 1f / (magnifyingFactor ?: 1f)
    private var baseAlpha = alpha ?: 0.95f
    abstract class ScaleStrategy(var minScale: Float) {
        abstract fun computeScale(position: Float): Float
    }

    private class ClampedScaleTransformer(minScale: Float) : ScaleStrategy(minScale) {
        override fun computeScale(position: Float): Float {
            // Drops one to one along 1 - |position| and then holds at minScale; with minScale 0.5,
            // position 0.3 gives 0.7 and position 1.5 gives 0.5.
            return minScale.coerceAtLeast(1 - abs(position))
        }
    }

    private class LinearScaleTransformer(minScale: Float) : ScaleStrategy(minScale) {
        override fun computeScale(position: Float): Float {
            // Reaches minScale at |position| 1 and keeps falling beyond it, so at position 2 with
            // minScale 0.5 the scale is 0.
            return 1 - (1 - minScale) * abs(position)
        }
    }

    // Float.MIN_VALUE marks a parameter that is not set for the current page
    private var translationX = Float.MIN_VALUE
    private var translationY = Float.MIN_VALUE
    private var scaleX = Float.MIN_VALUE
    private var scaleY = Float.MIN_VALUE
    private var rotation = Float.MIN_VALUE
    private var pivotX = Float.MIN_VALUE
    private var pivotY = Float.MIN_VALUE
    private var alpha = Float.MIN_VALUE

    /**
     * Built from the factor passed at construction; selectScaleStrategy rebuilds it from the same
     * value, so the chosen curve never changes the minimum scale.
     */
    var scaleStrategy: ScaleStrategy = ClampedScaleTransformer(inverseMagnifyingFactor)

    /**
     * Sets the base alpha value for a page that is not in focus.
     * @param value a float value between 0F and 1F i.e. for alpha. Invalid values will revert to
     * the default value which is 0.95f.
     */
    fun setBaseAlpha(value: Float?) {
        baseAlpha = if (value != null && value in 0F..1F) {
            value
        } else {
            0.95F
        }
    }

    /**
     * Selects the scale strategy that decrements the scale of views with distance from the active
     * page.
     * @param strategy "LinearScaleTransformerImpl" selects a linear curve; any other value selects 1 - |position| clamped at the minimum scale.
     */
    fun selectScaleStrategy(strategy: String?) {
        scaleStrategy =
            when (strategy) {
                "LinearScaleTransformerImpl" -> LinearScaleTransformer(inverseMagnifyingFactor)
                else -> ClampedScaleTransformer(inverseMagnifyingFactor)
            }
    }

    /**
     * Adds to the value gathered so far in this call, so the page shift, scale gap, tilt and
     * spacing offsets sum instead of replacing each other.
     */
    private fun offsetTranslationX(translationX: Float) {
        this.translationX = if (this.translationX == Float.MIN_VALUE) {
            translationX
        } else {
            this.translationX + translationX
        }
    }

    /**
     * Every field is shared by all pages, so each call must start from the unset marker or one
     * page's values would leak into the next.
     */
    override fun transformPage(view: View, position: Float) {
        // reset parameters to unset
        translationX = Float.MIN_VALUE
        translationY = Float.MIN_VALUE
        scaleX = Float.MIN_VALUE
        scaleY = Float.MIN_VALUE
        rotation = Float.MIN_VALUE
        pivotX = Float.MIN_VALUE
        pivotY = Float.MIN_VALUE
        alpha = Float.MIN_VALUE

        // position strictly in the range [-1, 1] when in focus
        // position is higher than 1 as soon as the next view is scrolled into focus
        // position is lower than -1 as soon as the previous view is scrolled into focus

        // offset the page by a certain number of pixels if parameter is passed
        pageTranslationX?.let {
            offsetTranslationX(-position * it)
        }

        // Pages beyond two positions away only get the base alpha; their scale and translation
        // keep whatever the view last had.
        if (position < -2f) {
            alpha = if (alpha == Float.MIN_VALUE) {
                baseAlpha
            } else {
                alpha * baseAlpha
            }
        } else if (position <= 2f) { // [-2f, 2f]
            // scale pages down with their distance from the current page
            val scaleFactor = scaleStrategy.computeScale(position)
            scaleX = if (scaleX == Float.MIN_VALUE) {
                scaleFactor
            } else {
                scaleX * scaleFactor
            }
            scaleY = if (scaleY == Float.MIN_VALUE) {
                scaleFactor
            } else {
                scaleY * scaleFactor
            }
            // move the scaled-down page towards the current one to close the gap left by scaling
            offsetTranslationX(-position * ((1 - scaleFactor) * view.measuredWidth / 2))

            val baseAlphaBackup = baseAlpha
            // Maps the scale onto alpha: at full scale the page is opaque, at minimum scale it is
            // baseAlpha. With minimum scale 0.5 and baseAlpha 0.95, a scale of 0.75 gives 0.975.
            val alphaValue = if (inverseMagnifyingFactor == 1f) 1f else baseAlphaBackup + ((1f - baseAlphaBackup) * ((scaleFactor - inverseMagnifyingFactor) / (1 - inverseMagnifyingFactor)))
            alpha = if (alpha == Float.MIN_VALUE) {
                alphaValue
            } else {
                alpha * alphaValue
            }
        } else {
            alpha = if (alpha == Float.MIN_VALUE) {
                baseAlpha
            } else {
                alpha * baseAlpha
            }
        }

        // tilting effect of the view when it is in focus
        if ((tiltAngle != null) && ((tiltAngle!! > 0f))) {
            val maxRotation = tiltAngle

            // Rotation grows linearly with position, so with tiltAngle 10 a page at position 1 is
            // rotated 10 degrees and one at -2 is rotated -20.
            if (maxRotation != null && !(position < -2f) && position <= 2f) {
                val rotationValue = maxRotation * position
                rotation = if (rotation == Float.MIN_VALUE) {
                    rotationValue
                } else {
                    rotation + rotationValue
                }

                // shift horizontally to compensate for the tilt
                val intermediate = sin(Math.toRadians(rotationValue * 1.0))
                // Horizontal shift is half the scaled height times the sine of the rotation, so
                // the tilted page stays lined up with its neighbours.
                offsetTranslationX((intermediate * (scaleStrategy.computeScale(position) * view.measuredHeight) / 2).toFloat())
            }
        } else { // fixed spacing between pages when they are not tilted
            offsetTranslationX(position * macroSpacing)
        }

        if (blurRadius != null && blurRadius!! > 0f) {
            (view as? FloatSetter)?.setFloatValue(blurRadius!! * abs(position))
        }

        if (scaleX != Float.MIN_VALUE) {
            view.scaleX = scaleX
        }
        if (scaleY != Float.MIN_VALUE) {
            view.scaleY = scaleY
        }
        if (translationX != Float.MIN_VALUE) {
            // The provider offset is read on every call and added only when some translation was
            // set for this page.
            view.translationX = translationX + (translationOffsetProvider?.getOffset() ?: 0f)
        }
        if (translationY != Float.MIN_VALUE) {
            view.translationY = translationY
        }
        if (rotation != Float.MIN_VALUE) {
            view.rotation = rotation
        }
        if (pivotX != Float.MIN_VALUE) {
            view.pivotX = pivotX
        }
        if (pivotY != Float.MIN_VALUE) {
            view.pivotY = pivotY
        }
        if (alpha != Float.MIN_VALUE) {
            view.alpha = alpha
        }
    }

    interface TranslationOffsetProvider {
        fun getOffset(): Float
    }

    companion object {
        /**
         * Resolved once for the whole class, the first time the companion is used, and shared by
         * every instance.
         */
        private val macroSpacing = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_macro).toFloat()
    }
}
