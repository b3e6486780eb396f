/*
 * Describes the same ticket snippet fields as TicketSnippetType7Data, covering images, texts,
 * background, scallop colour, semicircle radius, bottom tag and click actions. Here the texts use
 * ZTextData and all properties are public, and as a data class it has generated equals, hashCode,
 * toString and copy.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type7

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

data class ZTicketSnippetType7Data(
    val topImage: ImageData? = null,
    val topTitleData: ZTextData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val bottomImage: ImageData? = null,
    val bgImage: ImageData? = null,
    val bgColor: ColorData? = null,
    val bgGradient: GradientColorData? = null,
    val scallopColorConfig: ColorData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val semicircleRadius: Float? = null,
    val bottomTag: TagSnippetData? = null
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem {

    /**
     * Has no members, but it gives a receiver on which extension functions can be declared as
     * ZTicketSnippetType7Data.Companion.
     */
    companion object
}
