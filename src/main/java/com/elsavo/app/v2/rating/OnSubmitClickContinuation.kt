/*
 * Collects the user's review from the rating screen's widget configs and submits it. A single pass
 * over the raw config list reads the overall rating, the selected reasons and the comment text,
 * and packs them into a SubmitReviewRequestPOJO for the repository. Afterwards it clears loading
 * and resets the submit button. It then either requests a success popup, whose dismiss listener
 * clears the loading event, or posts the error.
 */
package com.elsavo.app.v2.rating

import com.elsavo.app.hpuikit.molecule.HPSubmitReviewView.SubmitStatus
import com.elsavo.app.v2.beans.SubmitReviewReasonRequest
import com.elsavo.app.v2.beans.SubmitReviewRequestPOJO
import com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionRequest
import com.elsavo.app.v2.orderdetails.reportissues.HPSuccessPopup
import com.elsavo.app.v2.widgets.hpcomment.HPCommentWidgetConfig
import com.elsavo.app.v2.widgets.hporderrating.HPOrderRatingWidgetConfig
import com.elsavo.app.v2.widgets.hporderreason.HPOrderReasonWidgetConfig
import com.elsavo.app.v2.widgets.hporderreasons.HPOrderReasonsWidgetConfig

class OnSubmitClickContinuation(val viewModel: HPRatingVM) {

	suspend fun run() {
		val interactor: RatingInteractor = viewModel.interactor as RatingInteractor
		// With no rating id nothing is submitted; past this point rawConfigList must be non-null.
		val ratingId = interactor.ratingId ?: return
		val configs = viewModel.rawConfigList!!
		// Each field stays null when its widget is absent, and null is sent for it. Reasons are an
		// empty list only when the reasons widget exists but nothing is selected.
		var orderRating: Int? = null
		var reasonRequests: ArrayList<SubmitReviewReasonRequest>? = null
		var comment: String? = null
		val source = interactor.pageTitle
		configs.forEach {
			if (it is HPOrderRatingWidgetConfig) {
				orderRating = it.selectedRating
			}
			if (it is HPOrderReasonsWidgetConfig) {
				// Recreated for each reasons widget, so the last one found wins.
				reasonRequests = arrayListOf()
				it.reasonConfigs?.forEach { reasonWidget ->
					reasonWidget as HPOrderReasonWidgetConfig
					// Every reason config must be an HPOrderReasonWidgetConfig, and a selected one
					// needs a non-null ratingMeta, or this throws.
					if (reasonWidget.selected) {
						reasonRequests?.add(
								SubmitReviewReasonRequest(
										reasonId = reasonWidget.ratingMeta!!.reasonId,
										ratingType = reasonWidget.ratingMeta!!.ratingType
								)
						)
					}
				}
			}
			if (it is HPCommentWidgetConfig) {
				comment = it.commentText
			}
		}
		val requestPojo = SubmitReviewRequestPOJO(
				id = ratingId,
				overall = orderRating,
				sourceType = interactor.reviewSource,
				source = interactor.sourceId,
				comment = comment,
				reasons = reasonRequests,
				analyticsSource = source
		)
		val submitReviewResponse = viewModel.repository.submitReview(requestPojo)
		viewModel.loading.value = false
		viewModel.submitButtonStateEvent.value = SubmitStatus.Ready
		// A non-null first element means success; otherwise the second element is posted as the
		// error.
		if (submitReviewResponse.first != null) {
			viewModel.redirectionEvent.value = RedirectionRequest(
					actionType = "SUCCESS_POPUP",
					args = arrayOf(
							HPSuccessPopup.SuccessPopupData(descriptionText = "Feedback submitted successfully!"),
							SubmitSuccessListener(viewModel)
					)
			)
		} else {
			viewModel.errorEvent.value = submitReviewResponse.second
		}
	}

	/**
	 * Given to the success popup; on dismiss it sets loadingEvent to null.
	 */
	class SubmitSuccessListener(private val viewModel: HPRatingVM) : HPSuccessPopup.DismissListener {
		override fun onDismiss() {
			viewModel.loadingEvent.value = null
		}
	}
}
