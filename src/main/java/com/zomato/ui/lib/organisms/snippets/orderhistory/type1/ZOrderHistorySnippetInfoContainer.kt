/*
 * Mirrors OrderHistorySnippetInfoContainer but lists ZOrderHistorySnippetTitleContainer items
 * instead of parsed ones.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import java.io.Serializable

data class ZOrderHistorySnippetInfoContainer(
    val textContainers: List<ZOrderHistorySnippetTitleContainer>? = null
) : Serializable {

    companion object
}
