/*
 * Emits loading, then the result of updating a notification's status and optional reply through
 * the view model's repository.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse

internal suspend fun LiveDataScope<Resource<BaseResponse>>.updateNotificationStatus(
    viewModel: NotificationsVM,
    id: String,
    status: Boolean,
    reply: String?
) {
    emit(Resource.loading())
    // The error carries the throwable's message unchanged, which may be null.
    viewModel.notificationsRepository.updateStatus(id, reply,status)
        .onSuccess { data ->
            emit(Resource.success(data))
        }
        .onFailure { throwable ->
            emit(Resource.error(throwable.message))
        }
}
