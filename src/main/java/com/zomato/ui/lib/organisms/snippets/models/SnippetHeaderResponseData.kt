/*
 * Holds a header's type and an untyped payload. Because of the class-level adapter, Gson builds it
 * through HeaderJsonDeserializer, and unlike the footer model, type is public.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.HeaderJsonDeserializer
import java.io.Serializable

@JsonAdapter(HeaderJsonDeserializer::class)
data class SnippetHeaderResponseData(@SerializedName("type") @Expose val type: String? = null, val data: Any? = null) : Serializable {
    companion object
}
