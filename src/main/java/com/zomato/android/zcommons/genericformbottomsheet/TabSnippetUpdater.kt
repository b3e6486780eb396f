/*
 * Shows the sheet's tab snippet with the incoming tab data when that data holds a type 5 tab
 * snippet, and hides the tab snippet otherwise.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data

class TabSnippetUpdater(private val sheet: GenericFormBottomSheet) : Function1<SearchTabData?, Unit> {
    override fun invoke(it: SearchTabData?) {
        // Null data, a missing snippet or a snippet of another type all give null here, so each of
        // those cases hides the tab.
        val snippetData = (it?.tabSnippet?.snippetData as? TabSnippetType5Data)
        if (snippetData != null) {
            sheet.tabSnippet?.visibility = View.VISIBLE
            sheet.tabSnippet?.setData(snippetData)
        } else {
            sheet.tabSnippet?.visibility = View.GONE
        }
    }
}
