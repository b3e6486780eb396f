/*
 * Gson model of one preview entry with a name, value, type and expandable text, which can nest
 * more entries under layout_info to any depth.
 */
package com.application.services.partner.promos.models.network.preview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PreviewInput(
    @Expose @SerializedName("paramName")
    val paramName: String? = null,
    @Expose @SerializedName("value")
    val value: String? = null,
    @Expose @SerializedName("type")
    val type: String? = null,
    @Expose @SerializedName("expandable_text")
    val expandableText: String? = null,
    @Expose @SerializedName("layout_info")
    val layoutInfo: List<PreviewInput>? = null
) {
    /**
     * Empty; it lets extensions be written on PreviewInput.Companion.
     */
    companion object
}
