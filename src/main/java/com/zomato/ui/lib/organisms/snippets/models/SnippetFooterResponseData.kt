/*
 * Holds a footer's type and an untyped payload. Because of the class-level adapter, Gson builds it
 * through FooterJsonDeserializer rather than by reflection, and type stays private.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.FooterJsonDeserializer

@JsonAdapter(FooterJsonDeserializer::class)
data class SnippetFooterResponseData(@SerializedName("type") @Expose private val type: String? = null, val data: Any? = null) : java.io.Serializable {
    companion object
}
