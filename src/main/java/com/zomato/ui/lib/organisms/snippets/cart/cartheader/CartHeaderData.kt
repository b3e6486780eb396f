/*
 * Describes a cart header read from JSON. Gson fills the title, subtitle, image, right icon and
 * background colour from their named keys. The class joins the snippet item types through
 * InteractiveBaseSnippetData and SnippetItem.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartheader

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * The five display fields are private, so outside code cannot read them by name. As a data class,
 * its equals, hashCode and copy still cover all seven properties.
 */
data class CartHeaderData(
    @Expose @SerializedName("title") private val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") private val subtitleData: TextData2? = null,
    @Expose @SerializedName("image") private val imageData: ImageData2? = null,
    @Expose @SerializedName("right_icon") private val iconData: IconData? = null,
    @Expose @SerializedName("bg_color") private val bgColor: ColorData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), SnippetItem
