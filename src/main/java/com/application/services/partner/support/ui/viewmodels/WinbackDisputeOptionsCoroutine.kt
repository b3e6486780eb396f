/*
 * Loads raise-concern options for a category and order into a LiveDataScope: emits loading and
 * clears no-content, then stores issueCategory and emits success, or emits the error and shows it.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource

internal suspend fun RaiseConcernViewModel.getWinbackDisputeOptions(
    scope: LiveDataScope<Resource<Any>>,
    category: String,
    orderId: String
) {
    scope.emit(Resource.loading())
    showNoContent(null)
    val response = customerIssuesRepo.getRaiseConcernOptions(category, orderId)
    response.onSuccess {
        issueCategory = it
        scope.emit(Resource.success(it))
    }
    response.onFailure {
        scope.emit(Resource.error(it.message))
        showError(it)
    }
}
