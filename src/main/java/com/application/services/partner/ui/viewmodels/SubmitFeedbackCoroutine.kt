/*
 * Moves the feedback view model's result to loading, shares the feedback through SettingsManager,
 * then sets success with the returned value or error with the failure message.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.SettingsManager
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.ShareFeedbackData

internal suspend fun ShareFeedbackVM.submitFeedback(data: ShareFeedbackData) {
    result.value = Resource.loading()
    SettingsManager.shareFeedback(data)
        .onSuccess {
            result.value = Resource.success(it)
        }
        .onFailure {
            result.value = Resource.error(message = it.message)
        }
}
