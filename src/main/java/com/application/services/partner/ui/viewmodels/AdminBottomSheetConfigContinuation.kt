package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.Resource

/**
 * Initializes bottom sheet UI configuration from server
 * Maps the response to UI snippets for the bottom sheet
 */
private suspend fun DeliverySettingsVM.getAdminBottomSheetConfig(headers: Map<String, String>) {
    // Loading is emitted first so observers see a pending state before the repository call
    // suspends.
    snippetsFlow.emit(Resource.loading<Any>())
    
    val result = deliverySettingsRepo.getDeliverySettings(headers)
    
    // On success, adminStatus takes the header title only when it is non-blank; otherwise the
    // previous value is kept.
    result.onSuccess { response ->
        snippetsFlow.emit(Resource.success(mapResponseToSnippets(response)))
        // Update adminStatus after successful fetch with fresh data from server
        adminStatus.value = response.header?.title?.value?.takeIf { it.isNotBlank() }
            ?: adminStatus.value // Keep existing if server value is blank
    }
    // A failure emits an error carrying the throwable, and adminStatus is left unchanged.
    result.exceptionOrNull()?.let {
        snippetsFlow.emit(Resource.error<Any>(it.message, throwable = it))
    }
}
