/*
 * Retrofit service for the onboarding details GET; the suspend call returns the raw Response so
 * callers can inspect status and error body.
 */
package com.application.services.partner.screens.onboardingplaceholder.data

import com.application.services.partner.ui.snippet.GrowthHomeData
import retrofit2.Response
import retrofit2.http.GET

interface OnBoardingPlaceholderApi {

    companion object {
        public const val DEFAULT_FLAG = 0
    }

    @GET("merchant-app/restaurant/onboarding-details")
    suspend fun getOnBoardingDetails(): Response<GrowthHomeData>

}
