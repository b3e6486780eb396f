package com.zomato.ui.lib.organisms.snippets.accordion.type11

/**
 * The type 11 AccordionSnippetView under the name the shared click listeners cast to.
 */
typealias AccordionSnippetType11View = AccordionSnippetView
