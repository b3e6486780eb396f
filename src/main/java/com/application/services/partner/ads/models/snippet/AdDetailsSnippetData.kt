/*
 * Holds a titled block of ad details whose body is a list of KeyValueText rows from JSON key text,
 * not a single string.
 */
package com.application.services.partner.ads.models.snippet

import com.application.services.partner.offer.model.snippet.KeyValueText
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdDetailsSnippetData(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("text")
    @Expose
    val text: List<KeyValueText>?
)
