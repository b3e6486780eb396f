/*
 * Holds one menu search suggestion (query, keyword, icon and rank) as a list snippet item; rank
 * defaults to 0 and the others to null.
 */
package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class MenuSearchAutoSuggestData(
    val query: String? = null,
    val keyword: String? = null,
    val icon: IconData? = null,
    val rank: Int? = 0
) : SnippetItem
