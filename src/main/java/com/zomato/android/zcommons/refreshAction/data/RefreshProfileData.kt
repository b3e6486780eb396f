/*
 * Holds the post_key string of a profile refresh, and a missing key leaves postKey null.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RefreshProfileData(
    @Expose @SerializedName(value="post_key") val postKey: String? = null
) : Serializable
