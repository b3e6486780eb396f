/*
 * Wraps an OpenGalleryActionData under the JSON key response, alongside status and message
 * strings. All three are nullable and default to null, so a key missing from the JSON leaves its
 * field null.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenGalleryActionDataCommonResponse(
    @SerializedName("response") @Expose private val openGalleryActionDataResponse: OpenGalleryActionData? = null,
    @SerializedName("status") @Expose private val status: String? = null,
    @SerializedName("message") @Expose private val message: String? = null
) : Serializable
