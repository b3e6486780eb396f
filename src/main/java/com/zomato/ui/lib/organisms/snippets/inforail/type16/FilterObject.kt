/*
 * Models one filter in the rail, with its title, selection state, type string, click action and an
 * optional radio dropdown, all parsed by Gson from the annotated keys.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * isSelected is a mutable constructor property, so the generated equals and hashCode change
 * whenever the selection is flipped in place.
 */
data class FilterObject(
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("type") @Expose val filterType: String? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("dropdown") @Expose val radioDropdownObject: RadioDropdownObject? = null
) : BaseTrackingData(), Serializable, BorderHolder
