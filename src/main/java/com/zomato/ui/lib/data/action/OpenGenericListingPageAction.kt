/*
 * Serializable payload for opening a listing page: the api_data call description must be passed to
 * the constructor, though it may be null, while header_data, bg_color and the v18 flag default to
 * null, so Kotlin callers may omit them.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

data class OpenGenericListingPageAction(@Expose @SerializedName("api_data") val apiCallActionData: ApiCallActionData?,
                                        @Expose @SerializedName("header_data") val headerData: HeaderData? = null,
                                        @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
                                        @Expose @SerializedName("v18") val isV18: Boolean? = null) : Serializable
