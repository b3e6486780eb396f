/*
 * Describes one card of the image timer snippet as parsed by Gson from JSON keys such as "title",
 * "subtitle1" and "image". Its texts and image are exposed through the provider interfaces it
 * implements, and a tag and a third subtitle are kept as extra fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Only constructor properties take part in the generated equals, hashCode, copy and toString, so
 * two items that differ only in clickAction compare equal.
 */
data class ImageTimerSnippetType1ContainerData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("tag") @Expose val tag: TagSnippetData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null
) : SnippetItem, Subtitle2DataProvider, ImageDataProvider
{
    /** The action of a tap on the item; Gson fills it from "click_action". */
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
}
