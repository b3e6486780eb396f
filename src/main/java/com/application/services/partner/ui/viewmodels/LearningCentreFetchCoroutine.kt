/*
 * Loads learning-centre content into a LiveData. It resets the connection state, emits loading,
 * picks the new or old repository fetch by feature flag, and turns the response into list items
 * through the view model. It sets both connection flags only when the result is empty or fails.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.LearningCentreDataResponse
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

internal suspend fun LiveDataScope<Resource<List<ListItem>>>.fetchLearningCentreData(viewModel: LearningCentreViewModel) {
    // Both flags are cleared before fetching. They become true again only on an empty or failed
    // result.
    viewModel.updateConnectionState(false, false)
    emit(Resource.ResourceFactory.loadingWithData<List<ListItem>>())
    val respFlow: Result<LearningCentreDataResponse> = if (FeatureFlags.isNewLearningCenterEnabled()) {
        // The new endpoint takes the view model's language code, while the old one takes no
        // arguments.
        viewModel.sharedRepo.fetchNewLearningCentreData(viewModel.languageCode)
    } else {
        viewModel.sharedRepo.fetchLearningCentreData()
    }
    respFlow.fold(
        onSuccess = {
            val list = viewModel.processLearningCentreResponse(it)
            if (list.isEmpty()) {
                // No success is emitted for an empty list, so the loading resource stays the last
                // emitted value and only the no-content state changes.
                viewModel.updateConnectionState(true, true)
            } else {
                viewModel.updateConnectionState(false, false)
                emit(Resource.ResourceFactory.success(list))
            }
        },
        onFailure = {
            // The error goes out first: the screen hides its no-content view on each result, and
            // the no-content state set next shows it again.
            emit(Resource.ResourceFactory.error(message = it.message))
            viewModel.updateConnectionState(true, true)
        }
    )
}
