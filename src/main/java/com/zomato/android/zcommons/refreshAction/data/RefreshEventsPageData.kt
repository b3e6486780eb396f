/*
 * Wraps the post_body string of an events refresh, and unlike its siblings it is not Serializable.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefreshEventsPageData(
    @Expose @SerializedName(value="post_body") val postBody: String? = null
)
