/*
 * Gson-parsed styling config for a snippet covering insets, background, border, elevation,
 * gradient and tracking, which it turns into a BgConfigData. The enableSnippetConfigV2 flag picks
 * between a legacy path built on the top-level border fields and a V2 path built on borderConfig.
 * Each value comes from this config first and falls back to an optional second config, except
 * isCircular under V2.
 */
package com.application.services.partner.ui.snippet

import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.BorderConfig
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.SearchConfig
import com.application.services.partner.ui.snippet.model.SpacingConfig
import com.application.services.partner.ui.snippet.model.ZMGradientConfig
import com.application.services.partner.ui.snippet.model.ZMInsetConfig
import com.application.services.partner.utils.toTrackingData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.tracking.TrackingData2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Alternate serialized names let Gson accept either spelling, for example stroke_width for
 * borderWidth. Every field is nullable except isCircular, which defaults to false.
 */
abstract class BaseSnippetConfig(
    @Expose @SerializedName("insets") val padding: ZMInsetConfig? = null,
    @Expose @SerializedName("margin") val margin: ZMInsetConfig? = null,
    @Expose @SerializedName("bg_color", alternate = ["bgColor"]) var bgColor: ColorConfig? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("border_width", alternate = ["stroke_width"]) val borderWidth: Int? = null,
    @Expose @SerializedName("border_color", alternate = ["stroke_color"]) val borderColor: ColorConfig? = null,
    @Expose @SerializedName("border_config", alternate = ["borderConfig"]) val borderConfig: BorderConfig? = null,
    @Expose @SerializedName("elevation") val elevation: Int? = null,
    @Expose @SerializedName("enable_snippet_config_v2") var enableSnippetConfigV2: Boolean? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: ZMGradientConfig? = null,
    @Expose @SerializedName("search_config") val searchConfig: SearchConfig? = null,
    @Expose @SerializedName("is_circular") val isCircular: Boolean = false
) : BaseTrackingData(), Parcelable {

    /** This snippet's margin and padding as one layout config. */
    fun buildLayoutConfigData(): LayoutConfigData = ZMInsetConfig.buildLayoutConfigData(margin, padding)

    /** A new layout config (defaults) with [block] applied to it. */
    fun getLayoutConfigData(block: LayoutConfigData.() -> Unit): LayoutConfigData = LayoutConfigData().apply(block)

    // The function forms of margin and padding, for the configs that ask them as calls.
    @JvmName("marginConfig")
    fun getMargin(): ZMInsetConfig? = margin

    @JvmName("paddingConfig")
    fun getPadding(): ZMInsetConfig? = padding

    // The function forms of the other fields, for the configs that ask them as calls.
    @JvmName("bgColorConfig")
    fun getBgColor(): ColorConfig? = bgColor

    @JvmName("cornerRadiusConfig")
    fun getCornerRadius(): Int? = cornerRadius

    @JvmName("borderConfigValue")
    fun getBorderConfig(): BorderConfig? = borderConfig

    @JvmName("bgGradientConfig")
    fun getBgGradient(): ZMGradientConfig? = bgGradient

    @JvmName("searchConfigValue")
    fun getSearchConfig(): SearchConfig? = searchConfig

    /**
     * V2 is used only when the flag is exactly true; a null or false flag takes the legacy branch.
     */
    fun buildBgConfig(snippetConfig: BaseSnippetConfig? = null): BgConfigData {
        return if (enableSnippetConfigV2 == true) {
            buildBgConfigV2(snippetConfig)
        } else {
            // When neither config sets a border width, null is passed to getDimenForIndex.
            val bgStrokeWidth = SpacingConfig.getDimenForIndex(borderWidth ?: snippetConfig?.borderWidth)
            // The legacy stroke colour falls back to the other config's borderColor.
            val bgStrokeColor = borderColor?.resolveColor() ?: snippetConfig?.borderColor?.resolveColor() ?: 0
            // If this config's colour is null and the other config's resolves to some colour, that
            // colour is used; if neither resolves, the result is 0.
            val bgColor = bgColor?.resolveColor() ?: snippetConfig?.bgColor?.resolveColor() ?: 0
            val bgCornerRadius = SpacingConfig.getDimenForIndex(cornerRadius ?: snippetConfig?.cornerRadius)
            // The legacy result leaves cornerRadii, elevation and the gradient fields at the
            // BgConfigData defaults.
            BgConfigData(
                strokeColor = bgStrokeColor,
                bckColor = bgColor,
                strokeWidth = bgStrokeWidth,
                cornerRadius = bgCornerRadius,
                isCircular = isCircular
            )
        }
    }

    /**
     * V2 takes stroke and corner values from borderConfig and ignores the top-level borderWidth,
     * borderColor and cornerRadius.
     */
    fun buildBgConfigV2(snippetConfig: BaseSnippetConfig? = null): BgConfigData {
        val bgColor = resolveBgColor(snippetConfig)
        val bgStrokeWidth = SpacingConfig.getDimenForIndex(borderConfig?.borderWidth ?: snippetConfig?.borderConfig?.borderWidth)
        val bgStrokeColor = borderConfig?.borderColor?.resolveColor() ?: snippetConfig?.borderConfig?.borderColor?.resolveColor() ?: 0
        val bgCornerRadius = SpacingConfig.getDimenForIndex(borderConfig?.cornerRadius ?: snippetConfig?.borderConfig?.cornerRadius)
        // Per-corner radii come only from this config's borderConfig, with no fallback to the
        // other config.
        val bgCornerRadii = borderConfig?.getCornerDimensions()
        val bgElevation = SpacingConfig.getDimenForIndex(elevation ?: snippetConfig?.elevation)
        // Precedence here is reversed: any passed config's isCircular wins. For example, own true
        // and passed false gives false; own isCircular is used only when snippetConfig is null.
        val isCircular = snippetConfig?.isCircular ?: isCircular
        // A gradient on either config is enough to mark the background as a gradient.
        val hasGradient = bgGradient != null || snippetConfig?.bgGradient != null
        // The resolved bgColor is handed to resolveColors, so it has to be computed first. If
        // neither config has a gradient, the colour list is empty.
        val bgGradientColors = bgGradient?.resolveColors(bgColor) ?: snippetConfig?.bgGradient?.resolveColors(bgColor) ?: emptyList()
        // Without any gradient orientation, LEFT_RIGHT is used.
        val bgGradientOrientation = bgGradient?.orientation ?: snippetConfig?.bgGradient?.orientation ?: GradientDrawable.Orientation.LEFT_RIGHT
        return BgConfigData(
            strokeColor = bgStrokeColor,
            bckColor = bgColor,
            strokeWidth = bgStrokeWidth,
            cornerRadius = bgCornerRadius,
            cornerRadii = bgCornerRadii,
            elevation = bgElevation,
            isCircular = isCircular,
            isGradient = hasGradient,
            gradientOrientation = bgGradientOrientation,
            gradientColors = bgGradientColors
        )
    }

    /**
     * Same chain as the legacy colour: own colour, then the other config's, then 0.
     */
    fun resolveBgColor(snippetConfig: BaseSnippetConfig?): Int {
        return bgColor?.resolveColor() ?: snippetConfig?.bgColor?.resolveColor() ?: 0
    }

    /**
     * Unlike buildBgConfig, this reads only this config and has no fallback. V2 reads
     * borderConfig's radius and legacy reads the top-level cornerRadius.
     */
    fun getBorderRadius(): Int {
        return if (enableSnippetConfigV2 == true) {
            SpacingConfig.getDimenForIndex(borderConfig?.cornerRadius)
        } else {
            SpacingConfig.getDimenForIndex(cornerRadius)
        }
    }

    /**
     * Null whenever V2 is off or elevation is unset, so legacy configs never report an elevation.
     */
    fun getElevationValue(): Int? {
        if (enableSnippetConfigV2 != true) return null
        return elevation?.let { SpacingConfig.getDimenForIndex(it) }
    }

    /** The tracking data (toTrackingData), for the configs that ask it under this name. */
    @JvmName("snippetTrackingData")
    fun getTrackingData(): TrackingData2? = toTrackingData()

    /**
     * Converts the inherited trackingDataList with the imported toTrackingData extension.
     */
    fun toTrackingData(): TrackingData2? {
        return trackingDataList.toTrackingData()
    }
}
