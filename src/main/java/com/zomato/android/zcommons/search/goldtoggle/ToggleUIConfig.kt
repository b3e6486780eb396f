/*
 * Holds a toggle's appearance as read from JSON: switch tint colors and background, border and
 * icon values, each given for the selected and unselected states. Every property is private and
 * nullable, and none has a default, so Kotlin callers must pass all eight explicitly. The equals,
 * hashCode and toString overrides give value semantics over all eight properties, which lets a
 * ToggleData that embeds this config compare by content. The overrides are the only code here that
 * reads the properties.
 */
package com.zomato.android.zcommons.search.goldtoggle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

class ToggleUIConfig (

    @SerializedName("switch_tint_color")
    @Expose
    private val switchTintColor: ColorData?,

    @SerializedName("unselected_switch_tint_color")
    @Expose
    private val unSelectedSwitchTintColor: ColorData?,

    @SerializedName("selected_bg_color")
    @Expose
    private val selectedBgColor: ColorData?,

    @SerializedName("selected_border_color")
    @Expose
    private val selectedBorderColor: ColorData?,

    @SerializedName("unselected_border_color")
    @Expose
    private val unselectedBorderColor: ColorData?,

    @SerializedName("unselected_bg_color")
    @Expose
    private val unselectedBgColor: ColorData?,

    @SerializedName("selected_icon")
    @Expose
    private val selectedIcon: IconData?,

    @SerializedName("unselected_icon")
    @Expose
    private val unselectedIcon: IconData?


):Serializable{
    /**
     * Compares all eight properties in the order hashCode folds them in, so any two configs that
     * are equal here also have equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleUIConfig) return false

        if (switchTintColor != other.switchTintColor) return false
        if (unSelectedSwitchTintColor != other.unSelectedSwitchTintColor) return false
        if (selectedBgColor != other.selectedBgColor) return false
        if (selectedBorderColor != other.selectedBorderColor) return false
        if (unselectedBorderColor != other.unselectedBorderColor) return false
        if (unselectedBgColor != other.unselectedBgColor) return false
        if (selectedIcon != other.selectedIcon) return false
        if (unselectedIcon != other.unselectedIcon) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with the first property, or 0 when it is null, and then multiplies by 31
        // before adding each of the remaining seven.
        var result = switchTintColor?.hashCode() ?: 0
        result = 31 * result + (unSelectedSwitchTintColor?.hashCode() ?: 0)
        result = 31 * result + (selectedBgColor?.hashCode() ?: 0)
        result = 31 * result + (selectedBorderColor?.hashCode() ?: 0)
        result = 31 * result + (unselectedBorderColor?.hashCode() ?: 0)
        result = 31 * result + (unselectedBgColor?.hashCode() ?: 0)
        result = 31 * result + (selectedIcon?.hashCode() ?: 0)
        result = 31 * result + (unselectedIcon?.hashCode() ?: 0)
        // If only unselectedIcon is set, with hash h, every earlier step stays 0 and the result is
        // h; if only switchTintColor is set, it becomes h times 31 to the seventh power, wrapped
        // to Int.
        return result
    }

    override fun toString(): String {
        // Lists the properties in constructor order, with null ones printed as null, which makes
        // it easy to tell which JSON keys were absent.
        return "ToggleUIConfig(switchTintColor=$switchTintColor, unSelectedSwitchTintColor=$unSelectedSwitchTintColor, selectedBgColor=$selectedBgColor, selectedBorderColor=$selectedBorderColor, unselectedBorderColor=$unselectedBorderColor, unselectedBgColor=$unselectedBgColor, selectedIcon=$selectedIcon, unselectedIcon=$unselectedIcon)"
    }
}
