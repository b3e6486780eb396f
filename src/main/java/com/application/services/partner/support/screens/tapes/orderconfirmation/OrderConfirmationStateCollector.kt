/*
 * Renders each TapeCartState emission onto the sheet. It first dismisses the sheet on an empty
 * cart or on a non-null consumed edit-address or order-confirmation event. It then updates the
 * summary loader, list, texts and confirmation loader, and finally shows a dialog on a successful
 * confirmation or a toast on an error. Every field apart from the two events is rendered again on
 * each emission.
 */
package com.application.services.partner.support.screens.tapes.orderconfirmation

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.support.screens.tapes.TapeCartState
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showShortToast
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import kotlinx.coroutines.flow.FlowCollector

// Renders each cart state emission into the order confirmation sheet
class OrderConfirmationStateCollector(private val sheet: TapeOrderConfirmationBottomSheet) :
    FlowCollector<TapeCartState> {
    override suspend fun emit(value: TapeCartState) {
        with(sheet) {
            // Dismissing does not return early; the remaining views are still updated through the
            // nullable binding.
            if (value.isCartEmpty) dismissAllowingStateLoss()
            // consume() is called on every emission, even when the cart is empty and the sheet is
            // already being dismissed.
            val editAddressAction = value.editAddressAction.consume()
            editAddressAction?.let { dismissAllowingStateLoss() }
            value.orderConfirmationEvent.consume()?.run { dismissAllowingStateLoss() }

            val orderSummaryResponse = value.tapeOrderSummary
            val isSummaryLoading =
                orderSummaryResponse.status == Resource.Status.LOADING
            // While the summary is loading and the loader is already shown, both views are left
            // untouched. Otherwise the button is hidden and the loader shown exactly while
            // loading; for example, SUCCESS shows the button and hides the loader.
            if (isSummaryLoading && binding?.loadingView?.isVisible == true) {
            } else {
                binding?.primaryButton?.isInvisible = isSummaryLoading
                binding?.loadingView?.isVisible = isSummaryLoading
            }
            adapter.submitList(orderSummaryResponse.data)
            // Posted to the recycler's queue, so the runnable runs after this emission finishes
            // rather than inside it.
            binding?.itemsRecycler?.post(DeferredUpdateRunnable(this@OrderConfirmationStateCollector.sheet, 0))
            val orderSummaryInfo = value.orderSummaryInfo
            // The detail text is only overwritten with a non-blank result, so a blank or missing
            // title keeps the previous text.
            OrderingStateAndCurlRecorder.iconFontGlyph(orderSummaryInfo?.title).takeIf(String::isNotBlank)?.let {
                binding?.detailText?.text = it
            }
            binding?.footerText?.setTextOrHide(orderSummaryInfo?.footer)

            // A missing address is formatted as an empty string instead of the text "null".
            binding?.titleText?.text =
                AppContextHolder.mContext.resources.getString(R.string.delivery_at, value.addressData?.address.nullToEmpty())
            val orderConfirmationResponse = value.tapeOrderConfirmationState
            val isOrderConfirmationLoading =
                orderConfirmationResponse.status == Resource.Status.LOADING

            // This also writes the contentGroup visibility that ErrorStateLambda sets, so
            // whichever runs last decides it.
            binding?.contentGroup?.isInvisible = isOrderConfirmationLoading
            binding?.loadingBar?.isVisible = isOrderConfirmationLoading

            when (orderConfirmationResponse.status) {
                // A dialog appears only when the response carries dialogData; its actions go to
                // DialogActionLambda for this sheet.
                Resource.Status.SUCCESS -> {
                    (orderConfirmationResponse.data)?.dialogData?.let { response ->
                        response.showDialog(
                            requireContext(),
                            null,
                            onAction = DialogActionLambda(this@OrderConfirmationStateCollector.sheet)
                        )
                    }
                }

                // When the sheet is detached, context is null and no toast appears.
                Resource.Status.ERROR -> {
                    context?.showShortToast(orderConfirmationResponse.message)
                }
                else -> {

                }
            }
        }
    }
}
