/*
 * Carries the res_id of a restaurant page refresh, which Gson leaves null when the key is absent.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RestaurantPageRefreshData(
    @Expose @SerializedName("res_id") val resId : String? = null
) : Serializable
