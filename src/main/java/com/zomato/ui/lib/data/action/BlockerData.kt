/*
 * Gson-mapped, Serializable payload for one blocker: a BlockerType plus optional alert, tooltip,
 * dine bottom sheet and click action data, each null when absent from the JSON.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TooltipViewData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.DineBottomSheetBlockerData
import java.io.Serializable

data class BlockerData(
    @Expose @SerializedName("type") val type: BlockerType? = null,
    @Expose @SerializedName("alert") val alert: AlertActionData? = null,
    @Expose @SerializedName("tooltip") val tooltip: TooltipViewData? = null,
    @Expose @SerializedName("dine_bottom_sheet") val bottomSheet: DineBottomSheetBlockerData? = null,
    @Expose @SerializedName("delay") val delay: Float? = 0f,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
