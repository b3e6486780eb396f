/*
 * Parses the order item's blurred title, which may be null, with markdownParser.
 */
package com.application.services.partner.ui.viewmodels

internal suspend fun OrderItemViewModel.getBlurredTitleMarkdown() = markdownParser.parse(orderItem.blurredViewData?.title, 1)
