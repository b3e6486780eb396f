/*
 * Pairs an API type string with its parsed payload; Gson builds it through APIDataDeserialiser,
 * which fills data according to that type.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(value = APIDataDeserialiser::class)
data class APIData(@SerializedName("type") @Expose private val apiType: String? = null, val data: Any? = null) : Serializable {
    companion object
}
