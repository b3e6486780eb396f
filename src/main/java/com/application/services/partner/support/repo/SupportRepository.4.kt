package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.MerchantAppInstance
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.responses.updategstindiy.GetNewGSTINInfoResponse
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Fetches GSTIN details and turns every outcome into a Result, so callers never see an exception
 * from this call.
 */
class SupportRepository : BaseRepo() {
  private val supportApi: SupportAPI

  suspend fun getGstinInfo(gstin: String): Result<GetNewGSTINInfoResponse?> {
    return try {
      val response = supportApi.getGstinInfo(mapOf("gstin" to gstin))
      // Offset, token and blocking-error updates run before the success check, so they apply to
      // failed responses too.
      BaseRepo.updateServerTimeOffset(response)
      BaseRepo.saveAuthToken(response)
      val blockingError =
        BaseRepo.blockingErrorData.let { if (!it?.title.isNullOrBlank()) it else null }
      SettingsManager.setBlockingError(blockingError)
      if (response.isSuccessful) {
        // An empty body is handed on as Unit
        Result.success(response.body() ?: Unit as GetNewGSTINInfoResponse)
      } else {
        var errorMessage: String = BaseRepo.errorMessage
        var errorResponse: ErrorResponse? = null
        try {
          val blockingErrorShown = response.errorBody()?.let {
            MerchantApp.Holder.ensureInitialized()
            errorResponse = MerchantApp.gson.fromJson(it.charStream(), ErrorResponseTypeToken().type)
            errorResponse?.let { it2 -> it2.message?.let { msg -> errorMessage = msg } }
            // Known error codes take precedence; the raw HTTP 401 check only runs for codes not
            // listed here.
            when (errorResponse?.code) {
              1008 -> SettingsManager.handleUnauthorized(true)
              955, 950, 954 -> {
                // Logout is forced only when the server sent no display data to show instead.
                SettingsManager.handleUnauthorized(errorResponse?.displayData == null)
                try {
                  // Failures while resetting the network clients are logged and never stop the
                  // failure Result.
                  NetworkClientFactory.getClient("Zomato-Android-Merchant").a.a()
                  NetworkClientFactory.getAlternateClient("Zomato-Android-Merchant").a.a()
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
          // With no error body at all, a 401 still forces logout.
          if (blockingErrorShown == null && response.code() == 401) {
            SettingsManager.handleUnauthorized(true)
          }
        } catch (err: JsonSyntaxException) {
          // A malformed error body still gets the 401 handling, and the default message is kept.
          if (response.code() == 401) {
            SettingsManager.handleUnauthorized(true)
          }
          AnalyticsEvent(
            "api_contract_breach_error",
            arrayOf(
              "ErrorResponse: ${err.message?.take(85)}",
              response.raw().request.url.b().take(100),
              PartnerSettings.getResId()
            )
          ).send()
          // The copy keeps only the message, stack and cause of the parse error before logging.
          val newException = JsonSyntaxException(err.message.toString())
          newException.stackTrace = err.stackTrace
          newException.initCause(err.cause)
          l0.J(TAG, "Error occured", newException)
        }
        Result.failure(ServerException(errorMessage, errorResponse, response.code()))
      }
    } catch (t: Throwable) {
      // Connectivity errors pass through unchanged so callers can tell offline from other
      // failures.
      Result.failure(
        if (t is NoConnectivityException) t else IOException(
          BaseRepo.errorMessage,
          t.also { it.printStackTrace() })
      )
    }
  }

  init {
    supportApi = NetworkClientFactory.create(
      baseUrl = MerchantApp.appInstance.environments.baseUrl,
      authKeyProvider = { MerchantAppInstance.authToken },
      includeInterceptors = true,
      logLevel = HttpLoggingInterceptor.Level.BODY
    ).createService(SupportAPI::class.java)
  }
}
