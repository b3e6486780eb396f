/*
 * Declares the Retrofit endpoints for the contact-details screens: reading contacts and invite
 * settings, sending, resending and deleting invites and contacts, and changing name, photo, mobile
 * number and email. Every method is a suspend function that returns a raw retrofit2 Response, so
 * an HTTP error status comes back as a value rather than an exception, and callers must check it
 * themselves. Several flows are init/verify pairs. In each pair the init call returns an
 * InitiateSFAResponse and the verify call sends a VerifySfaRequest, so verify comes after its
 * init. Form-encoded, JSON-body and multipart styles are mixed, and each method's annotations fix
 * its style.
 */
package com.application.services.partner.screens.contactdetailszfb.service

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.screens.contactdetailszfb.data.DeleteUserRequest
import com.application.services.partner.screens.contactdetailszfb.data.InitiateMobileRequest
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSfaRequest
import com.application.services.partner.screens.contactdetailszfb.data.InviteConfigResponse
import com.application.services.partner.screens.contactdetailszfb.data.ManageContactDetailsResponse
import com.application.services.partner.screens.contactdetailszfb.data.SendInviteRequest
import com.application.services.partner.screens.contactdetailszfb.data.SendInviteResponse
import com.application.services.partner.screens.contactdetailszfb.data.UploadProfilePhotoResponse
import com.application.services.partner.screens.contactdetailszfb.data.VerifySFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.VerifySfaRequest

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import okhttp3.RequestBody

interface ManageContactDetailsAPI {
    @GET("merchant-app/contacts/v2/get-all")
    suspend fun getContactDetails(): Response<ManageContactDetailsResponse>

    @GET("merchant-app/invite/config")
    suspend fun getInviteConfig(): Response<InviteConfigResponse>

    /**
     * The fields are sent form-encoded rather than as JSON. The body is typed Any, so callers get
     * no typed fields from the response.
     */
    @FormUrlEncoded
    @POST("v2/user_mobile/initiate")
    suspend fun sendOTP(
        @retrofit2.http.Field("phone") phone: String,
        @retrofit2.http.Field("country_id") countryId: Int,
        @retrofit2.http.Field("package_name") packageName: String,
        @retrofit2.http.Field("verification_type") verificationType: String,
        @retrofit2.http.Field("message_uuid") messageUUID: String
    ): Response<Any>

    /**
     * The phone and country_id are sent again with the code, because this request has no other
     * link to the earlier sendOTP call.
     */
    @FormUrlEncoded
    @POST("v2/user_mobile/verify")
    suspend fun verifyOTP(
        @retrofit2.http.Field("code") otp: String,
        @retrofit2.http.Field("phone") phone: String,
        @retrofit2.http.Field("country_id") countryId: Int
    ): Response<Any>
    
    /**
     * This is the init half of a pair. Its InitiateSFAResponse is answered by verifySFA, which
     * sends a VerifySfaRequest.
     */
    @POST("gw/merchant/auth/verification/init")
    suspend fun initiateSFA(@Body request: InitiateSfaRequest): Response<InitiateSFAResponse>

    @POST("gw/merchant/auth/verification/verify")
    suspend fun verifySFA(@Body request: VerifySfaRequest): Response<VerifySFAResponse>

    @POST("merchant-app/invite/create")
    suspend fun sendInvite(@Body request: SendInviteRequest): Response<SendInviteResponse>

    /**
     * This takes the same SendInviteRequest as create and resend. Only the endpoint path tells the
     * three actions apart here.
     */
    @POST("merchant-app/invite/multi-create")
    suspend fun sendMultiInvite(@Body request: SendInviteRequest): Response<SendInviteResponse>

    @POST("merchant-app/invite/resend")
    suspend fun resendInvite(@Body request: SendInviteRequest): Response<SendInviteResponse>

    /**
     * Both delete calls send the same DeleteUserRequest and differ only by path, the unversioned
     * one versus v2.
     */
    @POST("merchant-app/contacts/delete")
    suspend fun deleteUnverifiedUser(@Body request: DeleteUserRequest): Response<BaseResponse>

    @POST("merchant-app/contacts/v2/delete")
    suspend fun deleteUser(@Body request: DeleteUserRequest): Response<BaseResponse>

    /**
     * The mobile-number change has its own request type for init. It returns the same
     * InitiateSFAResponse as initiateSFA, and its verify step below reuses VerifySfaRequest.
     */
    @POST("gw/merchant/mobile/update/init")
    suspend fun initiateMobile(@Body request: InitiateMobileRequest): Response<InitiateSFAResponse>

    @POST("gw/merchant/mobile/update/verify")
    suspend fun updateMobile(@Body request: VerifySfaRequest): Response<VerifySFAResponse>

    @FormUrlEncoded
    @POST("v2/edituser.json")
    suspend fun editName(@Field("name") name: String): Response<Any>

    /**
     * Unlike initiateSFA, the email init step takes a VerifySfaRequest, which is the same type its
     * verify call sends.
     */
    @POST("gw/merchant/email/update/init")
    suspend fun initiateEmail(@Body request: VerifySfaRequest): Response<InitiateSFAResponse>

    @POST("gw/merchant/email/update/verify")
    suspend fun updateEmail(@Body request: VerifySfaRequest): Response<VerifySFAResponse>

    @Multipart
    @POST("v2/uploadprofilepicture.json")
    suspend fun uploadProfilePhoto(@Part image: MultipartBody.Part): Response<UploadProfilePhotoResponse>

    /**
     * Account deletion follows the same init/verify pair shape, with an InitiateSfaRequest for
     * init and a VerifySfaRequest for verify.
     */
    @POST("merchant-gw/app/auth/delete-user-profile/init")
    suspend fun deleteZomatoAccountInit(@Body request: InitiateSfaRequest): Response<InitiateSFAResponse>

    @POST("merchant-gw/app/auth/delete-user-profile/verify")
    suspend fun deleteZomatoAccountVerify(@Body request: VerifySfaRequest): Response<VerifySFAResponse>

    /** A proof file of a contact edit, with its type and the edited fields as form parts. */
    @Multipart
    @POST("merchant-app/contacts/upload-proof") // placeholder path
    suspend fun uploadFile(
        @Part file: MultipartBody.Part,
        @Part("file_type") fileType: RequestBody,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>
    ): Response<BaseResponse>

    companion object {
        const val ZERO = 0
    }
}
