package com.zomato.android.zcommons.genericlisting.view

import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericSnippetCurator
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Shows the page's snippets: each is turned into its list item by the snippet curator first. */
fun ItemAdapter.replaceItems(snippets: List<SnippetResponseData>) =
    replaceItems(HomeListGenericSnippetCurator().curate(snippets))
