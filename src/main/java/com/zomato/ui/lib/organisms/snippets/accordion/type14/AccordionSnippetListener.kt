package com.zomato.ui.lib.organisms.snippets.accordion.type14

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Told when the subtitle button of a type 14 accordion snippet is tapped, with its click action
 * (null when the snippet has no such button).
 */
interface AccordionSnippetListener {
    fun onSubtitleButtonClicked(action: ActionItemData?)
}
