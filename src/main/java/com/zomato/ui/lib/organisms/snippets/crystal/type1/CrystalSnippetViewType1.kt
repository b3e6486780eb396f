package com.zomato.ui.lib.organisms.snippets.crystal.type1

/**
 * The crystal type 1 snippet view under the name the shared click listeners cast to.
 */
typealias CrystalSnippetViewType1 = CrystalSnippetType1View
