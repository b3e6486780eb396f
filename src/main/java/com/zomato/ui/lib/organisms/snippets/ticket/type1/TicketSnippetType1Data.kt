/*
 * Describes one ticket card: an optional top image-text snippet, a bottom title/subtitle block, a
 * corner tag, and border and background colours, all read from JSON keys. Each field defaults to
 * null, so absent keys leave that part empty. The view hides the matching section when a field is
 * null and uses default colours when a colour is missing.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainerItem
import java.io.Serializable

/**
 * The snippet and animation interfaces let list adapters handle this data as a clickable,
 * animatable item, with click behaviour supplied by clickAction.
 */
data class TicketSnippetType1Data(
    @SerializedName("top_container")
    @Expose
    val topContainer: V2ImageTextSnippetType79Data? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainerData? = null,
    @SerializedName("tag")
    @Expose
    val topLeftTag: ImageTagBottomContainerItem? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("bg_color")
    @Expose
    val cardBgColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), Serializable, SnippetItem, AnimatableItem
