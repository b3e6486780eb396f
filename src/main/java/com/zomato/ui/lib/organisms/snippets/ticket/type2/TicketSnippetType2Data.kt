/*
 * Top-level model for a type-2 ticket snippet: Gson fills its top, middle and bottom section
 * models plus border and background colors, a corner radius and a flag for hiding the ticket
 * cutout. Through its base class and interfaces it is handled as a generic snippet item, and it
 * exposes the corner radius as its integer value.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

/**
 * cornerRadius is a var, so assigning it later changes what getInteger returns.
 */
data class TicketSnippetType2Data(
    @SerializedName("top_container") @Expose
    val topContainer: TopContainerData? = null,
    @SerializedName("middle_container") @Expose
    val middleContainer: MiddleContainerData? = null,
    @SerializedName("bottom_container") @Expose
    val bottomContainer: BottomContainerData? = null,
    @SerializedName("border_color") @Expose
    val borderColor: ColorData? = null,
    @SerializedName("bg_color") @Expose
    val cardBgColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose
    var cornerRadius: Int? = null,
    @SerializedName("should_hide_ticket_cutout") @Expose
    val shouldHideTicketCutout: Boolean? = null
) : BaseSnippetData(), Serializable, SnippetItem, AnimatableItem, IntegerProvider {
    /**
     * The card's corner radius (dp) as the IntegerProvider value; null when the payload has none.
     */
    override fun getInteger(): Int? = cornerRadius
}
