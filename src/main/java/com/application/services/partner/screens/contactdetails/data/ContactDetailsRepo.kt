package com.application.services.partner.screens.contactdetails.data

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.screens.contactdetails.model.ContactDetailResponse
import com.application.services.partner.screens.contactdetails.model.ContactPermissionsResponse
import com.application.services.partner.screens.contactdetails.model.ImportantContactsResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Contact details endpoints; each call goes through the base repo's safe call, so a failed request
 * comes back as a failed Result instead of throwing.
 */
class ContactDetailsRepo internal constructor(
    private val api: ContactDetailsApi,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(dispatcher) {

    suspend fun getContactDetails(): Result<ContactDetailResponse> =
        performApiRequest({ api.getContactDetails() })

    suspend fun getImportantContacts(): Result<ImportantContactsResponse> =
        performApiRequest({ api.getImportantContacts() })

    suspend fun getPermissions(): Result<ContactPermissionsResponse> =
        performApiRequest({ api.getPermissions() })
}
