package com.application.services.partner.support.repo

import com.application.services.partner.data.LocationDetailsRequest
import com.application.services.partner.data.LocationSearchResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.DocUploadPreSignedUrlResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.support.model.WinbackRaiseConcern
import com.application.services.partner.support.model.requests.ChatFeedbackRequest
import com.application.services.partner.support.model.requests.CreateSalesForceTicketRequest
import com.application.services.partner.support.model.requests.GetAllOrderRequest
import com.application.services.partner.support.model.requests.ScheduleAppointmentRequest
import com.application.services.partner.support.model.requests.SupportFeedbackRequest
import com.application.services.partner.support.model.requests.SupportOptionsRequest
import com.application.services.partner.support.model.requests.UpdateBankDetailRequest
import com.application.services.partner.support.model.requests.UpdateSFTicketRequest
import com.application.services.partner.support.model.requests.ValidatorData
import com.application.services.partner.support.model.responses.BankDetailsResponse
import com.application.services.partner.support.model.responses.ChatFeedbackResponse
import com.application.services.partner.support.model.responses.FssaiDetailsResponse
import com.application.services.partner.support.model.responses.HygieneAuditReportResponse
import com.application.services.partner.support.model.responses.OptionsResponse
import com.application.services.partner.support.model.responses.OrderHistoryResponse
import com.application.services.partner.support.model.responses.PincodeValidationResponse
import com.application.services.partner.support.model.responses.SfTicketsResponse
import com.application.services.partner.support.model.responses.SupportFeedbackResponse
import com.application.services.partner.support.model.responses.UpdateBankDetailsResponse
import com.application.services.partner.support.model.responses.escalation.EscalationResponse
import com.application.services.partner.support.model.responses.fssai.DocumentValidatorResponse
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.UpdateOutletDetailsResponse
import com.application.services.partner.support.model.responses.updategstindiy.GetNewGSTINInfoResponse
import com.application.services.partner.support.model.responses.updategstindiy.ResGSTINResponse
import com.application.services.partner.support.model.responses.updategstindiy.UpdateResGSTINMappingResponse
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.support.screens.resoffline.data.ResOfflineData
import com.application.services.partner.ui.snippet.model.ClickActionData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import okhttp3.MultipartBody
import okhttp3.internal.d_2
import okhttp3.p

/**
 * Thin wrapper over SupportAPI: every call goes through safeApiCall from BaseRepo, so callers get
 * a Result instead of a thrown network error. The dispatcher defaults to Dispatchers.IO and is
 * handed to BaseRepo; tests can pass another one.
 */
class SupportRepository(
    private val supportAPI: SupportAPI,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(dispatcher) {

    suspend fun getOptions(body: SupportOptionsRequest): Result<OptionsResponse> =
        safeApiCall { supportAPI.getOptions(body) }

    suspend fun raiseSFTicket(body: CreateSalesForceTicketRequest): Result<Any> =
        safeApiCall { supportAPI.raiseSFTicket(body) }

    suspend fun getSFTicketsList(emailId: String, phoneNumber: String): Result<SfTicketsResponse> =
        safeApiCall {
            supportAPI.getSFTicketsList(emailId, phoneNumber)
        }

    suspend fun getRaiseConcernOptions(
        orderId: String,
        partnerId: String,
    ): Result<WinbackRaiseConcern> =
        safeApiCall {
            supportAPI.getRaiseConcernOptions(orderId, partnerId)
        }

    /**
     * isNewFlow is nullable and forwarded unchanged, so null is a distinct value from false for
     * the API.
     */
    suspend fun getSFTicketDetail(
        orderId: String,
        caseNumber: String,
        isNewFlow: Boolean?
    ): Result<Any?> =
        safeApiCall {
            supportAPI.getSFTicketDetail(orderId, caseNumber, isNewFlow)
        }

    suspend fun postComplaintFeedback(body: SupportFeedbackRequest): Result<com.application.services.partner.data.model.order.FeedbackResponse> =
        safeApiCall {
            supportAPI.postComplaintFeedback(body)
        }

    suspend fun validateDocumentNumber(body: ValidatorData): Result<DocumentValidatorResponse> =
        safeApiCall {
            supportAPI.validateDocumentNumber(body)
        }

    suspend fun getAllOrders(body: GetAllOrderRequest): Result<OrderHistoryResponse> =
        safeApiCall {
            supportAPI.getAllOrders(body)
        }

    /**
     * isNewFlow is forwarded as is, matching getSFTicketDetail, so both calls for a ticket should
     * use the same flag.
     */
    suspend fun updateTicketDetail(
        body: UpdateSFTicketRequest,
        isNewFlow: Boolean?
    ): Result<BaseResponse> =
        safeApiCall {
            supportAPI.updateTicketDetail(body, isNewFlow)
        }

    suspend fun validatePincode(pin: String): Result<PincodeValidationResponse> =
        safeApiCall {
            supportAPI.validatePincode(pin)
        }

    /**
     * The result type is the request type itself, so the response is parsed into
     * LocationDetailsRequest.
     */
    suspend fun getLocationDetails(locationDetailsRequest: LocationDetailsRequest): Result<LocationDetailsRequest> =
        safeApiCall {
            supportAPI.getLocationDetails(locationDetailsRequest)
        }

    suspend fun updateCoordinates(
        latitude: String,
        longitude: String
    ): Result<com.application.services.partner.data.model.GenericBaseResponse<ClickActionData>> =
        safeApiCall {
            supportAPI.updateCoordinates(latitude, longitude)
        }

    suspend fun getKitchenHygieneAuditReportResponse(): Result<HygieneAuditReportResponse> =
        safeApiCall {
            supportAPI.getKitchenHygieneAuditReport()
        }

    suspend fun getBankDetails(): Result<BankDetailsResponse> =
        safeApiCall {
            supportAPI.getBankDetails()
        }

    suspend fun updateBankDetails(requestBody: UpdateBankDetailRequest): Result<UpdateBankDetailsResponse> =
        safeApiCall {
            supportAPI.updateBankDetails(requestBody)
        }

    suspend fun getResOfflineData(): Result<ResOfflineData> =
        safeApiCall {
            supportAPI.getResOfflineData()
        }

    suspend fun fetchEscalationData(): Result<EscalationResponse> =
        safeApiCall {
            supportAPI.getEscalationData()
        }

    suspend fun updateOutletDetailsDiy(outletId: String): Result<UpdateOutletDetailsResponse> =
        safeApiCall {
            supportAPI.updateOutletDetailsDiy(outletId = outletId)
        }

    suspend fun postSupportFeedback(body: SupportFeedbackRequest): Result<SupportFeedbackResponse> =
        safeApiCall {
            supportAPI.postSupportFeedback(body)
        }

    suspend fun postChatFeedBack(body: ChatFeedbackRequest): Result<ChatFeedbackResponse> =
        safeApiCall {
            supportAPI.postChatFeedback(body)
        }

    suspend fun updateFssaiDetails(body: ValidatorData): Result<BaseResponse> =
        safeApiCall {
            supportAPI.updateFssaiDetails(body)
        }

    suspend fun scheduleAppointment(body: ScheduleAppointmentRequest): Result<SupportFeedbackResponse> =
        safeApiCall {
            supportAPI.scheduleAppointment(body)
        }

    suspend fun getFSSAIDetails(): Result<FssaiDetailsResponse> =
        safeApiCall {
            supportAPI.getFSSAIDetails()
        }

    suspend fun getCustomerContact(orderId: String): Result<String> =
        safeApiCall {
            supportAPI.getCustomerContact(orderId)
        }.map { it.number }

    suspend fun refreshGSTINStatus(partnerId: String): Result<UpdateResGSTINMappingResponse> =
        safeApiCall {
            supportAPI.refreshGSTINStatus(partnerId)
        }

    suspend fun saveResGSTMapping(partnerId: String): Result<UpdateResGSTINMappingResponse> =
        safeApiCall {
            supportAPI.saveResGSTMapping(partnerId)
        }

    suspend fun getDocUploadPreSignedUrl(
        fileType: String,
        mimeType: String
    ): Result<DocUploadPreSignedUrlResponse> =
        safeApiCall {
            supportAPI.getDocUploadPreSignedUrl(fileType, mimeType)
        }

    /**
     * The upload goes to the link returned by getDocUploadPreSignedUrl, so that call must succeed
     * first and its link is used as given.
     */
    suspend fun uploadDocument(preSignedUrlLink: String, body: p): Result<Any> =
        safeApiCall {
            supportAPI.uploadDocument(preSignedUrlLink, body)
        }

    suspend fun getGSTINDetails(): Result<ResGSTINResponse> =
        safeApiCall {
            supportAPI.getGSTINDetails()
        }

    /**
     * The parameter order here differs from the API call: image comes first in this signature but
     * last when forwarded, so callers must not assume positional parity with SupportAPI.
     */
    suspend fun updateGSTAndSaveMapping(
        image: MultipartBody.Part,
        partnerId: d_2,
        gstUrl: d_2
    ): Result<Any> =
        safeApiCall {
            supportAPI.updateGSTAndSaveMapping(partnerId, gstUrl, image)
        }

    /**
     * Same reordering as updateGSTAndSaveMapping: image is taken first and passed last to the API.
     */
    suspend fun addGSTAndSaveMapping(
        image: MultipartBody.Part,
        partnerId: d_2,
        gstUrl: d_2
    ): Result<Any> =
        safeApiCall {
            supportAPI.addGSTAndSaveMapping(partnerId, gstUrl, image)
        }

    suspend fun getGstinInfo(gstin: String): Result<GetNewGSTINInfoResponse> =
        safeApiCall {
            supportAPI.getGstinInfo(gstin)
        }

    /**
     * Only the front part is sent as a file; the back document travels as the fssai_doc_back field
     * alongside the other text parts, in the order the API expects.
     */
    suspend fun verifyFssai(
        fssai_number: d_2,
        fssai_doc: d_2,
        fssai_doc_back: d_2,
        fssai_url: d_2,
        front: MultipartBody.Part,
    ): Result<Any> =
        safeApiCall {
            supportAPI.verifyFssai(fssai_number, fssai_doc, fssai_doc_back, fssai_url, front)
        }

    /**
     * Same request type as validateDocumentNumber, but it goes to getVerificationStatus.
     */
    suspend fun fetchVerificationStatus(body: ValidatorData): Result<com.application.services.partner.support.model.responses.fssai.DocumentValidatorResponse> =
        safeApiCall {
            supportAPI.getVerificationStatus(body)
        }

    /**
     * The token is passed through as given.
     */
    suspend fun getLocationDataFromQuery(
        token: String,
        query: String
    ): Result<LocationSearchResponse> =
        safeApiCall {
            supportAPI.getLocationDataFromQuery(
                token,
                query
            )
        }
}
