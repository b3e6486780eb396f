/*
 * Rebuilds the FAQ adapter when the load status is SUCCESS; any other status, including null,
 * leaves the list untouched. With no view-model items it shows only the primary items. Otherwise
 * it splices the view-model items into the primary list right after its last tab snippet, and
 * stores that index on the view model.
 */
package com.zomato.android.zcommons.faq.views

import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData

class FaqLoadResultHandler(private val fragment: GenericFaqFragment): (NetworkResource.Status?) -> Unit {
    override fun invoke(status: NetworkResource.Status?) {
        when (status) {
            NetworkResource.Status.SUCCESS -> with(fragment) {
                // With no view-model items, the adapter is cleared and refilled with a copy of the
                // primary items, or left empty when they are null.
                if (viewModel.items.isEmpty()) {
                    faqAdapter.clearItems()

                    viewModel.primaryItems?.toList()?.let { faqAlready ->
                        faqAdapter.addAllAtEnd(faqAlready)
                    }
                } else {
                    val model = viewModel
                    // Index of the last tab snippet among the primary items, -1 when there is none
                    val tabSnippetIndex = model.primaryItems?.indexOfLast { it is TabSnippetData } ?: -1
                    model.tabSnippetIndex = tabSnippetIndex

                    val primaryFaqs = ArrayList<UniversalRvData>()
                    // Copies primary items 0..index inclusive; when there is no tab snippet (-1),
                    // nothing is copied here.
                    if (tabSnippetIndex != -1 && tabSnippetIndex >= 0) {
                        for (i in 0..tabSnippetIndex) {
                            model.primaryItems?.let { items ->
                                getOrNull(i, items)?.let { primaryFaqs.add(it) }
                            }
                        }
                    }
                    // These are the items after the tab; for index -1 this is the whole primary
                    // list, so the view-model items come first. Example: primary [A, Tab, B] with
                    // items [X] gives [A, Tab, X, B].
                    val followingFaqs: List<UniversalRvData>? =
                        model.primaryItems?.filterIndexed { i, _ -> i > model.tabSnippetIndex }

                    val completeFaqs = ArrayList<UniversalRvData>()
                    completeFaqs.addAll(primaryFaqs)
                    completeFaqs.addAll(model.items)
                    followingFaqs?.let { completeFaqs.addAll(it) }

                    faqAdapter.apply {
                        clearItems()
                        addAllAtEnd(completeFaqs.toList())
                    }
                }
            }

            else -> return
        }
    }
}
