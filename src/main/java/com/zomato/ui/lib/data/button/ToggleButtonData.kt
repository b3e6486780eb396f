/*
 * Carries the server-driven setup of a toggle button: its selected and enabled flags, thumb and
 * background colors for both states, a State look for each state, bookmark data, animation and
 * icon, all bound to JSON keys through Gson annotations. It extends ButtonData and is
 * Serializable. Each instance also has a uniqueId and a layoutConfigData, neither of which has a
 * JSON key. Equality, hashing and the text form cover every constructor field, uniqueId included.
 */
package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable
import java.util.UUID

/**
 * uniqueId defaults to a new random UUID on every construction that omits it, so otherwise
 * identical instances differ in it unless it is passed in.
 */
class ToggleButtonData(
    @Expose
    @SerializedName("is_selected")
    var isSelected: Boolean = false,

    @Expose
    @SerializedName("is_enabled")
    var enabled: Boolean = true,

    @Expose
    @SerializedName("toggle_button_type")
    var toggleType: String? = null,

    @Expose
    @SerializedName("tracking_source")
    private val trackingSource: String? = null,

    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("selected_thumb_color")
    val selectedThumbColor: ColorData? = null,

    @Expose
    @SerializedName("unselected_thumb_color")
    val unselectedThumbColor: ColorData? = null,

    @Expose
    @SerializedName("selected_bg_color")
    val selectedBgColor: ColorData? = null,

    @Expose
    @SerializedName("unselected_bg_color")
    val unselectedBgColor: ColorData? = null,

    @Expose
    @SerializedName("bookmark_config")
    private val bookmarkConfig: BookmarkConfig? = null,

    @Expose
    @SerializedName("selected_state")
    val selectedState: State? = null,

    @Expose
    @SerializedName("unselected_state")
    val unselectedState: State? = null,

    val uniqueId: String = UUID.randomUUID().toString(),

    @Expose
    @SerializedName("animation")
    var animationData: AnimationData? = null,

    @Expose
    @SerializedName("icon_data")
    var iconData: IconData? = null,

    @Expose
    @SerializedName("lottie_type")
    var lottieType: String? = null,

    var layoutConfigData: LayoutConfigData? =null
) : ButtonData(), Serializable
{
    companion object
    {

    }

    /**
     * The tracking_source value, passed as the source id when the toggle's click is tracked; empty
     * when the payload has none.
     */
    val sourceId: String
        get() = trackingSource.orEmpty()

    // Compares all seventeen constructor fields, uniqueId among them, so two toggles built from
    // the same values with default uniqueIds are not equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleButtonData) return false


        if (isSelected != other.isSelected) return false
        if (enabled != other.enabled) return false
        if (toggleType != other.toggleType) return false
        if (trackingSource != other.trackingSource) return false
        if (id != other.id) return false

        if (selectedThumbColor != other.selectedThumbColor) return false
        if (unselectedThumbColor != other.unselectedThumbColor) return false
        if (selectedBgColor != other.selectedBgColor) return false
        if (unselectedBgColor != other.unselectedBgColor) return false
        if (bookmarkConfig != other.bookmarkConfig) return false
        // State equality ignores colors and type, so a change to only those inside selectedState
        // or unselectedState does not make two toggles unequal.
        if (selectedState != other.selectedState) return false
        if (unselectedState != other.unselectedState) return false

        if (uniqueId != other.uniqueId) return false
        if (animationData != other.animationData) return false
        if(iconData != other.iconData) return false
        if(lottieType != other.lottieType) return false

        if(layoutConfigData != other.layoutConfigData) return false

        return true
    }

    override fun hashCode(): Int {
        // Booleans contribute 1231 for true and 1237 for false, the values Java's Boolean.hashCode
        // uses; for example, a toggle that is selected and enabled starts at 31*1231 + 1231 =
        // 39392.
        var result = if (isSelected) 1231 else 1237
        result = 31 * result + if (enabled) 1231 else 1237
        result = 31 * result + (toggleType?.hashCode() ?: 0)
        result = 31 * result + (trackingSource?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)

        result = 31 * result + (selectedThumbColor?.hashCode() ?: 0)
        result = 31 * result + (unselectedThumbColor?.hashCode() ?: 0)
        result = 31 * result + (selectedBgColor?.hashCode() ?: 0)
        result = 31 * result + (unselectedBgColor?.hashCode() ?: 0)
        result = 31 * result + (bookmarkConfig?.hashCode() ?: 0)
        result = 31 * result + (selectedState?.hashCode() ?: 0)
        result = 31 * result + (unselectedState?.hashCode() ?: 0)

        // uniqueId is hashed without a null check because its type is non-null; hashing it keeps
        // hashCode consistent with equals, which also compares it.
        result = 31 * result + uniqueId.hashCode()
        result = 31 * result + (animationData?.hashCode() ?: 0)
        result = 31 * result + (iconData?.hashCode()?:0)
        result = 31 * result + (lottieType?.hashCode()?:0)

        result = 31 * result + (layoutConfigData?.hashCode()?:0)

        return result
    }

    // The private trackingSource is printed under the label source and enabled under isEnabled;
    // layoutConfigData is appended by string concatenation, which prints null when it is unset.
    override fun toString(): String {
        return "ToggleButtonData(isSelected=$isSelected, isEnabled=$enabled, " +
               "toggleType=$toggleType, source=$trackingSource, id=$id, " +
               "selectedThumbColor=$selectedThumbColor, unselectedThumbColor=$unselectedThumbColor, " +
               "selectedBgColor=$selectedBgColor, unselectedBgColor=$unselectedBgColor, " +
               "bookmarkConfig=$bookmarkConfig, selectedState=$selectedState, unselectedState=$unselectedState," +
               " uniqueId=$uniqueId, animationData=$animationData, iconData=$iconData, lottieType=$lottieType" +
                ", layoutConfigData="+layoutConfigData+")"
    }
}
