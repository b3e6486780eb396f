package com.elsavo.app.v2.rating

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.molecule.HPSubmitReviewView
import com.elsavo.app.v2.base.BaseHPVM
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcomment.HPCommentWidgetConfig
import com.elsavo.app.v2.widgets.hporderrating.HPOrderRatingWidgetConfig
import com.elsavo.app.v2.widgets.hporderreason.HPOrderReasonWidgetConfig
import com.elsavo.app.v2.widgets.hporderreasons.HPOrderReasonsWidgetConfig
import kotlinx.coroutines.launch

/**
 * rawConfigList is the working copy that widget actions change. configListLiveData is what gets
 * published for display.
 */
class HPRatingVM(app: Application) : BaseHPVM<HPRatingRepository, RatingInteractor>(app) {

    val rawConfigList = ArrayList<HPWidgetConfig>()
    val configListLiveData = MutableLiveData<List<HPWidgetConfig>>()
    val submitButtonStateEvent = SingleLiveEvent<HPSubmitReviewView.SubmitStatus>()
    val loadingEvent = SingleLiveEvent<Boolean>()
    /** The comment box is refreshed (after a reason was picked). */
    val commentEvent = SingleLiveEvent<Any?>()

    /** A dialog, a finish request and a snackbar the rating screen listens to; nothing posts them yet. */
    val dialogEvent = SingleLiveEvent<Any?>()
    val finishEvent = SingleLiveEvent<Boolean>()
    val snackbarEvent = SingleLiveEvent<Any?>()

    /** [loadingEvent] under the name the submit reads. */
    val loading: SingleLiveEvent<Boolean>
        get() = loadingEvent

    /** The screen's state: the rating interactor, restored from the screen's arguments. */
    val state: RatingInteractor
        get() = interactor

    /**
     * The screen's arguments are the rating intent data ([restoreFromBundle]); the order they
     * name is kept as the request params of a rating load (the ones the opener gave: a null
     * query value fails the request).
     */
    override fun loadArguments(bundle: Bundle?) {
        restoreFromBundle(bundle)
        bundle?.getParcelable<RatingIntentDataV2>("intent_rating_data")?.let {
            interactor.extraParams = HashMap<String, Any?>(mapOf("OrderId" to it.orderId, "OrderNumber" to it.orderNumber).filterValues { v -> v != null })
        }
    }

    /** The submit button was tapped: only a ready button submits, with the button in progress meanwhile. */
    fun submitReview(status: HPSubmitReviewView.SubmitStatus) {
        if (status !is HPSubmitReviewView.SubmitStatus.Ready) return
        submitButtonStateEvent.value = HPSubmitReviewView.SubmitStatus.Submitting
        loadingEvent.value = true
        viewModelScope.launch(ioContext) {
            OnSubmitClickContinuation(this@HPRatingVM).run()
        }
    }

    /**
     * Loads what the rating screen shows when it was opened with the order only (PLACEHOLDER
     * endpoint [RATING_DETAILS_URL], read as [RatingIntentDataV2]), keeps the preset star count,
     * then builds and publishes the widgets as the screen does with restored data.
     */
    suspend fun resumeRatingRoutine(selectedRating: Int?, extraParams: HashMap<String, Any?>?) {
        loadingEvent.value = true
        val response = repository.getAs(RATING_DETAILS_URL, RatingIntentDataV2::class.java, extraParams ?: HashMap())
        loadingEvent.value = false
        val data = response.data
        if (data == null) {
            response.error?.let { errorEvent.value = it }
            return
        }
        interactor.orderDetail = data.orderDetail
        interactor.commentData = data.commentData
        interactor.rating = data.rating
        interactor.ratingScore = data.rating?.compulsoryReasonThreshold ?: 0
        interactor.selectedRating = selectedRating ?: data.selectedRating
        interactor.ratingId = data.ratingId
        interactor.reviewSource = data.reviewSource
        interactor.sourceId = data.sourceId
        val configs = interactor.buildWidgetConfigs(
            orderDetail = data.orderDetail, commentData = data.commentData,
            selectedRating = interactor.selectedRating, rating = data.rating, baseHPVM = this
        )
        rawConfigList.clear()
        rawConfigList.addAll(configs)
        configListLiveData.value = extractWidgetConfigs(rawConfigList)
        checkSubmitButtonEnability()
    }

    companion object {
        /** PLACEHOLDER path of the rating data of an order (params OrderId / OrderNumber). */
        const val RATING_DETAILS_URL = "order-rating-details"
    }

    init {
        repository = HPRatingRepository(this.viewModelScope)
        interactor = RatingInteractor(this.viewModelScope)
    }

    /** The rating screen's widgets report their actions through onWidgetAction: they are [handleWidgetAction]'s. */
    override fun handleAction(data: Any?, action: String) = handleWidgetAction(data, action)

    override fun handleWidgetAction(data: Any?, actionKey: String?) {
        when (actionKey) {
            "order_rating_click" -> {
                val orderRatingConfig = data as HPOrderRatingWidgetConfig
                interactor.selectedRating = orderRatingConfig.selectedRating
                // The stored widget is updated only when rating data was restored. Otherwise just
                // the interactor records the choice.
                if (interactor.rating != null) {
                    rawConfigList.firstOrNull { it is HPOrderRatingWidgetConfig }
                        ?.let { (it as HPOrderRatingWidgetConfig).selectedRating = orderRatingConfig.selectedRating }
                }

                viewModelScope.launch(ioContext) {
                    HandleRatingClicksContinuation(this@HPRatingVM)()
                }
            }

            "action_filter_order_click" -> {
                val orderReasonConfig = data as HPOrderReasonWidgetConfig
                // The tapped chip flips its isSelected; the screen reads the widget's selected flag.
                orderReasonConfig.selected = orderReasonConfig.isSelected
                viewModelScope.launch(ioContext) {
                    // Only the first reason with a matching reasonId in each reasons block is
                    // updated. Any group holding it is then collapsed.
                    rawConfigList.forEach { filterParent ->
                        if (filterParent is HPOrderReasonsWidgetConfig) {
                            for (filterChild in filterParent.orderReasonConfigs.orEmpty()) {
                                filterChild as HPOrderReasonWidgetConfig
                                if (filterChild.orderReason?.reasonId == orderReasonConfig.orderReason?.reasonId) {
                                    filterChild.selected =
                                        orderReasonConfig.selected
                                    filterChild.isSelected = filterChild.selected
                                    filterParent.apply {
                                        expanded = false
                                    }
                                    break
                                }
                            }
                        }
                    }
                    // Publishes the changed list before the submit state is worked out again.
                    configListLiveData.value = extractWidgetConfigs(rawConfigList)
                    checkSubmitButtonEnability()
                    commentEvent.value = null
                }
            }

            "comment_entered" -> {
                val commentConfig = data as HPCommentWidgetConfig
                viewModelScope.launch(ioContext) {
                    // Copies only the text into the first comment widget. The list is not
                    // published again, so what is shown is left as it is.
                    for (rawConfig in rawConfigList) {
                        if (rawConfig is HPCommentWidgetConfig) {
                            rawConfig.text = commentConfig.text
                            break
                        }
                    }

                    checkSubmitButtonEnability()
                }
            }
        }
    }

    override fun restoreFromBundle(bundle: Bundle?) {
        super.restoreFromBundle(bundle)
        val data = bundle?.getParcelable<RatingIntentDataV2>("intent_rating_data")
        data?.let {
            interactor.orderDetail = it.orderDetail
            interactor.commentData = it.commentData
            interactor.rating = it.rating
            // The threshold falls back to 0, which means any positive rating needs no reason or
            // comment.
            interactor.ratingScore = interactor.rating?.compulsoryReasonThreshold ?: 0
            interactor.selectedRating = it.selectedRating
            interactor.ratingId = it.ratingId
            interactor.reviewSource = it.reviewSource
            interactor.sourceId = it.sourceId
        }
    }

    /**
     * Submit becomes ready when a positive rating exists and either it is above the threshold, or
     * a reason is selected, or a non-blank comment is present. For example, with threshold 3, a
     * rating of 2 with no reason and an empty comment stays idle.
     */
    fun checkSubmitButtonEnability() {
        viewModelScope.launch(ioContext) {
            var isRatingProvided = false
            var isNoReasonEntered = false
            var isReasonSelected = false
            var isCommentEntered = false
            rawConfigList.forEach { rawConfig ->
                when (rawConfig) {
                    is HPOrderRatingWidgetConfig -> {
                        // A missing selection counts as 0, so it is not treated as a rating.
                        isRatingProvided = (rawConfig.selectedRating ?: 0) > 0
                        // Ratings above the threshold need no reason or comment
                        isNoReasonEntered = (rawConfig.selectedRating ?: 0) > interactor.ratingScore
                    }

                    is HPOrderReasonsWidgetConfig -> {
                        for (reasonConfig in rawConfig.orderReasonConfigs.orEmpty()) {
                            if ((reasonConfig as HPOrderReasonWidgetConfig).selected) {
                                isReasonSelected = true
                                break
                            }
                        }
                    }

                    is HPCommentWidgetConfig -> {
                        isCommentEntered = rawConfig.text.isNullOrBlank().not()
                    }
                }
            }

            submitButtonStateEvent.value =
                if (isRatingProvided && (isNoReasonEntered || isReasonSelected || isCommentEntered)) {
                    HPSubmitReviewView.SubmitStatus.Ready
                } else {
                    HPSubmitReviewView.SubmitStatus.Idle
                }
        }
    }


}
