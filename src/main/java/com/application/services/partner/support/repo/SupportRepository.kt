/*
 * Wraps the support section's calls on SupportAPI into Kotlin Result values, so callers get
 * success or failure and never a raw HTTP response. Most methods pass one SupportAPI call to
 * safeApiCall from BaseRepo, sometimes building the request body first or mapping the result. Four
 * methods, the fetchEscalationData, validateDocumentNumber and getCustomerContact overloads that
 * take a BaseRepo plus getGstinInfo, handle the Response themselves. They record the server time
 * and auth token, then reset the blocking error. On failure they parse the error body, act on its
 * code through SettingsManager, ConfigManager and NetworkClientFactory, and return a
 * ServerException. These steps share global SettingsManager state, so the order of the
 * blocking-error and flag calls decides the final state.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.data.LocationDetailsRequest
import com.application.services.partner.data.LocationSearchResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.support.model.requests.EscalationRaiseRequest
import com.application.services.partner.support.model.responses.TicketResponse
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
import com.application.services.partner.support.model.responses.SFTicketDetailsResponse
import com.application.services.partner.support.model.responses.SfTicketsResponse
import com.application.services.partner.support.model.responses.SupportFeedbackResponse
import com.application.services.partner.support.model.responses.UpdateBankDetailsResponse
import com.application.services.partner.support.model.responses.escalation.EscalationResponse
import com.application.services.partner.support.model.responses.fssai.DocumentValidatorResponse
import com.application.services.partner.support.model.responses.fssai.LegalDocResponse
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.UpdateOutletDetailsResponse
import com.application.services.partner.support.model.responses.updategstindiy.GetNewGSTINInfoResponse
import com.application.services.partner.support.model.responses.updategstindiy.ResGSTINResponse
import com.application.services.partner.support.model.responses.updategstindiy.UpdateResGSTINMappingResponse
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.support.ui.fragments.com.application.services.partner.support.model.requests.CoordinateRequest
import com.application.services.partner.support.model.requests.ValidatePincodeRequest
import com.application.services.partner.support.screens.resoffline.data.ResOfflineData
import com.application.services.partner.ui.snippet.model.ClickActionData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.data.model.CustomerContactAPI




/**
 * The dispatcher, Dispatchers.IO unless given, goes to BaseRepo, whose safeApiCall backs every
 * short wrapper below; supportApi is public and is also called directly by the methods that handle
 * responses inline.
 */
class SupportRepository(
    val supportApi: SupportAPI,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(dispatcher) {

    suspend fun getOptions(body: SupportOptionsRequest): Result<OptionsResponse> =
        safeApiCall { supportApi.getOptions(body) }

    suspend fun raiseSFTicket(body: CreateSalesForceTicketRequest): Result<TicketResponse> =
        safeApiCall { supportApi.raiseSalesForceTicket(body) }

    /** The tickets raised between the two dates (open ones unless isExpired). */
    suspend fun getSFTicketsList(startDate: String?, endDate: String?, isExpired: Boolean = false): Result<SfTicketsResponse> =
        safeApiCall {
            // Null start or end dates are forwarded to getSFTicketList unchanged, and omitting
            // isExpired sends false.
            supportApi.getSFTicketList(startDate, endDate, isExpired)
        }

    suspend fun getRaiseConcernOptions(
        orderId: String,
        partnerId: String,
    ): Result<WinbackRaiseConcern> =
        safeApiCall {
            supportApi.getWinbackDisputeOption(orderId, partnerId)
        }

    /**
     * One ticket by id; a null isExpired asks for an open ticket. source only tells the callers'
     * screens apart and is not sent.
     */
    suspend fun getSFTicketDetail(
        ticketId: String?,
        source: String?,
        isExpired: Boolean?
    ): Result<SFTicketDetailsResponse> =
        safeApiCall {
            supportApi.getSFTicketDetail(ticketId, isExpired == true)
        }

    suspend fun postComplaintFeedback(body: SupportFeedbackRequest): Result<com.application.services.partner.data.model.order.FeedbackResponse> =
        safeApiCall {
            supportApi.postComplaintFeedback(body)
        }

    suspend fun validateDocumentNumber(body: ValidatorData): Result<DocumentValidatorResponse> =
        safeApiCall {
            supportApi.validateLegalDetails(body)
        }

    suspend fun getAllOrders(body: GetAllOrderRequest): Result<OrderHistoryResponse> =
        safeApiCall {
            supportApi.getAllOrders(body)
        }

    suspend fun updateTicketDetail(
        body: UpdateSFTicketRequest,
        isNewFlow: Boolean?
    ): Result<BaseResponse> =
        safeApiCall {
            // Both null and false route to the older updateTicketDetail endpoint; only an explicit
            // true uses updateOneSupportTicketDetail, and both receive the same body.
            if (isNewFlow == true) supportApi.updateOneSupportTicketDetail(body) else supportApi.updateTicketDetail(body)
        }

    suspend fun validatePincode(pin: String): Result<PincodeValidationResponse> =
        safeApiCall {
            // The country id is read from the stored restaurant at call time; with no restaurant
            // stored, the request is built with a null country id.
            supportApi.validatePincode(ValidatePincodeRequest(pin, PartnerSettings.getRestaurant()?.countryId))
        }

    suspend fun getLocationDetails(locationDetailsRequest: LocationDetailsRequest): Result<LocationDetailsRequest> =
        safeApiCall {
            supportApi.getLocationDetails(locationDetailsRequest)
        }

    suspend fun updateCoordinates(
        latitude: String,
        longitude: String
    ): Result<com.application.services.partner.data.model.GenericBaseResponse<ClickActionData?>> =
        safeApiCall {
            // Latitude and longitude stay strings inside the CoordinateRequest, and the response's
            // ClickActionData payload may be null.
            supportApi.updateCoordinates(CoordinateRequest(latitude, longitude))
        }

    suspend fun getKitchenHygieneAuditReportResponse(): Result<HygieneAuditReportResponse> =
        safeApiCall {
            supportApi.getKitchenHygieneAuditReportResponse()
        }

    suspend fun getBankDetails(): Result<BankDetailsResponse> =
        safeApiCall {
            supportApi.getBankDetails()
        }

    suspend fun updateBankDetails(requestBody: UpdateBankDetailRequest): Result<UpdateBankDetailsResponse> =
        safeApiCall {
            supportApi.updateBankDetails(requestBody)
        }

    suspend fun getResOfflineData(): Result<ResOfflineData> =
        safeApiCall {
            supportApi.getResOfflineData()
        }

    suspend fun raiseEscalation(request: EscalationRaiseRequest): Result<BaseResponse> =
        safeApiCall { supportApi.raiseEscalation(request) }

    suspend fun fetchEscalationData(): Result<EscalationResponse> =
        safeApiCall {
            supportApi.fetchEscalationData()
        }

    suspend fun updateOutletDetailsDiy(outletId: String): Result<UpdateOutletDetailsResponse> =
        safeApiCall {
            // The argument is passed by name as optionID, so the outlet id fills the API's option
            // parameter.
            supportApi.updateOutletDetailsDiy(optionID = outletId)
        }

    suspend fun postSupportFeedback(body: SupportFeedbackRequest): Result<SupportFeedbackResponse> =
        safeApiCall {
            supportApi.postSupportFeedback(body)
        }

    suspend fun postChatFeedBack(body: ChatFeedbackRequest): Result<ChatFeedbackResponse> =
        safeApiCall {
            supportApi.postChatFeedBack(body)
        }

    suspend fun updateFssaiDetails(body: ValidatorData): Result<BaseResponse> =
        safeApiCall {
            supportApi.updateFssaiDetails(body)
        }

    suspend fun scheduleAppointment(body: ScheduleAppointmentRequest): Result<SupportFeedbackResponse> =
        safeApiCall {
            supportApi.scheduleAppointment(body)
        }

    suspend fun getFSSAIDetails(): Result<FssaiDetailsResponse> =
        safeApiCall {
            supportApi.getFSSAIDetails()
        }

    suspend fun getCustomerContact(orderId: String): Result<String> =
        safeApiCall {
            // The action string view_phone_number is fixed; map keeps only the number on success,
            // so callers get a Result of String, while a failure passes through map unchanged.
            supportApi.getCustomerContact("view_phone_number", orderId)
        }.map { it.number }

    suspend fun refreshGSTINStatus(partnerId: String): Result<UpdateResGSTINMappingResponse> =
        safeApiCall {
            // The partner id is sent as the single entry of a map under the key office_id;
            // saveResGSTMapping builds the same body for its own endpoint.
            supportApi.refreshGSTINStatus(mapOf("office_id" to partnerId))
        }

    suspend fun saveResGSTMapping(partnerId: String): Result<UpdateResGSTINMappingResponse> =
        safeApiCall {
            supportApi.saveResGSTMapping(mapOf("office_id" to partnerId))
        }

    suspend fun getDocUploadPreSignedUrl(
        fileType: String,
        mimeType: String
    ): Result<DocUploadPreSignedUrlResponse> =
        safeApiCall {
            supportApi.getDocUploadPreSignedUrl(fileType, mimeType)
        }

    suspend fun uploadDocument(preSignedUrlLink: String, body: RequestBody): Result<Any> =
        safeApiCall {
            // The link goes through unchanged, with a new empty HashMap as the second argument and
            // the raw body last; the result type is Any, so callers get no typed payload.
            supportApi.uploadDocument(preSignedUrlLink, HashMap(), body)
        }

    suspend fun getGSTINDetails(): Result<ResGSTINResponse> =
        safeApiCall {
            supportApi.getGSTINDetails()
        }

    suspend fun updateGSTAndSaveMapping(
        image: MultipartBody.Part,
        partnerId: RequestBody,
        gstUrl: RequestBody
    ): Result<UpdateResGSTINMappingResponse> =
        safeApiCall {
            // The image part arrives first but is handed to the API last, after the partner id and
            // GST URL parts; addGSTAndSaveMapping repeats this reordering.
            supportApi.updateGSTAndSaveMapping(partnerId, gstUrl, image)
        }

    suspend fun addGSTAndSaveMapping(
        image: MultipartBody.Part,
        partnerId: RequestBody,
        gstUrl: RequestBody
    ): Result<UpdateResGSTINMappingResponse> =
        safeApiCall {
            supportApi.addGSTAndSaveMapping(partnerId, gstUrl, image)
        }


    /**
     * The FSSAI certificate's OCR check (validate-legal-docs): the outlet, the licence number, the
     * third text part and the document type go as form parts in the API's order, with the photo.
     */
    suspend fun verifyFssai(
        resId: RequestBody,
        fssaiNumber: RequestBody,
        businessName: RequestBody,
        docType: RequestBody,
        fileObject: MultipartBody.Part,
    ): Result<LegalDocResponse> =
        safeApiCall {
            supportApi.validateLegalDocs(resId, fssaiNumber, businessName, docType, fileObject)
        }

    suspend fun fetchVerificationStatus(body: ValidatorData): Result<com.application.services.partner.support.model.responses.fssai.DocumentValidatorResponse> =
        safeApiCall {
            // Sends the same ValidatorData shape as validateDocumentNumber, but to the legal-docs
            // status endpoint.
            supportApi.getLegalDocsValidationStatus(body)
        }

    suspend fun getLocationDataFromQuery(
        token: String,
        query: String
    ): Result<LocationSearchResponse> =
        safeApiCall {
            // Token and query are forwarded exactly as given, with no trimming or encoding here.
            supportApi.getLocationDataFromQuery(
                token,
                query
            )
        }


    /**
     * Unlike the no-argument overload, this one handles the response itself inside the given
     * BaseRepo's dispatcher, and every bookkeeping helper is called on baseRepo rather than on
     * this repository.
     */
    suspend fun fetchEscalationData(
        baseRepo: BaseRepo
    ): Result<EscalationResponse> = withContext(baseRepo.dispatcher) {
        try {
            val response = supportApi.fetchEscalationData()

            // Server time offset and auth token are read before the success check, so failed
            // responses update them too.
            baseRepo.updateServerTimeOffset(response)
            baseRepo.saveAuthToken(response)
            // A blocking error whose title is null or blank becomes null, which clears any earlier
            // one; a non-blank one is set again.
            SettingsManager.setBlockingError(baseRepo.getBlockingErrorData().takeIf { !it?.title.isNullOrBlank() })

            if (response.isSuccessful) {
                return@withContext Result.success(
                    response.body() ?: Unit as EscalationResponse
                )
            }

            // errorMessage starts as the default text and changes only if the parsed body carries
            // a message; errorResponse stays null when there is no error body or parsing fails.
            var errorMessage = baseRepo.getErrorMessage()
            var errorResponse: ErrorResponse? = null
            try {
                // For example, a 401 whose body has code 1020 and no displayData stops the socket
                // service and clears preferences, leaves handled null, and then also gets
                // applyElsaVoSync(true) from the check after this block.
                val handled = response.errorBody()?.let {
                    errorResponse = MerchantApp.getGson().fromJson<ErrorResponse>(
                        it.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    errorResponse?.message?.let { message ->
                        errorMessage = message
                    }
                    // Code 401 turns ElsaVo sync on only through the else branch; the listed
                    // codes take their own branch whatever the HTTP status.
                    when (errorResponse?.code) {
                        1008 -> SettingsManager.applyElsaVoSync(true)
                        // For these three codes the sync flag is true only when no displayData
                        // came. All calls on the pinning and non-pinning clients for the fixed
                        // name are then cancelled, and an exception from that goes to l0.J and is
                        // dropped, so the failure result is still returned.
                        955, 950, 954 -> {
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (ex: Exception) {
                                l0.J("MerchantLogger", "Error occured", ex)
                            }
                        }
                        // These codes stop the socket service and clear ConfigManager's
                        // preferences without touching the sync flag, though the 401 check below
                        // can still set it.
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }
                    // displayData, when present, replaces the blocking error that was set before
                    // the success check.
                    errorResponse?.displayData?.let { display ->
                        SettingsManager.setBlockingError(display)
                    }
                }
                // No error body or no display data to show
                if (handled == null && response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (ex: JsonSyntaxException) {
                // A 401 whose body fails to parse still turns ElsaVo sync on.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // Only the encoded path of the request URL is reported, cut to 100 characters: a
                // 130-character path sends its first 100. The parser message is cut to 85.
                val url = response.raw().request.url.encodedPath
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: " + ex.message?.take(85),
                        if (url.length >= 100) url.take(100) else url,
                        PartnerSettings.getResId()
                    )
                ).send()
                val tag = baseRepo.TAG
                // message.toString() turns a null message into the text null; the copy carries the
                // original's stack trace and cause, not the original exception itself.
                val wrapped = JsonSyntaxException(ex.message.toString()).apply {
                    stackTrace = ex.stackTrace
                    initCause(ex.cause)
                }
                l0.J(tag, "Error occured", wrapped)
            }

            // Reached for every unsuccessful response, parsed or not, and the HTTP status code
            // travels inside the ServerException.
            return@withContext Result.failure(
                ServerException(
                    errorMessage,
                    errorResponse,
                    response.code()
                )
            )
        } catch (ex: NoConnectivityException) {
            // Caught before Throwable so a NoConnectivityException reaches the caller unwrapped;
            // any other throwable is printed and becomes an IOException with the default message
            // and the original as cause.
            return@withContext Result.failure(ex)
        } catch (e: Throwable) {
            e.printStackTrace()
            return@withContext Result.failure(
                IOException(baseRepo.getErrorMessage(), e)
            )
        }
    }

    /**
     * Same handling as fetchEscalationData(baseRepo) but with no dispatcher switch, so it runs on
     * the caller's context.
     */
    suspend fun validateDocumentNumber(
        baseRepo: BaseRepo,
        validatorData: ValidatorData
    ) : Result<DocumentValidatorResponse> {
        return try {
            val response = supportApi.validateLegalDetails(validatorData)
            baseRepo.updateServerTimeOffset(response)
            baseRepo.saveAuthToken(response)
            SettingsManager.setBlockingError(baseRepo.getBlockingErrorData()?.let { if (it.title.isNullOrBlank()) null else it })
            if(response.isSuccessful) {
                // A missing body falls back to Unit
                Result.success(response.body() ?: Unit as DocumentValidatorResponse)
            } else {
                var error: ErrorResponse? = null
                var errorStr: String = baseRepo.getErrorMessage()
                try {
                    val errorBodyStr = response.errorBody()
                    // blockingErrorShown is the result of the final displayData let, or null with
                    // no error body; so a 401 without displayData sets the sync flag at the check
                    // below even after a code branch has run.
                    val blockingErrorShown = if(errorBodyStr != null) {
                        error = MerchantApp.Companion.getGson().fromJson<ErrorResponse>(errorBodyStr.charStream(), object : TypeToken<ErrorResponse>() {}.type)
                        error?.message?.let { errorStr = it }
                        when(error?.code) {
                            1008 -> {
                                SettingsManager.applyElsaVoSync(true)
                            }
                            955, 950, 954 -> {
                                SettingsManager.applyElsaVoSync(error?.displayData == null)
                                try {
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }
                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }
                            else -> {
                                if(response.code() == 401)
                                    SettingsManager.applyElsaVoSync(true)
                            }
                        }
                        error?.displayData?.let { displayData ->
                            SettingsManager.setBlockingError(displayData)
                        }
                    } else null
                    if(blockingErrorShown == null && response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                } catch (e: JsonSyntaxException) {
                    if(response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf("ErrorResponse: " + e.message?.take(85), response.raw().request.url.toString().let { it.take(100.coerceAtMost(it.length)) }, PartnerSettings.getResId())
                    ).send()
                    // Log a copy that keeps the original stack trace and cause
                    val loggedError = JsonSyntaxException(e.message.toString())
                    loggedError.stackTrace = e.stackTrace
                    loggedError.initCause(e.cause)
                    l0.J(baseRepo.TAG, "Error occured", loggedError)
                }
                // errorStr holds the parsed message or the default; error is null when the body
                // was missing or could not be parsed.
                Result.failure(com.application.services.partner.exception.ServerException(errorStr, error, response.code()))
            }
        } catch (e: Throwable) {
            // One Throwable catch sorts the cases: a NoConnectivityException is returned as is,
            // and anything else is printed and wrapped in an IOException.
            if (e is NoConnectivityException) {
                Result.failure(e)
            } else {
                e.printStackTrace()
                Result.failure(
                    IOException(baseRepo.getErrorMessage(), e)
                )
            }
        }
    }

     /**
      * Returns the whole CustomerContactAPI rather than just the number, accepts a null orderId,
      * runs on the caller's context, and uses setLogoutRequired where the other handlers call
      * applyElsaVoSync.
      */
     suspend fun getCustomerContact(baseRepo: BaseRepo,orderId: String?): Result<CustomerContactAPI> {
        return try {
            val apiResponse = supportApi.getCustomerContact("view_phone_number", orderId)
            baseRepo.updateServerTimeOffset(apiResponse)
            baseRepo.saveAuthToken(apiResponse)

            SettingsManager.setBlockingError(
                baseRepo.getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() }
            )

            if (apiResponse.isSuccessful) {
                // The !! throws on an empty successful body; that exception lands in the outer
                // catch and is returned as an IOException failure.
                Result.success(apiResponse.body()!!)
            } else {

                var error = baseRepo.getErrorMessage()
                var errorResponse: ErrorResponse? = null
                val errorBodyText = apiResponse.errorBody()
                // With a null error body, parsing and the code branches are skipped; errorResponse
                // stays null and only the displayData and 401 step below runs.
                errorBodyText?.let { responseBody ->
                    try {
                        errorResponse = MerchantApp.gson.fromJson(
                            responseBody.charStream(),
                            object : TypeToken<ErrorResponse?>() {}.type
                        )
                    } catch (e: JsonSyntaxException) {
                        // A parse failure returns from inside this catch with errorResponse null,
                        // so the displayData and 401 step after the block never runs; the 401
                        // logout flag is set here instead.
                        if (apiResponse.code() == 401) {
                            SettingsManager.setLogoutRequired(true)
                        }
                        val errorMessage = e.message
                        val errorDetail = apiResponse.raw().request.url.toString()
                        AnalyticsEvent(
                            "api_contract_breach_error",
                            arrayOf(
                                "ErrorResponse: " + errorMessage?.take(85),
                                if (errorDetail.length >= 100) errorDetail.take(100) else errorDetail,
                                PartnerSettings.getResId()
                            )
                        ).send()
                        val exception = JsonSyntaxException(e.message.toString())
                        exception.stackTrace = e.stackTrace
                        exception.initCause(e.cause)
                        l0.J(baseRepo.TAG, "Error occured", exception)
                        return Result.failure(ServerException(error, errorResponse, apiResponse.code()))
                    }

                    errorResponse?.getMessage()?.let {
                        error = it
                    }
                    when (errorResponse?.getCode()) {
                        1008 -> {
                            SettingsManager.setLogoutRequired(true)
                        }
                        955, 950, 954 -> {
                            // The !! holds because a matched code means errorResponse was parsed;
                            // logout is required only when no displayData came.
                            SettingsManager.setLogoutRequired(errorResponse!!.displayData == null)
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (exception: Exception) {
                                l0.J("MerchantLogger", "Error occured", exception)
                            }
                        }
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            if (apiResponse.code() == 401) {
                                SettingsManager.setLogoutRequired(true)
                            }
                        }
                    }
                }
                // Here displayData is applied outside the parsing block, and the 401 logout runs
                // only without displayData: a 401 carrying displayData sets the blocking error and
                // skips setLogoutRequired at this step.
                val customerData = errorResponse?.displayData
                if (customerData != null) {
                    SettingsManager.setBlockingError(customerData)
                } else if (apiResponse.code() == 401) {
                    SettingsManager.setLogoutRequired(true)
                }
                Result.failure(ServerException(error, errorResponse, apiResponse.code()))
            }
        } catch (e: Throwable) {
            if (e is NoConnectivityException) {
                Result.failure(e)
            } else {
                e.printStackTrace()
                Result.failure(IOException(baseRepo.getErrorMessage(), e))
            }
        }
    }


  /**
   * Calls the bookkeeping helpers on the BaseRepo type itself rather than on an instance, runs on
   * the caller's context, and returns a nullable response type.
   */
  suspend fun getGstinInfo(gstin: String): Result<GetNewGSTINInfoResponse?> {
    return try {
      val response = supportApi.getGstinInfo(mapOf("gstin" to gstin))
      BaseRepo.updateServerTimeOffset(response)
      BaseRepo.saveAuthToken(response)
      // The let yields the data only when its title is non-blank and null otherwise, so a blank or
      // missing title clears the blocking error.
      val blockingError =
        BaseRepo.blockingErrorData.let { if (!it?.title.isNullOrBlank()) it else null }
      SettingsManager.setBlockingError(blockingError)
      if (response.isSuccessful) {
        // An empty body is handed on as null
        Result.success(response.body())
      } else {
        var errorMessage: String = BaseRepo.errorMessage
        var errorResponse: ErrorResponse? = null
        try {
          val blockingErrorShown = response.errorBody()?.let {
            // ErrorResponseTypeToken gives Gson the target type, and errorMessage is replaced only
            // by a non-null message.
            errorResponse = MerchantApp.gson.fromJson(it.charStream(), ErrorResponseTypeToken().type)
            errorResponse?.let { it2 -> it2.message?.let { msg -> errorMessage = msg } }
            when (errorResponse?.code) {
              1008 -> SettingsManager.handleUnauthorized(true)
              955, 950, 954 -> {
                SettingsManager.handleUnauthorized(errorResponse?.displayData == null)
                try {
                  NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                  NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                } catch (err: Exception) {
                  l0.J("MerchantLogger", "Error occured", err)
                }
              }
              1020, 715 -> {
                SettingsManager.stopSocketServiceFromApp()
                ConfigManager.clearPreferences()
              }
              else -> if (response.code() == 401) {
                SettingsManager.handleUnauthorized(true)
              }
            }
            errorResponse?.displayData?.let { data -> SettingsManager.setBlockingError(data) }
          }
          // A 401 whose body has code 1008 and no displayData calls handleUnauthorized(true)
          // twice: once in the when branch and again here.
          if (blockingErrorShown == null && response.code() == 401) {
            SettingsManager.handleUnauthorized(true)
          }
        } catch (err: JsonSyntaxException) {
          if (response.code() == 401) {
            SettingsManager.handleUnauthorized(true)
          }
          // take(100) returns the whole URL string when it is shorter, so no length check is
          // needed.
          AnalyticsEvent(
            "api_contract_breach_error",
            arrayOf(
              "ErrorResponse: ${err.message?.take(85)}",
              response.raw().request.url.toString().take(100),
              PartnerSettings.getResId()
            )
          ).send()
          val newException = JsonSyntaxException(err.message.toString())
          newException.stackTrace = err.stackTrace
          newException.initCause(err.cause)
          l0.J(TAG, "Error occured", newException)
        }
        Result.failure(ServerException(errorMessage, errorResponse, response.code()))
      }
    } catch (t: Throwable) {
      // CancellationException is rethrown so coroutine cancellation reaches the caller. A
      // NoConnectivityException is returned as is, and any other throwable is printed through also
      // and wrapped in an IOException with the default message.
      if (t is CancellationException) throw t
      Result.failure(
        if (t is NoConnectivityException) t else IOException(
          BaseRepo.errorMessage,
          t.also { it.printStackTrace() })
      )
    }
  }
}
