/*
 * Turns a color description parsed by Gson into one color int through resolveColor, which takes
 * resources, theme and dark mode from the context kept in AppContextHolder. Resolution runs in
 * layers. A theme token inside bucketData wins outright. Otherwise the type and tint values go
 * through ResourceResolver to a resource color, which is then handed with a hex string to
 * ColorUtils.parseColorOr. The class is also Parcelable, so writeToParcel and the private parcel
 * constructor must keep the same field order.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.ResourceResolver
import com.application.services.partner.utils.isIntegerString
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.isDarkMode
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is optional and null by default. The alternate names let Gson accept both camelCase
 * and snake_case keys for the dark variants and the hex codes. resolveColor uses tint and darkTint
 * only when they read as integer strings.
 */
data class ColorConfig(
    @Expose
    @SerializedName("tint")
    val tint: String? = null,

    @Expose
    @SerializedName("type")
    val type: String? = null,

    @Expose
    @SerializedName(value = "darkTint", alternate = ["dark_tint"])
    val darkTint: String? = null,

    @Expose
    @SerializedName(value = "darkType", alternate = ["dark_type"])
    val darkType: String? = null,

    @Expose
    @SerializedName(value = "color_hex", alternate = ["hexCode"])
    val colorHex: String? = null,

    @Expose
    @SerializedName(value = "dark_color_hex", alternate = ["dark_hex_code"])
    val darkColorHex: String? = null,

    @Expose
    @SerializedName("theme_bucket")
    val bucketData: BucketData? = null

) : Parcelable {

    // Function to calculate the color dynamically
    fun resolveColor(): Int {
        // BUCKET LAYER
        bucketData?.let { resolver ->
            resolver.tokenData?.let { token ->
                // Maps the theme token to its color resource
                val colorRes = when (token) {
                    // Each token maps to the color resource of the same name. The when is used as
                    // a value with no else, so any new ColorToken entry needs a matching branch
                    // here.
                    ColorToken.COLOR_BACKGROUND_PRIMARY -> R.color.color_background_primary
                    ColorToken.COLOR_BACKGROUND_SECONDARY -> R.color.color_background_secondary
                    ColorToken.COLOR_BACKGROUND_DARK -> R.color.color_background_dark
                    ColorToken.COLOR_SURFACE_DEFAULT -> R.color.color_surface_default
                    ColorToken.COLOR_SURFACE_PRIMARY -> R.color.color_surface_primary
                    ColorToken.COLOR_SURFACE_SECONDARY -> R.color.color_surface_secondary
                    ColorToken.COLOR_SURFACE_TERTIARY -> R.color.color_surface_tertiary
                    ColorToken.COLOR_SURFACE_DARK -> R.color.color_surface_dark
                    ColorToken.COLOR_SURFACE_SUCCESS -> R.color.color_surface_success
                    ColorToken.COLOR_SURFACE_ELEVATED -> R.color.color_surface_elevated
                    ColorToken.COLOR_SURFACE_ERROR_DARK -> R.color.color_surface_error_dark
                    ColorToken.COLOR_SURFACE_DISCOVER -> R.color.color_surface_discover
                    ColorToken.COLOR_SURFACE_BLUE -> R.color.color_surface_blue
                    ColorToken.COLOR_SURFACE_ACCENT_BLUE -> R.color.color_surface_accent_blue
                    ColorToken.COLOR_SURFACE_ACCENT_BLUE_INVERSE -> R.color.color_surface_accent_blue_inverse
                    ColorToken.COLOR_SURFACE_ACCENT_GREEN -> R.color.color_surface_accent_green
                    ColorToken.COLOR_SURFACE_ACCENT_GREY -> R.color.color_surface_accent_grey
                    ColorToken.COLOR_SURFACE_ACCENT_YELLOW -> R.color.color_surface_accent_yellow
                    ColorToken.COLOR_SURFACE_ACCENT_BROWN -> R.color.color_surface_accent_brown
                    ColorToken.COLOR_SURFACE_ACCENT_TANGERINE -> R.color.color_surface_accent_tangerine
                    ColorToken.COLOR_SURFACE_ACCENT_INDIGO_INTENSE -> R.color.color_surface_accent_indigo_intense
                    ColorToken.COLOR_ACTION_WARNING -> R.color.color_action_warning
                    ColorToken.COLOR_TEXT_DEFAULT -> R.color.color_text_default
                    ColorToken.COLOR_TEXT_PRIMARY -> R.color.color_text_primary
                    ColorToken.COLOR_TEXT_SECONDARY -> R.color.color_text_secondary
                    ColorToken.COLOR_TEXT_TERTIARY -> R.color.color_text_tertiary
                    ColorToken.COLOR_TEXT_ERROR -> R.color.color_text_error
                    ColorToken.COLOR_TEXT_LIGHT -> R.color.color_text_light
                    ColorToken.COLOR_TEXT_DISABLED -> R.color.color_text_disabled
                    ColorToken.COLOR_TEXT_SUCCESS -> R.color.color_text_success
                    ColorToken.COLOR_TEXT_DISCOVER -> R.color.color_text_discover
                    ColorToken.COLOR_TEXT_QUATERNARY -> R.color.color_text_quaternary
                    ColorToken.COLOR_TEXT_ACCENT_GREEN -> R.color.color_text_accent_green
                    ColorToken.COLOR_TEXT_ACCENT_HONEY -> R.color.color_text_accent_honey
                    ColorToken.COLOR_TEXT_ACCENT_BROWN -> R.color.color_text_accent_brown
                    ColorToken.COLOR_TEXT_ACCENT_PURPLE -> R.color.color_text_accent_purple
                    ColorToken.COLOR_ICON_DEFAULT -> R.color.color_icon_default
                    ColorToken.COLOR_ICON_LIGHT -> R.color.color_icon_light
                    ColorToken.COLOR_ICON_DISABLED -> R.color.color_icon_disabled
                    ColorToken.COLOR_ICON_DISCOVER -> R.color.color_icon_discover
                    ColorToken.COLOR_ICON_ENABLED -> R.color.color_icon_enabled
                    ColorToken.COLOR_ICON_ONLY_WHITE -> R.color.color_icon_only_white
                    ColorToken.COLOR_ICON_ERROR -> R.color.color_icon_error
                    ColorToken.COLOR_AEROBAR_ERROR -> R.color.color_aerobar_error
                    ColorToken.COLOR_AEROBAR_ACCENT_WARNING -> R.color.color_aerobar_accent_warning
                    ColorToken.COLOR_AEROBAR_ACCENT_ERROR -> R.color.color_aerobar_accent_error
                    ColorToken.COLOR_BUTTON_PRIMARY_BACKGROUND_DISABLED -> R.color.color_button_primary_background_disabled
                    ColorToken.COLOR_BUTTON_PRIMARY_MX_BACKGROUND -> R.color.color_button_primary_mx_background
                    ColorToken.COLOR_BUTTON_PRIMARY_MX_LABEL -> R.color.color_button_primary_mx_label
                    ColorToken.COLOR_BUTTON_SECONDARY_BACKGROUND -> R.color.color_button_secondary_background
                    ColorToken.COLOR_BUTTON_SECONDARY_BACKGROUND_DISABLED -> R.color.color_button_secondary_background_disabled
                    ColorToken.COLOR_BUTTON_SECONDARY_LABEL -> R.color.color_button_secondary_label
                    ColorToken.COLOR_BUTTON_SECONDARY_LABEL_DISABLED -> R.color.color_button_secondary_label_disabled
                    ColorToken.COLOR_BUTTON_SECONDARY_MX_ERROR -> R.color.color_button_secondary_mx_error
                    ColorToken.COLOR_BUTTON_TERTIARY_BACKGROUND_DISABLED -> R.color.color_button_tertiary_background_disabled
                    ColorToken.COLOR_BUTTON_TERTIARY_LABEL -> R.color.color_button_tertiary_label
                    ColorToken.COLOR_BUTTON_TERTIARY_STROKE -> R.color.color_button_tertiary_stroke
                    ColorToken.COLOR_BUTTON_GHOST_MX_LABEL -> R.color.color_button_ghost_mx_label
                    ColorToken.COLOR_BUTTON_GHOST_MX_ICON -> R.color.color_button_ghost_mx_icon
                    ColorToken.COLOR_BUTTON_GHOST_MX_ICON_DISABLED -> R.color.color_button_ghost_mx_icon_disabled
                    ColorToken.COLOR_BORDER_SUBTLE -> R.color.color_border_subtle
                    ColorToken.COLOR_BORDER_INTENSE -> R.color.color_border_intense
                    ColorToken.COLOR_BORDER_MODERATE -> R.color.color_border_moderate
                    ColorToken.COLOR_BORDER_BLUE -> R.color.color_border_blue
                    ColorToken.COLOR_BORDER_ACCENT_BLUE -> R.color.color_border_accent_blue
                    ColorToken.COLOR_BORDER_ACCENT_GREEN -> R.color.color_border_accent_green
                    ColorToken.COLOR_BORDER_ACCENT_PURPLE -> R.color.color_border_accent_purple
                    ColorToken.COLOR_TAG_PRIMARY_BLACK -> R.color.color_tag_primary_black
                    ColorToken.COLOR_TAG_SECONDARY_GREEN -> R.color.color_tag_secondary_green
                    ColorToken.COLOR_TAG_SECONDARY_YELLOW -> R.color.color_tag_secondary_yellow
                    ColorToken.COLOR_TAG_SECONDARY_GREY -> R.color.color_tag_secondary_grey
                    ColorToken.COLOR_TAG_SECONDARY_ORANGE -> R.color.color_tag_secondary_orange
                }
                // A resolved token returns at once, so type, tint and both hex fields are ignored
                // whenever bucketData carries tokenData. The color is read with the app context's
                // current theme.
                return AppContextHolder.mContext.resources.getColor(colorRes, AppContextHolder.mContext.theme)
            }
            // This is reached only when bucketData is present but tokenData is null. The event
            // records the breach together with PartnerSettings.resId, and resolution then falls
            // through to the layers below rather than failing.
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf("invalid_color_error", PartnerSettings.resId)
            ).track()
        }

        // HEX LAYER — when bucket is absent or returned null
        val hexColor: Int? = darkTint?.takeIf { it.isNotBlank() && it.isIntegerString() }?.toInt()
            ?: tint?.takeIf { it.isNotBlank() && it.isIntegerString() }?.toInt()

        // TOKEN LAYER — when bucket is absent or returned null
        val darkColorValue = darkType?.takeIf { it.isNotBlank() } ?: type
        // In dark mode the name comes from darkColorValue, which is darkType unless that is null
        // or blank, and then type. The number comes from hexColor, which tries darkTint first and
        // tint second, each taken only when non-blank and an integer string. For example, darkTint
        // "abc" with tint "12" passes 12.
        val colorResId: Int = if (AppContextHolder.mContext.isDarkMode()) {
            ResourceResolver.getColorResId(darkColorValue, hexColor, null)
        } else {
            // Light mode reads only type and tint and never the dark fields. A tint that is not an
            // integer string sends null as the second argument.
            ResourceResolver.getColorResId(type, if (tint.isIntegerString()) tint?.toInt() else null, null)
        }

        // Final color resolution
        val fallbackColor = AppContextHolder.mContext.resources.getColor(colorResId, AppContextHolder.mContext.theme)

        // The resource color becomes the first argument of ColorUtils.parseColorOr alongside a hex
        // string, so the hex fields sit on top of the type and tint result. isDarkMode is asked
        // again here to choose which hex string to pass.
        return if (AppContextHolder.mContext.isDarkMode()) {
            // Only a null darkColorHex falls back to colorHex. An empty darkColorHex is passed as
            // is, unlike darkType and darkTint, which are also skipped when blank.
            ColorUtils.parseColorOr(fallbackColor, darkColorHex ?: colorHex)
        } else {
            // Light mode ignores darkColorHex entirely.
            ColorUtils.parseColorOr(fallbackColor, colorHex)
        }
    }

    /**
     * Naming the companion CREATOR gives ColorConfig the static CREATOR field that Android's
     * Parcelable machinery looks up to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ColorConfig> {
        override fun createFromParcel(parcel: Parcel): ColorConfig {
            return ColorConfig(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<ColorConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads back in exactly the order writeToParcel writes: six strings, then bucketData as a
     * Serializable cast back to BucketData. Reordering either side would shift every later field.
     */
    private constructor(parcel: Parcel) : this(
        tint = parcel.readString(),
        type = parcel.readString(),
        darkTint = parcel.readString(),
        darkType = parcel.readString(),
        colorHex = parcel.readString(),
        darkColorHex = parcel.readString(),
        bucketData = parcel.readSerializable() as BucketData?
    )

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written directly, nulls included, since Parcel.writeString accepts null and
     * readString returns it. bucketData goes through Java serialization, so BucketData must stay
     * Serializable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tint)
        dest.writeString(type)
        dest.writeString(darkTint)
        dest.writeString(darkType)
        dest.writeString(colorHex)
        dest.writeString(darkColorHex)
        dest.writeSerializable(bucketData)
    }

}
