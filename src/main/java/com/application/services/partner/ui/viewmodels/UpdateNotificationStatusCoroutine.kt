package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource

// Calls the repository to update the status of a single notification subscription
// and emits the loading, success or error state together with the item identifiers.
internal suspend fun LiveDataScope<Resource<Any?>>.updateNotificationStatus(
    id: Int, // Index of the item being updated (for UI)
    isSubscribed: Boolean, // The requested state (for UI)
    viewModel: NotificationsVM,
    status: Int,
    subscriptionId: Int,
    value: String,
) {
    // Emit a loading state, including the identifiers to know which item is being updated
    emit(
        Resource.loading<Any?>(Pair(null, Pair(id, isSubscribed))),
    )
    // Call the repository method
    val result =
        viewModel.notificationsRepository.updateSubscription(
            mapOf(
                "id" to subscriptionId.toString(), // The ID of the subscription item to update
                "subscription_status" to status.toString(), // The new status code
                "value" to value,
            ),
        )
    // Based on the result, emit success or error state
    result
        .onSuccess { data ->
            // Check the status inside the successful response data
            if (data.status == "success") {
                // Emit success, including the data and identifiers
                emit(Resource.success(Pair(data, Pair(id, isSubscribed))))
            } else {
                // Emit an error state if the API itself indicated failure
                emit(
                    Resource.error(
                        data = Pair(data, Pair(id, isSubscribed)), // Include identifiers on error too
                        message = data.message,
                    ),
                )
            }
        }.onFailure { exception ->
            // Emit error with the exception message and identifiers
            emit(
                Resource.error(
                    data = Pair(null, Pair(id, isSubscribed)), // Include identifiers on error
                    message = exception.message,
                ),
            )
        }
}
