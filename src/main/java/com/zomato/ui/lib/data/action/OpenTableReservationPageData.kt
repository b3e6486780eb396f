package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Opens the table reservation page with these query parameters; the form adds the user's
 * selections to them before the page is opened.
 */
data class OpenTableReservationPageData(
    @Expose @SerializedName("query_params") var queryParams: List<QueryParamItem>? = null
) : Serializable
