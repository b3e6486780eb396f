/*
 * Holds the request bodies for adding to or removing from a collection, read by Gson and extending
 * ApiCallActionData.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ManageCollectionsActionData(
    val auxiliaryPostBody: String? = null,
    @Expose @SerializedName(value = "post_body_add") private val postBodyAddState: String? = null,
    @Expose @SerializedName(value = "post_body_remove") private val postBodyRemoveState: String? = null
) : ApiCallActionData()
