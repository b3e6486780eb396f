/*
 * Renders a refund option's description as markdown through the sheet view model's parser and
 * places the result in the binding's refund description text view.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.order.databinding.SearchScreenBinding
import com.application.services.partner.order.models.CustomRefundOption

suspend fun refundMarkdownCoroutine(
    binding: SearchScreenBinding,
    sheet: OrderRefundBottomSheet,
    detail: CustomRefundOption
) {
    val textView = binding.refundDescription
    textView.text = sheet.viewModel.markdownParser.parse(detail.description, 1)
}
