/*
 * Gson model for one section of filters, holding its title, background color, filter items and
 * section id.
 */
package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class FilterSections(
    @Expose
    @SerializedName("title")
    val title: TextData2?,
    @Expose
    @SerializedName("bg_color")
    val sectionColor: ColorData?,
    @Expose
    @SerializedName("filters")
    val filterItemList: List<FilterObject.FilterItem>?,
    @Expose
    @SerializedName("section_id")
    private val sectionId: String?
) : Serializable, Identifiable {
    /**
     * Exposes the private section_id as the Identifiable id, so a payload without section_id gives
     * a null id.
     */
    override val id: String? get() = sectionId
}
