/*
 * Holds a switch's enabled and checked state, its colours and its on and off click actions as read
 * from JSON through Gson, where the colour and the switch-on action also accept an alternate key.
 * toSwitchData turns it into the UI-kit SwitchData, filling nulls with defaults and a theme
 * colour, while writeToParcel and CREATOR carry it across a Parcel. The parcel format puts a
 * presence int before each of the seven fields, so the writer and the reader must walk them in the
 * same order.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.SwitchData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SwitchConfig(
    @SerializedName("is_enabled")
    @Expose
    val isEnabled: Boolean? = false,
    @SerializedName("is_checked")
    @Expose
    val isChecked: Boolean? = false,
    @SerializedName(value = "color", alternate = ["enabled_color"])
    @Expose
    val enabledColor: ColorConfig? = null,
    @SerializedName("disabled_color")
    @Expose
    val disabledColor: ColorConfig? = null,
    @SerializedName(value = "clickAction", alternate = ["switch_on_click_action"])
    @Expose
    val switchOnClickAction: ClickActionData? = null,
    @SerializedName("switch_off_click_action")
    @Expose
    val switchOffClickAction: ClickActionData? = null,
    @SerializedName("should_update_from_data_only")
    @Expose
    val shouldUpdateFromDataOnly: Boolean? = false
) : Parcelable {

    /**
     * Maps to the UI-kit switch; a missing enabled flag counts as true here and a missing checked
     * flag as false, so a null isChecked renders the switch off.
     */
    fun toSwitchData(): SwitchData {
        // Only enabledColor and switchOnClickAction are passed as their own arguments;
        // disabledColor and switchOffClickAction reach the switch only inside extraData. With
        // isEnabled and isChecked both null, the result is enabled, unchecked and coloured from
        // the theme.
        return SwitchData(
            // Only an explicit false disables the switch, and only an explicit true checks it
            isEnabled = isEnabled != false,
            isChecked = isChecked == true,
            // Falls back to the theme's default switch colour
            color = enabledColor?.resolveColor()
                ?: run {
                    // Reads the colour with the resources and theme of AppContextHolder.mContext,
                    // so that context has to be set before this method runs.
                    AppContextHolder.mContext.run {
                        resources.getColor(R.color.sushi_blue_500, theme)
                    }
                },
            // The config rides along as extraData; the switch-on action is the switch's click action.
            extraData = this,
            clickAction = switchOnClickAction,
            shouldUpdateFromDataOnly = shouldUpdateFromDataOnly ?: false
        )
    }

    /**
     * No field holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field is written as a presence int, 0 for null or 1 for present, followed by
     * its value when present, with Booleans stored as 1 or 0. For example, isEnabled true followed
     * by isChecked null writes 1, 1, 0. Nested colour and action configs write their own layouts
     * in place inside this one.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (isEnabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isEnabled) 1 else 0)
        }
        if (isChecked == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isChecked) 1 else 0)
        }
        if (enabledColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            enabledColor.writeToParcel(out, flags)
        }
        if (disabledColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            disabledColor.writeToParcel(out, flags)
        }
        if (switchOnClickAction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            switchOnClickAction.writeToParcel(out, flags)
        }
        if (switchOffClickAction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            switchOffClickAction.writeToParcel(out, flags)
        }
        if (shouldUpdateFromDataOnly == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (shouldUpdateFromDataOnly) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SwitchConfig> {
            // Kotlin evaluates named arguments in the order they are written, so each presence
            // flag is read just before its value and the fields come off in writeToParcel's order.
            // Reordering these arguments would misread the parcel. A 0 flag yields null without
            // reading a value.
            override fun createFromParcel(parcel: Parcel): SwitchConfig {
                return SwitchConfig(
                    isEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isChecked = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    enabledColor = if (parcel.readInt() == 0) null else ColorConfig.CREATOR.createFromParcel(
                        parcel
                    ),
                    disabledColor = if (parcel.readInt() == 0) null else ColorConfig.CREATOR.createFromParcel(
                        parcel
                    ),
                    switchOnClickAction = if (parcel.readInt() == 0) null else ClickActionData.CREATOR.createFromParcel(
                        parcel
                    ),
                    switchOffClickAction = if (parcel.readInt() == 0) null else ClickActionData.CREATOR.createFromParcel(
                        parcel
                    ),
                    shouldUpdateFromDataOnly = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            // Part of the Parcelable.Creator contract for typed arrays; every slot starts null.
            override fun newArray(size: Int): Array<SwitchConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
