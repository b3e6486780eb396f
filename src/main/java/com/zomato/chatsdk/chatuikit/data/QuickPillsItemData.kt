/*
 * A pill button paired with its action; lines and width are mutable and stay null until assigned.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.PillButtonData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class QuickPillsItemData(
    val buttonData: PillButtonData,
    val action: Any,
    var lines: Int? = null,
    var width: Int? = null
) : SnippetItem
