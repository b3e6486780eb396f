/*
 * Carries the from-service, context and post-params strings for a cart refresh, using the same
 * JSON keys as the matching fields in CartRefreshPageData.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RefreshCartParamsData(
    @Expose
    @SerializedName("from_service")
    var fromServiceType: String? = null,
    @Expose
    @SerializedName("context")
    var contextType: String? = null,
    @Expose
    @SerializedName("post_params")
    var postParams: String? = null
) : Serializable
