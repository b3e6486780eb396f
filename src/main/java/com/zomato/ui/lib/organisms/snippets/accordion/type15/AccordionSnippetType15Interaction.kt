package com.zomato.ui.lib.organisms.snippets.accordion.type15

/**
 * Told when the type 15 accordion snippet is tapped, with its bound data.
 */
interface AccordionSnippetType15Interaction {
    fun handleAccordionSnippetType15Tap(snippetData: AccordionSnippetDataType15?)
}
