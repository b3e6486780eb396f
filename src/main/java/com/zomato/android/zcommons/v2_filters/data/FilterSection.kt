/*
 * Gson-mapped, Serializable section of the v2 filters modal; JSON section_id supplies the
 * Identifiable id, beside optional config and data, all defaulting to null.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

data class FilterSection(
    @Expose @SerializedName("section_id") override val id: String? = null,
    @Expose @SerializedName("config") val config: SectionConfig? = null,
    @Expose @SerializedName("data") val sectionData: SectionData? = null

) : Serializable, Identifiable
