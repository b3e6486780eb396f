/*
 * Holds the data for one ticket-style snippet as parsed from JSON by Gson, where each
 * @SerializedName key maps a server field onto a property, so a property can be renamed freely but
 * changing a key stops that field from being filled. Through its interfaces the same object serves
 * as a list item, an identifiable and animatable entry, and a title/subtitle source, and
 * TicketSnippetType8Renderer shows it through TicketSnippetView.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.GradientColorHolder

/**
 * Only bgColor has no default, so Kotlin callers must always pass it. bgColor, gradientColorData
 * and snippetHeight are var and can change after parsing, while the other properties stay fixed.
 * Some JSON keys differ from their properties: for example, "subtitle1" fills subtitleData and
 * "ticket_clip_percentage" fills scallopPositionPercent. shouldHideTicketCutOut defaults to false
 * but is nullable, so readers must still handle null.
 */
data class TicketSnippetType8Data(
    @Expose @SerializedName("id")
    override val id: String? = null,

    @Expose @SerializedName("top_container")
    val topContainer: TopContainer? = null,

    @Expose @SerializedName("title")
    override val titleData: TextData2? = null,

    @Expose @SerializedName("subtitle1")
    override val subtitleData: TextData2? = null,

    @Expose @SerializedName("subtitle2")
    val subtitle2Data: TextData2? = null,

    @Expose @SerializedName("subtitle3")
    val subtitle3Data: TextData2? = null,

    @Expose @SerializedName("border_width")
    val borderWidth: Int? = null,

    @Expose @SerializedName("bg_image")
    val bgImage: ImageData2? = null,

    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose @SerializedName("bg_color")
    var bgColor: ColorData?,

    @Expose @SerializedName("bg_gradient")
    override var gradientColorData: GradientColorData? = null,

    @Expose @SerializedName("border_color")
    val borderColor: ColorData? = null,

    @Expose @SerializedName("corner_radius")
    val cornerRadius: Int? = null,

    @Expose @SerializedName("should_hide_ticket_cutout")
    val shouldHideTicketCutOut: Boolean? = false,

    @Expose @SerializedName("ticket_clip_percentage")
    val scallopPositionPercent: Float? = null,

    @Expose @SerializedName("left_image")
    private val leftImageData: ImageData2? = null,

    // Int.MIN_VALUE marks a height that has not been set yet
    override var snippetHeight: Int = Int.MIN_VALUE
) : InteractiveBaseSnippetData(),
    SnippetItem,
    AnimatableItem,
    Identifiable,
    TitleSubtitleData,
    GradientColorHolder
