/*
 * Snippet item for a tab switch, holding its tabs, a color config and a mutable selected index.
 */
package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.config.SwitchColorConfig
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData

class TabSwitchData(
    var selectedIndex: Int,
    val tabs: List<TabRendererData>? = null,
    val switchColorConfig: SwitchColorConfig? = null
) : SnippetItem
