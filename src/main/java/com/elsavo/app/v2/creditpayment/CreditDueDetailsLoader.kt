/*
 * Fetches credit due details through the view model's repository and publishes the result into
 * that view model's LiveData and fields. Each loader holds one request's parameters, and load runs
 * a single fetch: it shows the loader, awaits the repository, hides the loader, then either fills
 * payment details, popup, widgets, bottom container and place-order status, or emits the error.
 */
package com.elsavo.app.v2.creditpayment

import androidx.lifecycle.MutableLiveData
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig

internal class CreditDueDetailsLoader(
    private val viewModel: HPCreditPaymentVM,
    private val amount: Double?,
    private val filterType: String?,
    private val referenceId: String?,
    private val forceRefresh: Boolean,
    private val pageIndex: Int?,
    private val notifyOptionAmount: Boolean
) {

    suspend fun load() {

        // Assigning LiveData value directly means load must be called on the main thread.
        viewModel.showLoader.value = true

        val (data, error) = viewModel.repository
            .getCreditDueDetails(
                amount = amount,
                filterType = filterType,
                referenceId = referenceId,
                forceRefresh = forceRefresh,
                pageIndex = pageIndex
            )

        val response = data?.response

        // The loader is hidden before branching so it clears on both success and failure.
        viewModel.showLoader.value = false
        // Data that is present but has a null response still takes the error branch.
        if (response != null) {

            // These are assigned before the interactor calls below, which read paymentDetails and
            // popupData back from the view model.
            viewModel.paymentDetails = response
            viewModel.popupData = response.paymentPopupData
            viewModel.messageEvent.value = viewModel.popupData?.heading

            val bottomWidgetList = arrayListOf<HPWidgetConfig?>()

            // bottomWidgetList is passed in empty and read only after this call, so any entries
            // come from the interactor.
            viewModel.interactor.getWidgetsData(
                popupData = viewModel.popupData,
                ctaData = viewModel.paymentDetails?.neftCTA,
                bottomWidgetList = bottomWidgetList,
                viewModel = viewModel
            )


            viewModel.widgetsData.value = extractWidgetConfigs(bottomWidgetList)
            // Selected amount
            if(notifyOptionAmount) {
                viewModel.trackingEvent.value = linkedMapOf("payment_option_amount" to viewModel.selectedAmount?.toString())
            }
            // Null when the response has no bottom container items
            val bottomContainerDataInfo = viewModel.interactor.getBottomContainerDataInfo(
                viewModel.paymentDetails
            )

            (viewModel.bottomContainerData as MutableLiveData<HPCreditPaymentInteractor.BottomContainerDataInfo?>).value = bottomContainerDataInfo

            // This runs last, after every view-model field above has been assigned.
            val placeOrderStatus = viewModel.buildPlaceOrderStatus()
            viewModel.placeOrderStatus.value = placeOrderStatus

        } else {
            viewModel.errorEvent.value = error
        }
    }
}
