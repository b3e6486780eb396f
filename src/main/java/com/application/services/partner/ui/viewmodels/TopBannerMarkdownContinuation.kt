/*
 * Parses the order item's top banner title as markdown with version 1; a missing banner, uiObject
 * or title passes null.
 */
package com.application.services.partner.ui.viewmodels

class TopBannerMarkdownContinuation(private val viewModel: OrderItemViewModel) {
    suspend fun invokeSuspend(): Any? {
        return viewModel.markdownParser.parseWithVersion(
            viewModel.orderItem.topBanner?.uiObject?.title,
            1
        )
    }
}
