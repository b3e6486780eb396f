/*
 * Top-level model for a type 9 ticket snippet, holding a scallop colour, a title, an optional
 * BottomContainerData and a border. TicketSnippetType9View.setData reads only the title and the
 * bottom container.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import java.io.Serializable

/**
 * border is a var that overrides a member of one of the implemented interfaces, so it can be
 * reassigned after parsing. The other fields are read-only.
 */
data class TicketSnippetType9Data(
    @SerializedName("scallop_color_config") @Expose val scallopColorConfig: ColorData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainerData? = null,
    @SerializedName("border_data") @Expose override var border: Border? = null,
) : Serializable, SnippetItem, AnimatableItem, BackgroundItem
