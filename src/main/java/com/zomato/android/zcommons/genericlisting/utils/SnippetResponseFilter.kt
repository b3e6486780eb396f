/*
 * Turns one SnippetResponseData into a list of zero or one snippets, copying layout values from
 * its snippetConfig onto the snippet and asking the curator only about empty snippets.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Filter to process SnippetResponseData config data
 * and return the valid snippet List
 */
class SnippetResponseFilter(private val curator: GenericListingCurator) :
    Function1<SnippetResponseData, List<Any?>> {
    /**
     * A new list is built on every call; a null snippetData matches no branch and yields an empty
     * list.
     */
    override fun invoke(data: SnippetResponseData): List<Any> = mutableListOf<Any>().also {
        when (data.snippetData) {
            is EmptySnippetData -> {
                (data.snippetData as? EmptySnippetData)?.shouldRemoveOffset =
                    data.snippetConfig?.shouldRemoveOffset
                // A null shouldIgnoreEmptySnippet counts as not ignoring, so the empty snippet is kept
                // unless the curator sets it to true.
                if (curator.shouldIgnoreEmptySnippet != true) {
                    it.add(data.snippetData as Any)
                }
            }
            is AccordionSnippetDataType5 -> {
                (data.snippetData as? AccordionSnippetDataType5)?.apply {
                    // Config radii are converted to Float; a missing config or radius leaves them
                    // null.
                    topRadius = data.snippetConfig?.topRadius?.toFloat()
                    bottomRadius = data.snippetConfig?.bottomRadius?.toFloat()
                    // cornerRadius is set to 0 regardless of the config.
                    cornerRadius = 0f
                    // These are dimension resource IDs, not pixel values.
                    layoutConfigData =
                        LayoutConfigData(
                            paddingBottom = R.dimen.sushi_spacing_micro,
                            marginTop = R.dimen.sushi_spacing_micro,
                            marginEnd = R.dimen.sushi_spacing_base
                        )
                }
                // The mutated snippet itself is added, so callers see the overridden fields.
                it.add(data.snippetData as Any)
            }
            is AccordionSnippetDataType14 -> {
                // Type 14 accordions pass through unchanged, without reading snippetConfig.
                it.add(data.snippetData as Any)
            }
            else -> {
            }
        }
    }
}
