/*
 * Gson model with one optional flag saying whether a search bar's right container uses dynamic
 * data.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchBarRightContainerConfig(
    @SerializedName("should_use_dynamic_data")
    @Expose
    private val shouldUseDynamicData: Boolean? = null
): Serializable
