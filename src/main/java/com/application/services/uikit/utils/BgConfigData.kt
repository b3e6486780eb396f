package com.application.services.uikit.utils

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import com.application.services.partner.R
import java.io.Serializable

/**
 * Size fields hold dimen resource ids, not pixels; null means the property is not applied.
 * shadowColor's default reads the held context's resources each time an instance is built without
 * it.
 */
data class BgConfigData(
    @ColorInt val strokeColor: Int = 0,
    @ColorInt val bckColor: Int = 0,
    val strokeWidth: Int? = R.dimen.sushi_spacing_pico,
    val cornerRadius: Int? = R.dimen.sushi_spacing_macro,
    var cornerRadii: List<Float>? = null,
    val elevation: Int? = null,
    val isCircular: Boolean = false,
    val isGradient: Boolean = false,
    val isShadow: Boolean = false,
    val shadowColor: Int = AppContextHolder.mContext.resources.getColor(R.color.card_shadow_color, AppContextHolder.mContext.theme),
    val gradientColors: List<Int> = emptyList(),
    val gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
    var insets: List<Int> = emptyList()
) : Serializable {

    /**
     * The restaurant selection's highlight: [backGround] fill, [mStrokeWidth] (a dimen id) border
     * in [mStrokeColor]. (The order follows the primary constructor's, so a positional call means
     * the same either way.)
     */
    constructor(@ColorInt mStrokeColor: Int, @ColorInt backGround: Int, mStrokeWidth: Int?) :
        this(strokeColor = mStrokeColor, bckColor = backGround, strokeWidth = mStrokeWidth)

    /**
     * The photo badges' form: [cornerRadii] is the corner radius (a dimen id) and
     * [selectionPaddingList] the eight per-corner radii in px.
     */
    constructor(@ColorInt bckColor: Int, cornerRadii: Int, selectionPaddingList: List<Float>) :
        this(bckColor = bckColor, cornerRadius = cornerRadii, cornerRadii = selectionPaddingList)

    /** The item details sheet's stock card: [bgColor] fill with the eight corner radii [insetRadius] (px). */
    constructor(@ColorInt bgColor: Int, insetRadius: List<Float>) : this(bckColor = bgColor, cornerRadii = insetRadius)

    /**
     * The item details sheet's cards: [bgColor] fill, [borderColor] border, [cornerRadiusDimen]
     * corner radius (a dimen id). ([insetRadius] comes last with a default, so that a positional
     * (Int, Int, Int) call stays with the highlight constructor above.)
     */
    constructor(@ColorInt borderColor: Int, @ColorInt bgColor: Int, cornerRadiusDimen: Int?, insetRadius: List<Float>? = null) :
        this(strokeColor = borderColor, bckColor = bgColor, cornerRadius = cornerRadiusDimen, cornerRadii = insetRadius)

    /**
     * A plain background in [bckColor] inset by [verticalPadding] (a dimen id) above and below; the
     * insets are left, top, right, bottom in px. (Nullable so that a positional (Int, Int) call
     * stays with the primary constructor's stroke and background colours.)
     */
    constructor(@ColorInt bckColor: Int = 0, verticalPadding: Int?) :
        this(
            bckColor = bckColor,
            insets = verticalPadding?.let { AppContextHolder.mContext.resources.getDimensionPixelSize(it) }
                ?.let { listOf(0, it, 0, it) } ?: emptyList()
        )

    /**
     * A plain background inset at the start and end by [paddingStartRes] and [paddingEndRes]
     * (dimen ids; null for none). (Nullable so that a positional (Int, Int) call stays with the
     * primary constructor.)
     */
    constructor(paddingStartRes: Int?, paddingEndRes: Int?) :
        this(
            insets = listOf(
                paddingStartRes?.let { AppContextHolder.mContext.resources.getDimensionPixelSize(it) } ?: 0,
                0,
                paddingEndRes?.let { AppContextHolder.mContext.resources.getDimensionPixelSize(it) } ?: 0,
                0
            )
        )

    /** The insets (px: left, top, right, bottom) under the name the form element cards read. */
    val paddings: List<Int>
        get() = insets

    companion object {
        // Экземпляр со значениями по умолчанию, но с толщиной обводки и радиусом sushi_spacing_femto
        fun createDefault(): BgConfigData {
            // Only stroke width and corner radius differ from the constructor defaults.
            return BgConfigData(
                strokeWidth = R.dimen.sushi_spacing_femto,
                cornerRadius = R.dimen.sushi_spacing_femto
            )
        }
    }

    // equals/hashCode для корректной работы в коллекциях и сравнениях
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BgConfigData) return false
        // cornerRadii and insets are var, so changing them after an instance is used as a map key
        // or set member changes its hash and loses it.
        return strokeColor == other.strokeColor &&
                bckColor == other.bckColor &&
                strokeWidth == other.strokeWidth &&
                cornerRadius == other.cornerRadius &&
                cornerRadii == other.cornerRadii &&
                elevation == other.elevation &&
                isCircular == other.isCircular &&
                isGradient == other.isGradient &&
                isShadow == other.isShadow &&
                shadowColor == other.shadowColor &&
                gradientColors == other.gradientColors &&
                gradientOrientation == other.gradientOrientation &&
                insets == other.insets
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold; the field order matches equals, and a null nullable field
        // adds 0.
        var result = strokeColor
        result = 31 * result + bckColor
        result = 31 * result + (strokeWidth?.hashCode() ?: 0)
        // Hashes the boxed id as its plain Int value, the same as strokeWidth's hashCode, so equal
        // objects still hash alike.
        result = 31 * result + (cornerRadius ?: 0)
        result = 31 * result + (cornerRadii?.hashCode() ?: 0)
        result = 31 * result + (elevation ?: 0)
        result = 31 * result + isCircular.hashCode()
        result = 31 * result + isGradient.hashCode()
        result = 31 * result + isShadow.hashCode()
        result = 31 * result + shadowColor
        result = 31 * result + gradientColors.hashCode()
        result = 31 * result + gradientOrientation.hashCode()
        result = 31 * result + insets.hashCode()
        return result
    }

    override fun toString(): String {
        // Lists every field, so a new constructor field must be added here as well as to equals
        // and hashCode.
        return "BgConfigData(" +
                "strokeColor=$strokeColor, " +
                "bckColor=$bckColor, " +
                "strokeWidth=$strokeWidth, " +
                "cornerRadius=$cornerRadius, " +
                "cornerRadii=$cornerRadii, " +
                "elevation=$elevation, " +
                "isCircular=$isCircular, " +
                "isGradient=$isGradient, " +
                "isShadow=$isShadow, " +
                "shadowColor=$shadowColor, " +
                "gradientColors=$gradientColors, " +
                "gradientOrientation=$gradientOrientation, " +
                "insets=$insets)"
    }
}
