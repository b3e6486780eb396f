/*
 * Describes one bottom sheet snippet read from JSON, with a type string, a layout config and
 * optional radio or multi-line text payloads. Gson parses it through the deserializer named in
 * JsonAdapter instead of by field reflection, and Parcelize writes its parcel code.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import android.os.Parcelable
import com.application.services.partner.ui.snippet.BottomSheetSnippetDeserializer
import com.application.services.partner.ui.snippet.model.MultiLineTextSnippetType2Data
import com.application.services.partner.ui.snippet.model.RadioSnippetType1
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonAdapter(BottomSheetSnippetDeserializer::class)
data class BottomSheetSnippet(
    @SerializedName("type")
    @Expose
    val snippetType: String? = null,
    @SerializedName("layout_config")
    @Expose
    val layoutConfig: SnippetLayoutConfigData? = null,
    @SerializedName("radio_snippet_type_1")
    @Expose
    val radioSnippetType1: RadioSnippetType1? = null,
    @SerializedName("multi_line_text_snippet_type_2")
    @Expose
    val multiLineTextItems: MultiLineTextSnippetType2Data? = null
) : Parcelable {
    /**
     * Because this is declared outside the constructor, Parcelize does not write or restore it,
     * and the data class equals, hashCode and toString ignore it. Its value is lost when the
     * object goes through a parcel.
     */
    var extraData: Any? = null

    /** The snippet's layout config (layoutConfig), under the name the value selection sheet reads. */
    val snippetLayoutConfig: SnippetLayoutConfigData?
        get() = layoutConfig

    /**
     * This empty companion lets extension members be declared on BottomSheetSnippet.Companion.
     */
    companion object
}
