package com.application.services.partner.ui.snippet

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson always parses this class through SnippetDeserializer rather than by its field annotations.
 */
@Parcelize
@JsonAdapter(SnippetDeserializer::class)
open class SnippetData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("layout_config") val layoutConfig: SnippetLayoutConfigData? = null,
) : Parcelable {
    /**
     * Holds the type-specific payload. Being a var lets the deserializer set it after
     * construction.
     */
    @Expose
    @SerializedName("data")
    var data: Any? = null
}
