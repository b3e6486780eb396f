/*
 * Holds one rating snippet card that Gson reads from JSON: title texts, colours, a top-right icon,
 * a rating widget, an overlay animation image, a bottom button and a click action. Most of these
 * are private constructor properties. Outside code can therefore read only titleData, bgColor,
 * ratingData and id, which back the title, background and identity interfaces the class
 * implements.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2 as ImageAnimationData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextModel
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * bgColor is a var and can be reassigned after construction, whereas snippetBgColor, read from
 * bg_color, is private and fixed. Data-class equality and copy still cover every constructor
 * property, including the private ones.
 */
data class RatingSnippetType1Data(
    @SerializedName("title") @Expose override val titleData: TextModel? = null,
    @SerializedName("title1") @Expose private val title1Data: TextModel? = null,
    @SerializedName("subtitle") @Expose private val subtitleData: TextModel? = null,
    @SerializedName("border_color") @Expose private val borderColor: ColorData? = null,
    @SerializedName("bg_color") @Expose private val snippetBgColor: ColorData? = null,
    @SerializedName("top_right_icon") @Expose private val topRightIcon: IconData? = null,
    @SerializedName("rating_snippet") @Expose private val ratingSnippet: RatingSnippetItemData? = null,
    @SerializedName("overlay_image") @Expose private val overlayAnimation: ImageAnimationData? = null,
    @SerializedName("bottom_button") @Expose private val bottomButton: ButtonData? = null,
    @SerializedName("click_action") @Expose private val clickActionData: ActionItemData? = null,
    override var bgColor: ColorData? = null,
    val ratingData: TagSnippetData? = null,
    override val id: String?=null,
) : BaseTrackingData(), SnippetItem, BackgroundColorProvider, TitleProvider, AnimatableItem,
    Identifiable
