package com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1

/**
 * The header banner's click listener under the name the click handler gives it.
 */
typealias CrystalHeaderBannerSnippetType1Interaction = CrystalHeaderBannerClickListener
