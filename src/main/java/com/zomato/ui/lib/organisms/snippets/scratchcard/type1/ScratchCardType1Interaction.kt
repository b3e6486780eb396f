package com.zomato.ui.lib.organisms.snippets.scratchcard.type1

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetType40Listener

/**
 * Receives the taps of [ScratchCardSnippetView]: the card and its button hand their click action
 * to [performAction]; the nested scratch snippet reports through the type 40 listener.
 */
interface ScratchCardType1Interaction : V2ImageTextSnippetType40Listener {
    fun performAction(actionItemData: ActionItemData?)

    /**
     * The button of the card was tapped; reports the bound card data.
     */
    fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?)

    /**
     * The card itself was tapped while it carries a click action; reports the bound card data.
     */
    fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)
}
