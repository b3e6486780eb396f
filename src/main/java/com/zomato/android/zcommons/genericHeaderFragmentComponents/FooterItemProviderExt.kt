package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.FooterItemProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetData

/**
 * The footer item of a page whose footer may be missing: none without footer data.
 */
fun FooterItemProvider.createFooterItem(data: FooterSnippetData?): SnippetItem? = data?.let { createFooterItem(it) }
