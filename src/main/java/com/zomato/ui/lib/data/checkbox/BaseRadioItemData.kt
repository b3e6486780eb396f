/*
 * Holds a radio item's selection state, selected data and parent id, mapped from JSON keys by Gson
 * and serializable through Java serialization.
 */
package com.zomato.ui.lib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class BaseRadioItemData(
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null,
    @SerializedName("selected_data")
    @Expose
    private val selectedData: String? = null,
    @SerializedName("parent_id")
    @Expose
    private var parentId: String? = null
) : Serializable
