package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The multi_line_text_snippet_type_2 snippet: a card of text rows (MultiLineTextItems) with an
 * optional top and bottom container. Reports show the cards without a top container in their
 * info sheet.
 */
@Parcelize
data class MultiLineTextSnippetType2Data(
    @SerializedName("top_container")
    @Expose
    val topContainerData: TopContainerData? = null,
    @SerializedName("items")
    @Expose
    val items: List<MultiLineTextItems?>? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: BottomContainerData? = null,
) : Parcelable {

    /** The top container, under the name the reporting screen reads it by. */
    val topContainer: TopContainerData?
        get() = topContainerData
}
