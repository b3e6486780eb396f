/*
 * Gson fills this Serializable holder for a tab refresh payload from snake_case JSON keys.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * When should_show_loader is absent, shouldShowLoader keeps its default of true, and every other
 * absent key leaves its field null.
 */
data class RefreshCrystalPageData(
    @Expose @SerializedName(value="tab_id") val tabId : String? = null,
    @Expose @SerializedName(value="postback_params") val postbackParams: String? = null,
    @Expose @SerializedName(value="should_show_loader") val shouldShowLoader: Boolean? = true,
    @Expose @SerializedName(value="alternate_actions") val alternateActions: List<ActionItemData>? = null,
    @Expose @SerializedName(value="payment_info") val paymentInfo: String? = null
): Serializable
