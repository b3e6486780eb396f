package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

/**
 * Hands a tapped tab item of [tabSnippet]'s strip to the strip, which moves its selection there.
 */
class ImageTextType16ClickHandler(private val tabSnippet: ZTabSnippetType8) : TabSnippetType8ItemView.ItemInteraction {
    override fun onItemSelected(item: TabSnippetItemDataType8?) {
        tabSnippet.selectItem(item)
    }
}
