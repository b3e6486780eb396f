/*
 * Holds the same snippet content as V3ImageTextSnippetDataType60, but with TextData3 texts and no
 * Gson annotations; it is the type V3ImageTextViewRendererType60 binds. As a data class, its
 * equals, hashCode, toString and copy are generated from all thirteen constructor parameters.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type60

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

/**
 * spanLayoutConfig is a var and is one of the generated equals and hashCode inputs, so setting it
 * on an instance changes both results. cornerRadius is public here, unlike the private field
 * reached through getInteger in the other class.
 */
data class ZV3ImageTextSnippetDataType60(
    override val id: String? = null,
    val bgImage: ImageData2? = null,
    val topTrailingImage: ImageData2? = null,
    val bottomTrailingImage: ImageData2? = null,
    val titleData: TextData3? = null,
    val subtitleData: TextData3? = null,
    val subtitle2Data: TextData3? = null,
    val button: ButtonData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val cornerRadius: Int? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val verticalSubtitles : List<VerticalSubtitleListingData>?=null,
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, SpanConfigAware, Identifiable {

    /**
     * The companion is empty, which lets extension functions be declared on
     * ZV3ImageTextSnippetDataType60.Companion.
     */
    companion object
}
