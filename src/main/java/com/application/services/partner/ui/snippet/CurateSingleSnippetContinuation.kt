/*
 * Curates one generic snippet through the curator's curateSnippet and returns only the first list
 * item it produced.
 */
package com.application.services.partner.ui.snippet

import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

suspend fun SnippetCurator.curateSingleSnippetBody(
    snippet: GenericSnippetData?,
): ListItem? {
    if (snippet == null) {
        return null
    }
    val resultList = mutableListOf<ListItem>()
    curateSnippet(
        payload = snippet.payload,
        snippetType = snippet.layoutConfig?.snippetType,
        output = resultList,
        data = snippet.layoutConfig,
    )
    // Null when the snippet curated to nothing; any items after the first are dropped.
    return resultList.getOrNull(0)
}
