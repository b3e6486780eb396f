package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * A request to fetch data for a snippet, pushed through the page's fetch relay: the api call to
 * make and the id of the snippet that asked for it.
 */
data class FetchDataAPI(
    val apiCallActionData: ApiCallActionData? = null,
    val snippetId: String? = null
) : Serializable
