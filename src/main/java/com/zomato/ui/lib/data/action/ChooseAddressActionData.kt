/*
 * Gson-mapped, Serializable action payload carrying a nullable res_id and a
 * change_location_app_wide flag, both null when absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChooseAddressActionData(
    @Expose @SerializedName("res_id") val resId: Int? = null,
    @Expose @SerializedName("change_location_app_wide") val changeLocationAppWide: Boolean? = null
) : Serializable
