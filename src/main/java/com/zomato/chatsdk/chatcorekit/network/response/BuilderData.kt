/*
 * Carries the page, journey and journey-variable ids parsed from underscore-named JSON keys. Each
 * is nullable and defaults to null, and as a data class it compares by value.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BuilderData(@Expose @SerializedName("page_id") val pageId: String? = null,
                       @Expose @SerializedName("journey_id") val journeyId: String? = null,
                       @Expose @SerializedName("journey_variable_id") val journeyVariableId: String? = null) : Serializable
