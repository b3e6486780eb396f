/*
 * Optional highlight colour and alignment string; the empty companion lets other code attach
 * extension members to SnippetHighlightData.Companion.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class SnippetHighlightData(
    @SerializedName("color")
    @Expose
    var highlightColor: ColorData? = null,
    @SerializedName("alignment")
    @Expose
    var highlightAlignment: String? = null
) : Serializable {
    companion object
}
