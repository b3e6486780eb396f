/*
 * Contract for turning footer snippet data into a list item, so each implementer decides how the
 * footer is represented.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetData

interface FooterItemProvider {
    fun createFooterItem(data: FooterSnippetData): SnippetItem
}
