/*
 * Describes one type 42 image-text snippet as parsed by Gson from JSON: title and subtitle, a list
 * of vertical subtitle pairs, background image, gradient and colour, border, corner radius, a
 * bottom container, a right tag and click actions. It extends InteractiveBaseSnippetData and
 * implements interfaces such as TitleSubtitleData, Identifiable and BackgroundColorProvider.
 * Shared list and binding code can therefore read its title, subtitle, id and background colour
 * without knowing this class. ZV3ImageTextViewRendererType42 registers this class and hands its
 * instances to the snippet view it creates.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import com.zomato.ui.atomiclib.data.interfaces.ListAnimatorHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

/**
 * Only bgColor and shouldRemoveStateListAnimator are var, so only they can change after parsing.
 * shouldRemoveStateListAnimator has none of the Expose and SerializedName annotations that the
 * other fields carry, and it defaults to true.
 */
data class ZV3ImageTextSnippetDataType42(
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("vertical_subtitles") val verticalSubtitles: List<VerticalSubtitles>? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData2? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainerData? = null,
    @Expose @SerializedName("right_tag") val rightTag: TagSnippetData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
    @Expose @SerializedName("border") val borderGradientData: Border? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    override var shouldRemoveStateListAnimator: Boolean = true
) : InteractiveBaseSnippetData(), ListAnimatorHolder, AnimatableItem, Serializable, SnippetItem, TitleSubtitleData, Identifiable, BackgroundColorProvider
