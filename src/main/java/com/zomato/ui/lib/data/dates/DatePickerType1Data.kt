/*
 * Snippet model for a date picker that shows a list of DateInfoData entries. It also carries a
 * corner radius, a border, layout config and spacing. It hands out the corner radius through
 * IntegerProvider and the spacing through SpacingWrapper. That lets generic list code read these
 * values without knowing this type.
 */
package com.zomato.ui.lib.data.dates

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class DatePickerType1Data(
    @SerializedName("date_info_data")
    @Expose
    val dateInfoData: List<DateInfoData>? = null,

    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null,

    @SerializedName("border")
    @Expose
    override var border: Border? = null,

    val layoutConfigData: LayoutConfigData = LayoutConfigData(),

    val spacingConfiguration : Spacing? = null

) : BaseSnippetData(), IntegerProvider, SnippetItem, SpacingWrapper {

    /**
     * Returns null when the JSON had no corner_radius.
     */
    override fun getInteger(): Int? {
        return cornerRadius
    }

    /**
     * Null means no spacing was configured for this snippet.
     */
    override fun getSpacingData(): Spacing? {
        return spacingConfiguration
    }
}
