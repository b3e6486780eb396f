/*
 * Describes one snippet parsed from JSON by Gson, with its images, texts, title tag, rating,
 * toggle and plain buttons, layout flags and click action. Each property takes the JSON key in its
 * @SerializedName, so the key "subtitle1" fills subtitle. Only ratingSnippet and selectedButtonId
 * are var, so they are the only properties that can be changed after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.button.ToggleButtonData

data class CrystalSnippetDataType2(
    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData2? = null,

    @Expose
    @SerializedName("title")
    val title: TextData2? = null,

    @Expose
    @SerializedName("title_tag")
    val titleTag: TagSnippetData? = null,

    @Expose
    @SerializedName("subtitle1")
    val subtitle: TextData2? = null,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData2? = null,

    @Expose
    @SerializedName("rating_snippet")
    var ratingSnippet: RatingSnippetItemData? = null,

    @Expose
    @SerializedName("left_button")
    val leftButton: ToggleButtonData? = null,

    @Expose
    @SerializedName("middle_button")
    val middleButton: ToggleButtonData? = null,

    @Expose
    @SerializedName("show_button_separator")
    val showButtonSeparator: Boolean? = null,

    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,

    @Expose
    @SerializedName("right_icon")
    val rightIconData: IconData? = null,

    @Expose
    @SerializedName("right_image")
    val rightImage: ImageData2? = null,

    @Expose
    @SerializedName("bottom_right_image")
    val bottomRightImage: ImageData2? = null,

    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,

    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData2? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("should_use_text_container_button")
    val shouldUseTextContainerButton: Boolean? = false,

    @Expose
    @SerializedName("button_alignment")
    val buttonAlignment: ButtonAlignment? = null,

    @Expose
    @SerializedName("should_round_buttons")
    val shouldRoundButtons: Boolean? = false,

    @Expose
    @SerializedName("add_button_padding")
    val addButtonPadding: Int? = null,

    var selectedButtonId: String? = null

) : BaseSnippetData(), SnippetItem, AnimatableItem, BorderHolder
