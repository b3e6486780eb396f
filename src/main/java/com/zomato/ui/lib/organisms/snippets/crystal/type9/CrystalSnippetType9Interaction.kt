package com.zomato.ui.lib.organisms.snippets.crystal.type9

/**
 * The type 9 crystal snippet's interaction under the name the click handler gives it.
 */
typealias CrystalSnippetType9Interaction = CrystalSnippetInteraction
