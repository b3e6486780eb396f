package com.zomato.ui.lib.organisms.snippets.rescards.v2type18

import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab.ZV2ResCard18TabData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab.ZV2ResCard18TabView

/**
 * The res card type 18's tab strip listener: a selected tab goes to
 * [ZV2ResCard18SnippetView.onTabClicked], which selects it and re-filters the card's snippets.
 */
class ZV2ResCard18TabInteraction(private val view: ZV2ResCard18SnippetView) : ZV2ResCard18TabView.ZV2ResCard18TabInteraction {

    override fun onTabSelected(data: ZV2ResCard18TabData) {
        ZV2ResCard18SnippetView.onTabClicked(view, data)
    }
}
