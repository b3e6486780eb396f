/*
 * Holds the state of a refund and compensation options sheet and the calls behind it. The fetch
 * methods return LiveData whose producers are the coroutines named for each screen. The collect
 * methods emit loading and then the repo's success or error as a Resource. mapRefundOptions sorts
 * a fetched response into refund and promo item lists and sets the flags that say which sections
 * exist and whether a custom option is preselected. refundResponse holds a response for
 * showNoRefund and filteredOptions to read.
 */
package com.application.services.partner.order.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.order.RefundOptions
import com.application.services.partner.order.models.BaseOptionItem
import com.application.services.partner.order.models.OrderCompensationOptionsResponse
import com.application.services.partner.order.repos.OrderRefundRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.markdown.MarkdownParser

class RefundOptionsViewModel(
    val orderRefundRepo: OrderRefundRepo,
    val markdownParser: MarkdownParser
) : BaseViewModel() {

    /**
     * Refund items take SOURCE and WINBACK options and promo items take PROMO options, each list
     * in response order.
     */
    val refundItems = ArrayList<BaseOptionItem>()
    val promoItems = ArrayList<BaseOptionItem>()
    val messageLiveData =
        MutableLiveData<Pair<String?, Int?>>()
    /**
     * mapRefundOptions only ever sets this flag and the next two to true, never back to false.
     */
    var hasSelectedOption = false
    var hasRefundOptions = false
    var hasPromoOptions = false
    var selectedOption: BaseOptionItem.BasicOptionItem? = null
    var refundResponse: OrderCompensationOptionsResponse? = null
    var pendingNote: String? = null
    var hasAutoRefund = false

    /** The no-refund choice is offered: the options response carries a no-refund (negative) button. */
    val showNoRefund: Boolean
        get() = refundResponse?.negativeButtonData?.text != null

    /**
     * The options of the last response that the sheet offers: those of a known refund type
     * (source, promo, winback), as [mapRefundOptions] keeps them.
     */
    val filteredOptions: List<RefundOptions>
        get() = refundResponse?.compensationOptions.orEmpty().filter {
            // Options of any other refund type are left out.
            it.refundType == RefundOptions.REFUND_TYPE_SOURCE || it.refundType == RefundOptions.REFUND_TYPE_PROMO ||
                it.refundType == RefundOptions.REFUND_TYPE_WINBACK
        }

    /**
     * Appends to the existing lists and flags without clearing them, so mapping a second response
     * adds its items after those of the first.
     */
    fun mapRefundOptions(response: OrderCompensationOptionsResponse) {
        response.compensationOptions?.forEach {
            // Null entries and null types are skipped, and types other than these three exact
            // strings add nothing.
            it?.refundType?.let { refundType ->
                when (refundType) {
                    "SOURCE" -> {
                        refundItems.add(
                            BaseOptionItem.DetailedOptionItem(
                                id = it.id,
                                label = it.display_cost,
                                primaryValue = it.amount,
                                secondaryValue = it.percentage,
                                subtitle = it.refundTypeText,
                                tertiaryValue = it.refundType
                            )
                        )
                        hasRefundOptions = true
                    }

                    "PROMO" -> {
                        promoItems.add(
                            BaseOptionItem.DetailedOptionItem(
                                id = it.id,
                                label = it.display_cost,
                                primaryValue = it.amount,
                                secondaryValue = it.percentage,
                                subtitle = it.refundTypeText,
                                tertiaryValue = it.refundType,
                                note = it.displayData
                            )
                        )
                        hasPromoOptions = true
                    }

                    "WINBACK" -> {
                        // A WINBACK option whose action is "custom" becomes a basic item with only
                        // id, subtitle and label, so it has no amounts or note.
                        if (it.action == "custom") {
                            refundItems.add(
                                BaseOptionItem.BasicOptionItem(
                                    id = it.id,
                                    subtitle = it.subtitle,
                                    label = it.display_cost
                                )
                            )

                        } else {
                            refundItems.add(
                                BaseOptionItem.DetailedOptionItem(
                                    id = it.id,
                                    label = it.display_cost,
                                    primaryValue = it.amount,
                                    secondaryValue = it.percentage,
                                    subtitle = it.refundTypeText,
                                    tertiaryValue = it.refundType,
                                    note = it.displayData
                                )
                            )
                        }
                        hasRefundOptions = true
                        // Set only while a WINBACK option is mapped, to whether the review option
                        // is mandatory; with no WINBACK option the flag keeps its earlier value.
                        hasAutoRefund = response.reviewOption?.isMandatory == true
                    }
                }
            }
        }
        // A custom refund option becomes the preselected basic item, with its placeholder text as
        // the hint and no subtitle.
        response.customRefundOption?.let {
            selectedOption =
                BaseOptionItem.BasicOptionItem(id = it.id, subtitle = null, hint = it.placeholderText)
            hasSelectedOption = true
        }
    }

    /** The compensation options of a customer complaint on the order (customer issues screen). */
    fun fetchOrderRefundIssues(orderId: String): LiveData<Resource<*>> =
        liveData { getCustomerIssuesCompensationOptions(this, orderId) }

    /** The compensation options of a past order (order history screen). */
    fun fetchOrderRefundOptions(orderId: String): LiveData<Resource<OrderCompensationOptionsResponse>> =
        liveData { GetPastOrderCompensationOptionsCoroutine(this@RefundOptionsViewModel, orderId) }

    /** The delight options for a review's customer (reviews screen). */
    fun fetchDelightOptions(reviewId: String): LiveData<Resource<OrderCompensationOptionsResponse>> =
        liveData { GetDelightOptionCoroutine(this@RefundOptionsViewModel, reviewId) }

    /**
     * Sends the option chosen for a past order (order history screen): loading, then the response
     * (its dialog and updated order) or the error message.
     */
    fun collectRefundOrderFeedback(
        stageId: Int?,
        rating: Float?,
        reason: Float?,
        message: String?,
        orderId: String?,
        isOrderWinBackExp: Boolean
    ): LiveData<Resource<FeedbackResponse>> = liveData {
        // Observers get loading before the repo call completes.
        emit(Resource.loading())
        // On failure the error carries the throwable's message and no data; the locale is the
        // value read when the view model was built.
        orderRefundRepo.compensatePastOrder(locale, orderId, stageId, rating, reason, message, isOrderWinBackExp)
            .onSuccess { emit(Resource.success(it)) }
            .onFailure { emit(Resource.error(it.message, null)) }
    }

    /**
     * Sends the delight for a review's customer (reviews screen): loading, then the dialog to show
     * or the error message.
     */
    fun collectReviewFeedback(reviewId: String?, rating: String, message: String): LiveData<Resource<DialogData>> = liveData {
        emit(Resource.loading())
        // Follows the same loading, success and error sequence as the past-order call, but sends
        // the rating and message as strings.
        orderRefundRepo.delightReviewCustomer(locale, reviewId, rating, message)
            .onSuccess { emit(Resource.success(it)) }
            .onFailure { emit(Resource.error(it.message, null)) }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Read once from AppPreferences when the view model is created; later preference changes reach
     * it only if this is reassigned.
     */
    var locale = AppPreferences.getResId()


}
