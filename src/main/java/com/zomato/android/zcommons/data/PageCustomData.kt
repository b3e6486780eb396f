/*
 * Pairs a page type string with its payload. The @JsonAdapter annotation hands all Gson parsing of
 * this class to PageDataJsonDeserializer.
 */
package com.zomato.android.zcommons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(PageDataJsonDeserializer::class)
data class PageCustomData(
    @Expose
    @SerializedName("type")
    val pageType: String? = null,
    @Expose
    @SerializedName("data")
    val pageData: Any? = null
) : Serializable
