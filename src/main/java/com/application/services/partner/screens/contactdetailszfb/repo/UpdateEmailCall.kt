/*
 * Sends the OTP and hash to the email-update endpoint and turns the outcome into a Result of
 * VerifySFAResponse. Every response, successful or not, first hands its auth token and server time
 * to BaseRepo and republishes the repo's blocking error. A non-successful response is then parsed
 * as an ErrorResponse, whose code decides side effects in SettingsManager, ConfigManager and the
 * network clients, before a ServerException failure is returned. Thrown errors also become
 * failures, and an error body that is not valid JSON is reported to analytics and logged.
 */
package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.screens.contactdetailszfb.data.VerifySFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.VerifySfaRequest
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import com.application.services.partner.SettingsManager
import java.io.IOException
import retrofit2.Response

/**
 * The otp and hash are fixed at construction and sent unchanged in a VerifySfaRequest on each
 * invoke.
 */
internal class UpdateEmailCall(
    private val baseRepo: BaseRepo,
    private val repo: ManageContactDetailsRepo,
    private val otp: String,
    private val hash: String
) {

    /**
     * The token and time offset are saved before the success check, so error responses update them
     * too.
     */
    suspend operator fun invoke(): Result<VerifySFAResponse> {
        //handle error for every call
        return try {
            val response = repo.service.updateEmail(VerifySfaRequest(otp, hash))
            baseRepo.saveAuthToken(response)
            baseRepo.updateServerTimeOffset(response)
            // A blocking error whose title is null or blank becomes null, so
            // setBlockingError(null) is called; a title of "" counts as no error.
            val blockingErrorData = baseRepo.blockingErrorData?.takeIf { !it.title.isNullOrBlank() }
            SettingsManager.setBlockingError(blockingErrorData)
            if (response.isSuccessful) {
                val data: VerifySFAResponse = response.body() ?: Unit as VerifySFAResponse
                Result.success(data)
            } else {
                handleErrorResponse(response, baseRepo)
            }
        } catch (t: Throwable) {

            // NoConnectivityException is returned as is, while any other throwable, including one
            // from handleErrorResponse, is wrapped in an IOException that keeps it as the cause.
            when (t) {
                is NoConnectivityException -> {
                    Result.failure(t)
                }
                else -> {
                    t.printStackTrace()
                    Result.failure(IOException(baseRepo.errorMessage, t))
                }
            }
        }
    }


    /**
     * Always returns a failure. The message starts as the repo's default and is replaced only when
     * the body parses and carries a message.
     */
    private suspend fun handleErrorResponse(response: Response<VerifySFAResponse>, repo: BaseRepo) : Result<VerifySFAResponse> {
        var errorBodyStr = repo.errorMessage
        var errorResponse: ErrorResponse? = null

        try {
            val errorBody = response.errorBody()
            // Stays null when there is no error body, and also when the last step finds no
            // displayData, so the 401 check below can still apply the sync flag.
            val blockingErrorShown = errorBody?.let { body ->
                errorResponse = MerchantApp.getGson().fromJson(
                    body.charStream(),
                    object : TypeToken<ErrorResponse?>() {}.type
                )

                errorResponse?.message?.let {
                    errorBodyStr = it
                }
                // A null or unlisted code falls to the else branch.
                when (errorResponse?.code) {

                    1008 -> SettingsManager.applyElsaVoSync(true)

                    955, 950, 954 -> {
                        // An error that carries displayData shows a blocking error instead, so the
                        // sync flag is only set when there is none to show.
                        SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                        try {
                            // Failures here are logged and swallowed, so the ServerException is
                            // still returned.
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
                        // Only unlisted codes reach this 401 check. A 401 with code 955 instead
                        // gets the flag from displayData above.
                        if (response.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }
                }
                // Runs even when the code branch above already applied the sync flag, and its blocking
                // error replaces the one set before the success check.
                errorResponse?.displayData?.let {
                    SettingsManager.setBlockingError(it)
                }
            }

            // no error body or no display data to show
            if (blockingErrorShown == null && response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
        } catch (jse: JsonSyntaxException) {
            // fromJson throws before assigning, so errorResponse stays null and the default
            // message is kept.
            handleContractBreach(jse, response)
        }

        // httpResponseCode keeps the HTTP status even when the body could not be parsed.
        return Result.failure(
            ServerException(
                errorBodyStr,
                errorResponse,
                httpResponseCode = response.code()
            )
        )
    }

    private fun handleContractBreach(
        jse: JsonSyntaxException,
        response: Response<VerifySFAResponse>
    ) {
        // The code-based branches were skipped by the parse failure, so a 401 still applies the
        // sync flag here.
        if (response.code() == 401) {
            SettingsManager.applyElsaVoSync(true)
        }
        AnalyticsEvent(
            "api_contract_breach_error",
            arrayOf(
                "ErrorResponse: ${jse.message?.take(85)}",
                response.raw().request.url.toString().let {
                    // Same as take(100). A 150-character URL keeps its first 100 characters, and a
                    // 60-character one is sent whole.
                    if (it.length >= 100) it.take(
                        100
                    ) else it
                },
                PartnerSettings.resId
            )
        ).send()
        // The copy keeps jse's message text and stack trace but takes jse's cause, not jse itself,
        // as its cause. A null message becomes the text "null".
        var jsex: JsonSyntaxException? =
            JsonSyntaxException(jse.message.toString())
        jsex!!.stackTrace = jse.stackTrace
        jsex.initCause(jse.cause)
        l0.J(baseRepo.TAG, "Error occured", jsex)
    }
}
