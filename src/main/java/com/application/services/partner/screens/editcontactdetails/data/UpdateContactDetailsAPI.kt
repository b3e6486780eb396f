package com.application.services.partner.screens.editcontactdetails.data

import com.application.services.partner.screens.editcontactdetails.model.UpdateContactDetailsResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Saves the edited contact details: the edited values as JSON in "data" and each picked image as a
 * file part. PLACEHOLDER endpoint path and part names.
 */
interface UpdateContactDetailsAPI {
    @Multipart
    @POST("merchant-app/contacts/update-details")
    suspend fun updateContactDetails(
        @Part("data") data: RequestBody,
        @Part images: List<MultipartBody.Part>
    ): Response<UpdateContactDetailsResponse>
}
