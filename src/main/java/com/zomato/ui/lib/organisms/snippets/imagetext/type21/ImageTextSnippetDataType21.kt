/*
 * Carries a type-21 snippet's image, title, subtitle, primary click action and list of secondary
 * click actions parsed from JSON. It exposes them as overrides of the image and title-subtitle
 * provider interfaces, so shared code can read them without knowing the concrete type. As a data
 * class, its equality and copies depend only on these five constructor fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type21

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

data class ImageTextSnippetDataType21(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData2? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(),
    SnippetItem,
    ImageDataProvider,
    TitleSubtitleData,
    AnimatableItem {

    /**
     * Returns true unconditionally, as does the impression hook below, so both kinds of tracking
     * stay off.
     */
    override fun disableClickTracking(): Boolean {
        return true
    }

    override fun disableImpressionTracking(): Boolean {
        return true
    }

}
