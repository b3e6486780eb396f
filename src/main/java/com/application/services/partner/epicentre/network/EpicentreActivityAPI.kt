/*
 * Declares a Retrofit endpoint fetching epicentre bottom-sheet data by GET with no parameters,
 * returning the raw Response for callers to check status and body.
 */
package com.application.services.partner.epicentre.network

import com.application.services.partner.epicentre.network.model.EpicentreActivityBottomSheetResponse
import retrofit2.Response
import retrofit2.http.GET

interface EpicentreActivityAPI {

    @GET("merchant-gw/app/epicentre/get-bottom-sheet")
    suspend fun getBottomSheets(): Response<EpicentreActivityBottomSheetResponse>

    companion object {
        const val INITIAL_VALUE = 0
    }
}
