package com.zomato.ui.lib.organisms.snippets.accordion.type13

/**
 * The type 13 AccordionSnippetView under the name the shared click listeners cast to.
 */
typealias AccordionSnippetType13View = AccordionSnippetView
