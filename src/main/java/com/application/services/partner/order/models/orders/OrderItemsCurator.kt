package com.application.services.partner.order.models.orders

import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The rows of one order card (its results or its alert's items) curated from the snippets the
 * server sent for order [orderId]; snippets that the curator cannot parse are left out.
 */
internal suspend fun SnippetCurator.buildOrderItems(
    @Suppress("UNUSED_PARAMETER") orderId: String?,
    items: List<GenericSnippetData?>?
): List<ListItem> = curate(items)
