package com.zomato.ui.lib.organisms.snippets.viewpager.type2

/**
 * Tells the cards of a tab which card is now selected; each card restyles itself only when its
 * own selected state changes.
 */
data class SelectionPayload(val selectedId: String?)
