/*
 * Holds the Gson-parsed payload for a ticket snippet with four text corner containers, a bottom
 * image, a colour and a corner radius. Each field is nullable and defaults to null, so a key
 * missing from the JSON leaves that part null rather than failing the parse. The id from
 * Identifiable is filled from the same payload.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

data class TicketSnippetType10Data(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("top_left_container") val topLeftContainerData: ContainerData? = null,
    @Expose @SerializedName("top_right_container") val topRightContainerData: ContainerData? = null,
    @Expose @SerializedName("bottom_container_image") val bottomContainerImageData: ImageData? = null,
    @Expose @SerializedName("bottom_left_container") val bottomLeftContainerData: ContainerData? = null,
    @Expose @SerializedName("bottom_right_container") val bottomRightContainerData: ContainerData? = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadiusData: Int? = null
) : BaseSnippetData(), SnippetItem, AnimatableItem, Identifiable {
    /**
     * Pairs one title with one subtitle; the view binds each of them to its own label, so one can
     * be absent while the other still shows.
     */
    data class ContainerData(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subTitleData: TextData? = null
    ) : SnippetItem

}
