package com.zomato.ui.lib.organisms.snippets.crystal.type1

/**
 * The crystal type 1 snippet view under the name the cart click listener casts to.
 */
typealias CrystalSnippetView = CrystalSnippetType1View
