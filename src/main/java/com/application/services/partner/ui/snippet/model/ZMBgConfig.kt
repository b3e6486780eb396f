/*
 * Describes a background style read from JSON through Gson and passed between components as a
 * Parcelable, then converts it into the UI kit's BgConfigData. Conversion picks gradient colors by
 * the current theme and resolves the stroke and background colors. It maps corner radius, stroke
 * width and elevation through SpacingConfig.
 */
package com.application.services.partner.ui.snippet.model

import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.isDarkMode
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The alternate names let both snake_case and camelCase keys fill bgColor and cornerRadius.
 */
@Parcelize
data class ZMBgConfig(
    @SerializedName(value = "bg_color", alternate = ["bgColor"]) @Expose val bgColor: ColorConfig? = null,
    @SerializedName("stroke_color") @Expose val strokeColor: ColorConfig? = null,
    @SerializedName("is_circular") @Expose val isCircular: Boolean = false,
    @SerializedName("stroke_width") @Expose val width: String? = null,
    @SerializedName(value = "corner_radius", alternate = ["cornerRadius"]) @Expose val cornerRadius: String? = null,
    @SerializedName("elevation") @Expose val elevation: String? = null,
    @SerializedName("gradient_config") @Expose val gradientConfig: GradientConfig? = null,
    @SerializedName("is_gradient") @Expose val isGradient: Boolean? = null,
    @SerializedName("border_config") @Expose val borderConfig: BorderConfig? = null
) : Parcelable {

    /** This config as the UI kit's [BgConfigData] (see the companion's toBgConfigData). */
    fun toBgConfigData(): BgConfigData = Companion.toBgConfigData(this)

    companion object {
        /**
         * Converts the config into the [BgConfigData] used by the UI kit.
         * Border config values take precedence over the plain stroke and corner values.
         */
        @JvmStatic
        fun toBgConfigData(zmBgConfig: ZMBgConfig): BgConfigData {
            // In dark mode the dark gradient colors are preferred, falling back to the default ones
            val activeColors = if (AppContextHolder.mContext.isDarkMode()) {
                zmBgConfig.gradientConfig?.darkColors ?: zmBgConfig.gradientConfig?.colors
            } else {
                zmBgConfig.gradientConfig?.colors
            }.orEmpty()
            // Entries that parseColorOrNull rejects are dropped, so three colors with one
            // unparseable give a two-color gradient.
            val mappedColors = activeColors.mapNotNull { ColorUtils.parseColorOrNull(it) }
            val border = zmBgConfig.borderConfig
            val borderConfig = border?.borderColor
            val resolvedStrokeColor = when {
                // A border without a color still falls back to strokeColor; an unresolved stroke
                // color becomes 0.
                border == null || borderConfig == null -> zmBgConfig.strokeColor?.resolveColor() ?: 0
                else -> borderConfig.resolveColor()
            }
            // A missing or unresolved background color becomes 0.
            val resolvedBackgroundColor = zmBgConfig.bgColor?.resolveColor() ?: 0
            val cornerRadius = when {
                border?.cornerRadius != null -> SpacingConfig.getDimenForIndex(border.cornerRadius)
                zmBgConfig.cornerRadius != null -> {
                    // A numeric string such as "3" is read as spacing index 3; any other string is
                    // looked up by name.
                    zmBgConfig.cornerRadius.toIntOrNull()?.let { spacingIndex ->
                        SpacingConfig.getDimenForIndex(spacingIndex)
                    } ?: SpacingConfig.getDimenForName(zmBgConfig.cornerRadius)
                }
                else -> null
            }
            // The name lookup of width runs when there is no border width or its index lookup
            // gives null.
            val strokeWidth = border?.borderWidth?.let { SpacingConfig.getDimenForIndex(it) }
                ?: SpacingConfig.getDimenForName(zmBgConfig.width)
            // A non-numeric elevation reaches getDimenForIndex as null.
            val elevation = SpacingConfig.getDimenForIndex(zmBgConfig.elevation?.toIntOrNull())
            return BgConfigData(
                strokeColor = resolvedStrokeColor,
                bckColor = resolvedBackgroundColor,
                strokeWidth = strokeWidth,
                cornerRadius = cornerRadius,
                elevation = elevation,
                isCircular = zmBgConfig.isCircular,
                isGradient = (zmBgConfig.isGradient == true) && mappedColors.isNotEmpty(),
                gradientColors = mappedColors,
                gradientOrientation = zmBgConfig.gradientConfig?.orientation ?: GradientDrawable.Orientation.LEFT_RIGHT
            )
        }
    }
}
