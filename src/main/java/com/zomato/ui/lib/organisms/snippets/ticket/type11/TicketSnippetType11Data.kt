/*
 * Describes a ticket-style snippet as a Serializable model mapped by Gson. Each @Expose field is
 * filled from the JSON key named in its @SerializedName. Several properties override members of
 * SnippetItem, Identifiable, TitleSubtitleData and the other supertypes, so shared list code can
 * read this item through those types. A nested TicketSnippetType11TopContainerData holds the
 * header block's title, corner radius and background.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import java.io.Serializable

/**
 * Every parameter is nullable or has a default, so an instance can be built with no arguments. If
 * a key is absent, its field stays at that default: null, or false for isInActive. separator,
 * bgColor and borderColor are private, so code outside this class cannot read them directly; of
 * the three, only bgColor is a var. The last two parameters carry no serialization annotations.
 * maxSnippetHeight defaults to Int.MIN_VALUE, a value no real pixel height can take.
 */
data class TicketSnippetType11Data(@Expose @SerializedName("id") override val id: String? = null,
                              @Expose @SerializedName("top_container") val topContainerData: TicketSnippetType11TopContainerData? = null,
                              @Expose @SerializedName("title") override val titleData: TextData? = null,
                              @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
                              @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
                              @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
                              @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
                              @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
                              @Expose @SerializedName("separator") private val separator: SnippetConfigSeparator? = null,
                              @Expose @SerializedName("bg_color") private var bgColor: ColorData? = null,
                              @Expose @SerializedName("border_color") private val borderColor: ColorData? = null,
                              @Expose @SerializedName("button") val bottomButtonData: ButtonData? = null,
                              @Expose @SerializedName("image") val imageData: ImageData? = null,
                              @Expose @SerializedName("is_inactive") val isInActive: Boolean? = false,
                              @Expose @SerializedName("top_left_tag") val topRightTagData: TagSnippetData? = null,
                             override var spanLayoutConfig: SpanLayoutConfig? = null,
                             val maxSnippetHeight: Int = Int.MIN_VALUE) : InteractiveBaseSnippetData(), Serializable, SnippetItem, AnimatableItem, SpanConfigAware, Identifiable, TitleSubtitleData
