/*
 * Forms the top-level data of a type 4 input text snippet, combining an editable flag with the
 * top, middle and bottom containers, all optional and mapped by Gson; as a SnippetItem and
 * SpacingWrapper it fits into snippet lists.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper

data class InputTextDataType4(
    @Expose @SerializedName("editable") var isEditable: Boolean? = null,
    @Expose @SerializedName("top_container") val topContainer: InputText4TopContainer? = null,
    @Expose @SerializedName("middle_container") val middleContainer: InputText4MiddleContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: InputText4BottomContainer? = null,
    val finalHeightOfCard: Int = 0
) : BaseSnippetData(), SnippetItem, SpacingWrapper {

    // No custom spacing for this snippet.
    override fun getSpacingData(): Spacing? = null
}
