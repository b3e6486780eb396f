package com.zomato.ui.lib.organisms.snippets.imagetext.v2type52

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Reports a tap on the v2 image text type 52 card with its click action.
 */
interface ImageTextV2Type52Interaction {
    fun onZV2ImageTextType52Click(data: ActionItemData?)
}
