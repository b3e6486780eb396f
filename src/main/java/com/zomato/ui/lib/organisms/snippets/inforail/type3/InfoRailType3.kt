package com.zomato.ui.lib.organisms.snippets.inforail.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * One item of the info rail type 3: a tap sends its tracking data and hands its click action,
 * with the item itself, to the interaction.
 */
data class InfoRailType3(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()
