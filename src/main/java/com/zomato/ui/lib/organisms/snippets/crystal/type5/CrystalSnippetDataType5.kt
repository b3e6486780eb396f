/*
 * Gson model for a type 5 crystal snippet: a title, left image, subtitle, right icon, click
 * action, background colour and an expandable block of vertical subtitles. isExpanded holds the
 * current expand state. The type 5 collapse and expand listeners write isExpanded before rebinding
 * the view's vertical subtitles.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

data class CrystalSnippetDataType5(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("vertical_subtitles") @Expose val verticalSubtitles: SnippetType5VerticalSubtitles? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    override val id: String? = null,
    @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = false,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("right_icon") @Expose val rightIconData: IconData? = null
) : BaseSnippetData(), SnippetItem, AnimatableItem, Identifiable, BackgroundColorProvider
