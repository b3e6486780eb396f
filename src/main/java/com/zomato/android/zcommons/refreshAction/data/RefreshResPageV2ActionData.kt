/*
 * Holds the res_id of a restaurant page refresh as a nullable string, filled in by Gson.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RefreshResPageV2ActionData(
    @Expose @SerializedName(value = "res_id") val resId : String? = null
): Serializable
