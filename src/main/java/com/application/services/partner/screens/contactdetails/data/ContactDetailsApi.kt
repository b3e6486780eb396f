/*
 * Declares the Retrofit endpoints for contact details: important contacts, role permissions and
 * contact details. Each one is a suspend call returning the raw Response, so callers must check
 * the HTTP status themselves.
 */
package com.application.services.partner.screens.contactdetails.data

import com.application.services.partner.screens.contactdetails.model.ContactDetailResponse
import com.application.services.partner.screens.contactdetails.model.ContactPermissionsResponse
import com.application.services.partner.screens.contactdetails.model.ImportantContactsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ContactDetailsApi {
    @GET("merchant-gw/app/get-important-contacts")
    suspend fun getImportantContacts(
    ): Response<ImportantContactsResponse>

    @GET("merchant-app/roles/get-all")
    suspend fun getPermissions(
    ): Response<ContactPermissionsResponse>

    /**
     * The dedupe query parameter is always sent; it is 0 when the caller omits it.
     */
    @GET("merchant-app/contacts/get-details")
    suspend fun getContactDetails(
        @Query("dedupe") dedupe: Int = DEFAULT_DEDUPE
    ): Response<ContactDetailResponse>

    companion object {
        const val DEFAULT_DEDUPE = 0
    }
}
