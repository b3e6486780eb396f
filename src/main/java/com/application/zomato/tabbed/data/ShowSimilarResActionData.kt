/*
 * Extends ApiCallActionData with a secondary click action, a rail bounce-back flag and per-session
 * show count bounds, all nullable.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Both counts are stored as given; nothing here checks min against max or against zero, so any
 * limit is applied by code that reads them.
 */
data class ShowSimilarResActionData(
    @SerializedName("secondary_click_action") @Expose
    val secondaryClickAction: ActionItemData? = null,
    @SerializedName("min_session_show_count") @Expose
    val minSessionShowCount: Int? = null,
    @SerializedName("is_rail_type_bounce_back") @Expose
    val isRailTypeBounceBack: Boolean? = null,
    @SerializedName("max_session_show_count") @Expose
    val maxSessionShowCount: Int? = null
) : ApiCallActionData()
