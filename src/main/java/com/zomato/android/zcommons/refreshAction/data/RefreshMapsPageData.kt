/*
 * Carries the post_body string of a maps page refresh, read by Gson and passable as Serializable.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RefreshMapsPageData(@Expose @SerializedName(value="post_body") val postBody: String? = null): Serializable
