/*
 * Describes a selectable tooltip item: its id, a mutable selected flag, and the title states to
 * show when selected or unselected; it defines no value equality.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ToolTipSelectionConfig(
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("selected_state") @Expose val selectedState: TooltipTitleState? = null,
    @SerializedName("unselected_state") @Expose val unSelectedState: TooltipTitleState? = null
) : Serializable
