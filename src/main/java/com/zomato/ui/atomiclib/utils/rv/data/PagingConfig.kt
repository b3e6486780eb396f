/*
 * Gson-mapped settings for a paging indicator: selected, unselected and border colors, type and
 * alignment strings, flags for hiding the indicator and showing count text, a text color and a cap
 * on visible indicators. Every field is nullable and read only through its getter. No equals or
 * hashCode is defined, so two instances compare by identity, not by content.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

class PagingConfig(
    @Expose
    @SerializedName("selected_color")
    private val selectedColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    private val selectedStateBorderColor: ColorData? = null,
    @Expose
    @SerializedName(value = "un_selected_color", alternate = ["unselected_color"])
    private val unSelectedColor: ColorData? = null,
    @Expose
    @SerializedName("indicator_type")
    private val indicatorType: String? = null,
    @Expose
    @SerializedName("indicator_alignment")
    private val indicatorAlignment: String? = null,
    @Expose
    @SerializedName("should_hide_indicator")
    private val shouldHideIndicator: Boolean? = null,
    @Expose
    @SerializedName("show_count_text")
    private val showCountText: Boolean? = null,
    @Expose
    @SerializedName("indicator_text_color")
    private val indicatorTextColor: ColorData? = null,
    @Expose
    @SerializedName("max_indicator_visible_count")
    private var maxIndicatorVisibleCount: Int? = null
) : Serializable {

    companion object {
    }

    fun getIndicatorAlignment(): String? {
        return indicatorAlignment
    }

    fun getIndicatorTextColor(): ColorData? {
        return indicatorTextColor
    }

    fun getIndicatorType(): String? {
        return indicatorType
    }

    fun getMaxIndicatorVisibleCount(): Int? {
        return maxIndicatorVisibleCount
    }

    fun getSelectedColor(): ColorData? {
        return selectedColor
    }

    fun getBorderColor(): ColorData? {
        return selectedStateBorderColor
    }

    /**
     * This is a nullable Boolean, so callers must choose what null means themselves.
     */
    fun getShouldHideIndicator(): Boolean? {
        return shouldHideIndicator
    }

    fun getShowCountText(): Boolean? {
        return showCountText
    }

    fun getUnselectedColor(): ColorData? {
        return unSelectedColor
    }

}
