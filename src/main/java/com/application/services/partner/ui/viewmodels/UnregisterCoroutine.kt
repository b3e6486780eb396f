package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource

// Calls the repository to unregister and emits the loading, success or error state.
internal suspend fun LiveDataScope<Resource<Any?>>.unregister(
    viewModel: CustomerInfoAccessVM,
) {
    // Emit a loading state
    emit(Resource.loading<Any?>(null))
    // Call the repository method
    val result = viewModel.repository.unregister()
    // Based on the result, emit success or error state
    result
        .onSuccess {
            // Emit success with the response data
            emit(Resource.success(data = it))
        }.onFailure {
            // Emit error with the exception message
            emit(
                Resource.error(
                    message = it.message,
                ),
            )
        }
}
