/*
 * Gson-mapped, serializable payload carrying one optional aerobar_id string read from JSON.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddTrAerobarActionData (

    @SerializedName("aerobar_id") @Expose private val aerobarId : String? =null

) : Serializable
