package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.lib.data.TooltipHandler

/**
 * Told when a tab of a tab snippet is selected (with its index) or unselected, and when the strip
 * scrolls.
 * Tab items carrying tooltip data are shown through the inherited [TooltipHandler.showTooltip].
 */
interface TabSnippetInteraction : TooltipHandler {
    fun onTabSnippetItemClicked(data: TabSnippetData?, item: TabSnippetItemData?, index: Int?)

    fun onTabSnippetItemUnSelected(data: TabSnippetData?, item: TabSnippetItemData?)

    /**
     * The tab strip was scrolled sideways to this offset; listeners that don't follow it ignore it.
     */
    fun onTabLayoutScrolled(position: Int) {}
}
