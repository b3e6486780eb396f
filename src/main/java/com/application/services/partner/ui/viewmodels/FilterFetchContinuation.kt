/*
 * Fetches the filter list for a request body and reports its progress through the given LiveData
 * scope: a loading resource first, then either the response or the error message.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.FilterListResponse
import com.application.services.uikit.utils.ApiCallActionData
import okhttp3.RequestBody

internal suspend fun FilterViewModel.fetchFilters(
    scope: LiveDataScope<Resource<FilterListResponse>>,
    actionData: ApiCallActionData,
    rawBody: RequestBody
) {
    scope.emit(Resource.loading())
    showNoContent(null)
    repo.getFilters(actionData, rawBody)
        .onSuccess { scope.emit(Resource.success(it)) }
        .onFailure {
            // only surface the error when there are no filters to show
            if (itemsByCategory.isEmpty()) showError(it)
            // The error resource is emitted whether or not the error was shown on screen, and it
            // carries no data.
            scope.emit(Resource.error(it.message, null))
        }
}
