/*
 * Holds the content of an image-and-text snippet as parsed from JSON: an image, a title, three
 * subtitles, left and right icons, a click action and a toggle button. Every field is nullable and
 * defaults to null, so any key may be absent. Gson maps each JSON key to its property through
 * @SerializedName, and @Expose includes each property when Gson filters on that annotation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type31

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * The overridden properties fulfil the declared provider interfaces. As a data class, its equals,
 * hashCode and copy cover all nine constructor properties.
 */
data class V2ImageTextSnippetDataType39(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("left_icon")
    @Expose
    val leftIconData: IconData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIconData: IconData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("toggle_button")
    @Expose
    val toggleButtonData: ToggleButtonData? = null
) : BaseTrackingData(), SnippetItem, AnimatableItem, ImageDataProvider, Subtitle2DataProvider
