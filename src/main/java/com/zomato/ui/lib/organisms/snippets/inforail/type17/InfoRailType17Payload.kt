package com.zomato.ui.lib.organisms.snippets.inforail.type17

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Asks the card that hosts an info rail type 17 to drop [item] from its list.
 */
data class InfoRailType17Payload(val item: SnippetItem)
