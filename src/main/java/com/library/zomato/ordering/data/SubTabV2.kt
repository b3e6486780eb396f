/*
 * Pairs a sub-tab type string with a payload of any type; Gson builds instances through the
 * adapter named on the class.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(SubTabV2Deserializer::class)
data class SubTabV2(@Expose @SerializedName("type") private val subTabType: String?, val data: Any?) : Serializable {
    companion object
}
