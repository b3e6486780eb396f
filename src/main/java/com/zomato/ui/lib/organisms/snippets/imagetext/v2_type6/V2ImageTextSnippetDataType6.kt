/*
 * Holds one image-text snippet as it arrives from the network. Gson fills each property from the
 * JSON key in its SerializedName, and ZV2ImageTextSnippetDataType6.fromNetwork later turns it into
 * the view-ready model.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2Provider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Every property defaults to null, so a key missing from the payload leaves its field null instead
 * of failing the parse.
 */
data class V2ImageTextSnippetDataType6(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("image2") @Expose val image2Data: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose private val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4Data: TextData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null
) : BaseSnippetData(), SnippetItem, AnimatableItem, ImageDataProvider, Subtitle2Provider {

    /**
     * subtitle2Data is private, so this getter is the only outside route to the "subtitle2" key,
     * and fromNetwork reads it here.
     */
    override val subtitle2: TextData?
        get() = subtitle2Data
}
