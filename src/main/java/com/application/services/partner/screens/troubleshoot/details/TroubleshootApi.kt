/*
 * Declares the Retrofit endpoints for the troubleshoot screens. One endpoint loads a page by
 * page_type; the other asks the server to send a test push of a given notification_type.
 */
package com.application.services.partner.screens.troubleshoot.details

import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.GenericPageUIResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface TroubleshootApi {

    /**
     * Both calls return Response, so a non-2xx status does not throw. The caller must check
     * isSuccessful itself.
     */
    @GET(GET_SNIPPET)
    suspend fun getPageSnippets(@Query(PAGE_TYPE) view: String): Response<GenericPageUIResponse>

    @GET(TEST_PUSH_NOTIFICATION)
    suspend fun getTestNotification(@Query("notification_type") notificationType: String): Response<GenericApiResponse>

    companion object {
        // The paths have no leading slash, so Retrofit resolves them against the path of the base
        // URL.
        private const val TEST_PUSH_NOTIFICATION = "merchant-gw/app/platform/test-push-notification"
        private const val GET_SNIPPET = "merchant-gw/app/platform/get-troubleshoot-page"
        private const val PAGE_TYPE = "page_type"
        const val DEFAULT_PAGE = 0
    }
}
