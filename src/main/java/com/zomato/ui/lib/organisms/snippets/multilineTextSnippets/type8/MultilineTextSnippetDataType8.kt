/*
 * Item model read from JSON with Gson. The top_container and bottom_container keys map to the two
 * optional sections drawn by MultilineSnippetType8View, and a null section hides that part of the
 * card.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

data class MultilineTextSnippetDataType8(
    @Expose @SerializedName("top_container") val topContainer: MultilineType7TopContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: MultilineType7BottomContainer? = null,
    private val spacingConfiguration: Spacing? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
) : Serializable, SnippetItem, AnimatableItem, SpacingWrapper {

    /**
     * Spacing is set only through the constructor and is handed out as SpacingWrapper data. It is
     * null when not given.
     */
    override fun getSpacingData() = spacingConfiguration
}
