/*
 * Models one transaction row in a snippet list, read by Gson, with its image, texts, tag and click
 * actions. It turns off both click and impression tracking. Its four edge spacings come from
 * SpacingWrapper.SpacingHelper, which is handed this object, and getSpacingData() exposes the
 * optional spacingConfiguration to that path.
 */
package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

import java.io.Serializable

data class TransactionItemData(

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("left_image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("right_title")
    @Expose
    val description: TextData? = null,

    @SerializedName("action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("tag")
    @Expose
    var tagData: TagSnippetData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    val spacingConfiguration: Spacing? = null

) : InteractiveBaseSnippetData(), Serializable, SnippetItem, Identifiable, ImageDataProvider,
        TitleSubtitleData, SpacingWrapper {

    /**
     * Returns true, so clicks on this row are not tracked.
     */
    override fun disableClickTracking(): Boolean {
        return true
    }

    /**
     * Also returns true, so showing this row records no impression.
     */
    override fun disableImpressionTracking(): Boolean {
        return true
    }

    /**
     * Each of the four spacing getters passes this object to the matching SpacingHelper method, so
     * their values depend on what getSpacingData() returns.
     */
    override val bottomSpacing: Int get() {
        return SpacingWrapper.SpacingHelper.bottomSpacingOrDefault(this)
    }

    override val leftSpacing: Int get() {
        return SpacingWrapper.SpacingHelper.leftSpacingOrDefault(this)
    }

    override val rightSpacing: Int get() {
        return SpacingWrapper.SpacingHelper.rightSpacingOrDefault(this)
    }

    override val topSpacing: Int get() {
        return SpacingWrapper.SpacingHelper.topSpacingOrDefault(this)
    }

    /**
     * Returns spacingConfiguration, which is null unless it is supplied when the object is
     * created.
     */
    override fun getSpacingData(): Spacing? {
        return spacingConfiguration
    }

}
