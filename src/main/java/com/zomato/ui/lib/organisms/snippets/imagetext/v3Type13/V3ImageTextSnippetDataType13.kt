/*
 * Holds everything one image-text snippet shows, parsed from JSON through the Gson annotations: a
 * main image, a top container with an optional timer, titles, tags, right-side texts, two buttons,
 * click actions and background styling. It extends InteractiveBaseSnippetData and implements the
 * list-item and provider interfaces. The properties marked override fill members that those
 * supertypes declare, so shared code can read the image, title, subtitle, background and actions
 * without knowing this type. Every property is nullable and defaults to null, so a missing key
 * leaves it null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * As a data class, its equals and hashCode cover every constructor property. bgColor is the only
 * var, so changing it after parsing changes both results. Several property names differ from their
 * keys, such as icon for subtitle1IconData and right_subtitle for rightTitle2Data. Renaming a
 * Kotlin property is harmless, but the key strings must match the payload.
 */
data class V3ImageTextSnippetDataType13(
        @SerializedName("image") @Expose override val imageData: ImageData2? = null,
        @SerializedName("top_container") @Expose val topContainer: TopContainer? = null,
        @SerializedName("title") @Expose override val titleData: TextData2? = null,
        @SerializedName("subtitle") @Expose override val subtitleData: TextData2? = null,

        @SerializedName("image1") @Expose val image1: ImageData2? = null,
        @SerializedName("tag") @Expose val tagData: TagData? = null,

        @SerializedName("bottom_tag") @Expose val bottomTagData: TagData? = null,

        @SerializedName("subtitle1") @Expose val subtitle1Data: TextData2? = null,
        @SerializedName("icon") @Expose val subtitle1IconData: IconData? = null,

        @SerializedName("right_title") @Expose val rightTitle1Data: TextData2? = null,
        @SerializedName("right_subtitle") @Expose val rightTitle2Data: TextData2? = null,
        @SerializedName("right_subtitle_1") @Expose val rightTitle3Data: TextData2? = null,
        @SerializedName("should_hide_right_subtitle1") @Expose val shouldHideRightSubtitle1: Boolean? = null,

        @SerializedName("button") @Expose val button: ButtonData? = null,
        @SerializedName("button2") @Expose val button2: ButtonData? = null,
        @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
        @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,

        @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
        @SerializedName("bg_gradient") @Expose val bgGradient: GradientColorData? = null,
        @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
        @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null

) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, BackgroundColorProvider, ImageDataProvider, TitleSubtitleData
