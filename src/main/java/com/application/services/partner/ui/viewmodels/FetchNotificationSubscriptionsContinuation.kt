/*
 * Loads notification subscriptions and communication preferences in parallel and merges them into
 * one list off the main thread. Progress goes out through the emit callback: first loading, then
 * success with the merged list, then at most one error. The connection state is updated last.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.notificationsubscription.CommunicationPreferenceResponse
import com.application.services.partner.data.model.notificationsubscription.NotificationSubscriptionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun NotificationsVM.fetchNotificationSubscriptionsContinuation(
    emit: suspend (Resource<Any?>) -> Unit
) {
    emit(Resource.loading())

    // Both requests start before either is awaited, so they run at the same time.
    val subscriptionsDeferred = viewModelScope.async {
        notificationsRepository.fetchNotificationSubscriptions()
    }
    val preferencesDeferred = viewModelScope.async {
        notificationsRepository.fetchNotificationPreferences()
    }

    val subResult = subscriptionsDeferred.await()
    val prefResult = preferencesDeferred.await()

    // A failed request gives null here, so the list is still built from whichever part loaded.
    val notificationsList = (subResult.getOrNull() as NotificationSubscriptionResponse?)?.notificationSubscriptions
    val prefsList = (prefResult.getOrNull() as CommunicationPreferenceResponse?)
    val list = withContext(Dispatchers.Default) {
        curateNotificationsList(prefsList, notificationsList)
    }
    emit(Resource.success(list))

    // A failed request is reported after the merged list has been emitted
    if (prefResult.isFailure) {
        // When both requests fail, only the preferences error is emitted.
        emit(Resource.error(prefResult.exceptionOrNull()?.message))
    } else if (subResult.isFailure) {
        emit(Resource.error(subResult.exceptionOrNull()?.message))
    }
    // Neither part loaded: the screen shows its error view (with a retry when offline).
    updateConnectionState(isNoContentState = subResult.isFailure && prefResult.isFailure, isFromCache = false)
}
