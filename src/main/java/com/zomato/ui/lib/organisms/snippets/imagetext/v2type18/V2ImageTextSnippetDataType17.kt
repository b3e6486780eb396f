/*
 * Immutable data model for one image-and-text snippet: a progressive image, a title and a bottom
 * image, plus a click action and secondary click actions. It carries the id and title required by
 * Identifiable and TitleProvider, and it hands its spacing to SpacingWrapper. As a data class it
 * gets value equality over all constructor fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

data class V2ImageTextSnippetDataType17(
    @Expose @SerializedName("image") val progressiveImageData: ProgressiveImageData? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("bottom_image") val bottomImageData: ImageData2? = null,
    val spacingConfiguration: Spacing? = null
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, SpacingWrapper, Identifiable, TitleProvider {

    /**
     * Returns the spacing given at construction, or null when none was supplied.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
