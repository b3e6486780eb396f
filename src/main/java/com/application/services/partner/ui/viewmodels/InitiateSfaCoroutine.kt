/*
 * Turns the SFA initiation request into a LiveData stream: it emits a loading resource, calls the
 * repository with the contact id, source tag and refresh flag, then emits either success with the
 * response or an error.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse

class InitiateSfaCoroutine(
    private val viewModel: TabbedActivityViewModel,
    private val contactId: String?,
    private val forceRefresh: Boolean?,
    private val sourceTag: String?
) {
    suspend fun LiveDataScope<Resource<InitiateSFAResponse>>.invoke() {
        emit(Resource.ResourceFactory.loading())
        viewModel.repository.initiateSFA(contactId, sourceTag, forceRefresh).onSuccess {
            emit(Resource.ResourceFactory.success(it))
        }.onFailure {
            // The error carries only the failure message, which may itself be null, and no data.
            emit(Resource.ResourceFactory.error(it.message, null))
        }
    }
}
