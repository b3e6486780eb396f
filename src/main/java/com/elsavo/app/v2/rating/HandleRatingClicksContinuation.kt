/*
 * Rebuilds the rating screen's widget list after a rating is picked: a reasons widget from the
 * interactor is inserted, replaced or removed near the top of the view model's raw config list,
 * and a comment widget is added if none exists. The list is then published and the submit button
 * rechecked.
 */
package com.elsavo.app.v2.rating

import com.elsavo.app.v2.beans.Rating
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpcomment.HPCommentWidgetConfig
import com.elsavo.app.v2.widgets.hporderreasons.HPOrderReasonsWidgetConfig

class HandleRatingClicksContinuation(val viewModel: HPRatingVM) {
	operator fun invoke() {
		val interactor: RatingInteractor = viewModel.interactor as RatingInteractor
		val rating: Rating = interactor.rating!!
		// Leaves the list untouched until a rating has been chosen.
		val selectedRating = interactor.selectedRating ?: return
		// the reasons widget sits at position 1, the comment widget at position 2
		val orderReasonsWidgetConfig = interactor.createOrderReasonsConfig(
				1,
				selectedRating,
				rating,
				selectedRating <= interactor.ratingScore,
				viewModel
		)
		val configList = viewModel.rawConfigList
		if (orderReasonsWidgetConfig != null) {
			// `!= true` treats a null list like a list without a reasons widget; every edit is
			// null-safe, so a null list is simply skipped.
			if (configList?.any { v -> v is HPOrderReasonsWidgetConfig } != true) {
				configList?.add(1, orderReasonsWidgetConfig)
			} else {
				configList?.set(1, orderReasonsWidgetConfig)
			}
		} else {
			configList?.removeAll { v -> v is HPOrderReasonsWidgetConfig }
		}
		if (configList?.any { v -> v is HPCommentWidgetConfig } != true) {
			val commentWidgetConfig = interactor.createCommentConfig(
					interactor.commentData,
					2,
					viewModel
			)
			// For a list of size 1, minOf gives index 1, so the comment is appended rather than
			// throwing.
			configList?.let { it.add(minOf(2, it.size), commentWidgetConfig) }
		}
		viewModel.configListLiveData.value = configList.extractWidgetConfigs()
		viewModel.checkSubmitButtonEnability()
	}
}
