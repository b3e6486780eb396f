/*
 * One option parsed by Gson, carrying a type string, a numeric id, a separate string valueId and
 * nested content of type ZiaViewContentData; every field is nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaViewContentDataOptions(@Expose @SerializedName("type") val type: String?,
                                     @Expose @SerializedName("id") val id: Long?,
                                     @Expose @SerializedName("valueId") val valueId: String?,
                                     @Expose @SerializedName("content")
                                     val content: ZiaViewContentData? ): Serializable
