/*
 * Holds one button's settings as read from JSON by Gson, carries them between Android components
 * through a Parcel, and turns them into ButtonData for the UI kit. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel has no field
 * names. Each nullable non-string field goes behind an int flag: 0 means null, and any other value
 * means a payload follows. toButtonData maps the string keywords to integer codes and resolved
 * colours, and null or unknown values fall back to defaults.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ColorUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * textColor and textColorHex have no default values, so Kotlin callers must pass them explicitly,
 * even when the value is null; clickAction and suffixIcon also accept the alternate JSON keys.
 */
data class ButtonConfig(
    @Expose
    @SerializedName("text")
    val text: String? = null,
    @Expose
    @SerializedName("color")
    val color: String? = null,
    @Expose
    @SerializedName("color_hex")
    val colorHex: String? = null,
    @Expose
    @SerializedName("dimension")
    val dimension: String? = null, // large, medium, small
    @Expose
    @SerializedName("button_type")
    val buttonType: String? = null, // solid, outline, text
    @Expose
    @SerializedName("text_size")
    val textSize: Int? = null,
    @Expose
    @SerializedName("text_weight")
    val textWeight: String? = null,
    @Expose
    @SerializedName("action_type")
    val actionType: String? = null,
    @Expose
    @SerializedName("deeplink")
    val deeplink: String? = null,
    @Expose
    @SerializedName("isEnabled")
    val isEnabled: Boolean? = true,
    @Expose
    @SerializedName("text_color")
    val textColor: String?,
    @Expose
    @SerializedName("text_color_hex")
    val textColorHex: String?,
    @Expose
    @SerializedName("clickAction", alternate = ["click_action"])
    val clickAction: ClickActionData? = null,
    @Expose
    @SerializedName("suffix_icon", alternate = ["right_icon"])
    val suffixIcon: IconConfig? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonConfig> = object : Parcelable.Creator<ButtonConfig> {
            // Reads in exactly the order writeToParcel writes; textSize, isEnabled, clickAction
            // and suffixIcon each start with a flag int, where 0 gives null, and for isEnabled a
            // non-zero payload int gives true.
            override fun createFromParcel(parcel: Parcel): ButtonConfig {
                return ButtonConfig(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it != 0) ClickActionData.CREATOR.createFromParcel(parcel) else null },
                    parcel.readInt().let { if (it != 0) parcelableCreator<IconConfig>().createFromParcel(parcel) else null }
                )
            }

            override fun newArray(size: Int): Array<ButtonConfig?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads resources and the theme from the shared AppContextHolder.mContext, so the result
     * depends on that holder being populated before this is called.
     */
    fun toButtonData(): ButtonData {
        // Default button colour, resolved against the app theme
        val defaultColor = AppContextHolder.mContext.resources.getColor(
            R.color.sushi_blue_500,
            AppContextHolder.mContext.theme
        )
        // "accent", null and any unknown colour all give the theme colour; "custom" passes
        // colorHex to ColorUtils.parseColorOr with the theme colour as its fallback argument; null
        // dimension gives 1 (medium), null buttonType gives 0 (solid), and null isEnabled gives
        // true.
        return ButtonData(
            text = text.nullToEmpty(),
            textSize = TextConfig.textSizeDimen(textSize),
            buttonColor = when (color) {
                "accent" -> defaultColor
                "custom" -> ColorUtils.parseColorOr(defaultColor, colorHex)

                else -> defaultColor
            },
            buttonTextColor = TextConfig.resolveDefaultColor(
                color = textColor,
                customHex = textColorHex
            ),
            // 0 = large, 1 = medium, 2 = small
            buttonDimension = when (dimension) {
                "large" -> 0
                "small" -> 2
                else -> 1
            },
            // 0 = solid, 1 = outline, 2 = text
            buttonType = when (buttonType) {
                "outline" -> 1
                "text" -> 2
                else -> 0
            },
            textFontWeight = TextConfig.fontWeight(weight = textWeight),
            isEnabled = isEnabled ?: true,
            actionType = actionType,
            deeplink = deeplink,
            clickAction = clickAction
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(color)
        dest.writeString(colorHex)
        dest.writeString(dimension)
        dest.writeString(buttonType)
        // Flag-then-value encoding: textSize 14 is written as 1, 14, and null is written as a
        // single 0.
        if (textSize == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(textSize)
        }
        dest.writeString(textWeight)
        dest.writeString(actionType)
        dest.writeString(deeplink)
        // The Boolean is stored as two ints: false becomes 1, 0; true becomes 1, 1; null becomes
        // 0.
        if (isEnabled == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isEnabled) 1 else 0)
        }
        dest.writeString(textColor)
        dest.writeString(textColorHex)
        // Nested parcelables are written inline right after their flag, so the creators in
        // createFromParcel must read them at the same position.
        if (clickAction == null) dest.writeInt(0) else {
            dest.writeInt(1)
            clickAction.writeToParcel(dest, flags)
        }
        if (suffixIcon == null) dest.writeInt(0) else {
            dest.writeInt(1)
            suffixIcon.writeToParcel(dest, flags)
        }
    }

}
