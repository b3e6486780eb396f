/*
 * Holds everything one type-48 image-text card shows and what a tap on it does: three images, a
 * title, three subtitles, a separator, a bottom button and the click actions. Every field defaults
 * to null except isWidthWrapped, which defaults to false. The class re-exposes the
 * trackingDataList it inherits as trackingData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type48

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

data class ZV3ImageTextSnippetDataType48(
    val topImage: ImageData? = null,
    val bgImage: ImageData? = null,
    val centerImage: ImageData? = null,
    val titleData: TextData? = null,
    val subtitleData: TextData? = null,
    val subtitle2Data: TextData? = null,
    val subtitle3Data: TextData? = null,
    val separatorData: SnippetConfigSeparator? = null,
    val bottomButton: ButtonData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val isWidthWrapped: Boolean? = false
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem {
    /**
     * This empty companion object lets extension functions be declared on the type name itself.
     */
    companion object

    /** The card's tracking payloads ([trackingDataList]), as its tap hands them to the listener. */
    val trackingData: List<com.zomato.ui.atomiclib.uitracking.TrackingData>?
        get() = trackingDataList
}
