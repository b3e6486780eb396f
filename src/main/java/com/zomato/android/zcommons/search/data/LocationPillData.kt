/*
 * Extends TagSnippetData with a border and a tooltip container read from JSON.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer

data class LocationPillData(
    @Expose
    @SerializedName("border")
    override var border: Border? = null,

    @Expose
    @SerializedName("tooltip")
    private val tooltipDataContainer: ZTooltipDataContainer? = null
) : TagSnippetData()
