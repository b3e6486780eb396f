/*
 * Wraps the inventory endpoints of InventoryAPI in suspend calls that return a Result instead of
 * throwing. Every public method switches to the injected dispatcher and calls one endpoint. It
 * then saves the auth token, updates the server time offset and republishes blockingErrorData to
 * SessionManager, in that order, before it checks the status. A successful response becomes
 * Result.success of its body. An unsuccessful one goes through serverFailure, which parses the
 * error body, may log out or clear the session, and yields a ServerException; a thrown exception
 * goes through failureOf.
 */
package com.application.services.partner.menu.home.repo.inventory

import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.SessionManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.menu.home.network.model.OutOfStockRequest
import com.application.services.partner.menu.home.network.model.StatusResponse
import com.application.services.partner.menu.home.network.response.inventory.InventoryAPI
import com.application.services.partner.menu.home.network.response.inventory.InventoryInfoResponse
import com.application.services.partner.menu.home.network.response.inventory.InventoryResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.application.services.partner.menu.home.network.response.MarkItemOutOfStockDetailsResponse
import retrofit2.Response
import java.io.IOException

/**
 * The dispatcher defaults to Dispatchers.IO and is handed to BaseRepo, whose dispatcher every
 * method passes to withContext, so another dispatcher can be injected here.
 */
class InventoryRepoImpl(
    private val inventoryAPI: InventoryAPI,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseRepo(dispatcher), InventoryRepository {

    override suspend fun fetchInventory(): Result<InventoryInfoResponse> = withContext(dispatcher) {
        try {
            val response = inventoryAPI.getResInventoryInfo()
            // The token and time offset are taken from the response before the status check, so
            // they are stored for error responses too.
            saveAuthToken(response)
            updateServerTimeOffset(response)
            // This runs before serverFailure, so display data published from an error body
            // replaces whatever this call just set.
            syncBlockingError()

            if (response.isSuccessful) {
                Result.success(response.body()!!)
            } else {
                Result.failure(serverFailure(response))
            }
        } catch (th: Throwable) {
            // Any exception, from the network call or from the bookkeeping calls above, ends as a
            // failed Result through failureOf.
            failureOf(th)
        }
    }

    override suspend fun updateMenu(
        runbonusJostleContentCallback: OutOfStockRequest
    ): Result<StatusResponse> {
        val result: Result<StatusResponse> = withContext(dispatcher) {
            try {
                // The request object is sent unchanged, and the reply is mapped to success or
                // failure the same way as in fetchInventory.
                val response = inventoryAPI.toggleStockVisibilityAsync(runbonusJostleContentCallback)
                saveAuthToken(response)
                updateServerTimeOffset(response)
                syncBlockingError()

                if (response.isSuccessful) {
                    Result.success(response.body()!!)
                } else {
                    Result.failure(serverFailure(response))
                }
            } catch (th: Throwable) {
                failureOf(th)
            }
        }
        if (result.isSuccess) return result
        // A failure without a cause falls back to the response message or a generic one
        return Result.failure(
            result.exceptionOrNull() ?: IOException(
                result.getOrNull()?.message
                    ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
            )
        )
    }

    /** The inventory screen's menu (inventory/get), beside its info (inventory/info), for the order type [serviceRole]. */
    override suspend fun fetchInventoryItem(serviceRole: String): Result<InventoryResponse> = withContext(dispatcher) {
        try {
            val response = inventoryAPI.getResInventory(serviceRole)
            saveAuthToken(response)
            updateServerTimeOffset(response)
            syncBlockingError()

            if (response.isSuccessful) {
                Result.success(response.body()!!)
            } else {
                Result.failure(serverFailure(response))
            }
        } catch (th: Throwable) {
            failureOf(th)
        }
    }

    override suspend fun fetchInventoryMenuData(runbookId: String): Result<InventoryResponse> = withContext(dispatcher) {
        try {
            // The mode flag from AppPreferences2 is read at each call and sent as the string
            // ListUtils2.booleanToString makes of it.
            val response =
                inventoryAPI.getRestaurantMenuAsync(
                    runbookId,
                    ListUtils2.booleanToString(AppPreferences2.isLorvaBexModeEnabled())
                )
            saveAuthToken(response)
            updateServerTimeOffset(response)
            syncBlockingError()

            if (response.isSuccessful) {
                Result.success(response.body()!!)
            } else {
                Result.failure(serverFailure(response))
            }
        } catch (th: Throwable) {
            failureOf(th)
        }
    }

    /** The stock details of one catalogue item, fetched and checked like the other calls here. */
    override suspend fun fetchMenuCatalogue(
        linkedId: String,
        sType: String,
        serviceCode: String
    ): Result<MarkItemOutOfStockDetailsResponse> = withContext(dispatcher) {
        try {
            val response = inventoryAPI.getItemDetailsUIData(linkedId, sType, serviceCode)
            saveAuthToken(response)
            updateServerTimeOffset(response)
            syncBlockingError()

            if (response.isSuccessful) {
                Result.success(response.body()!!)
            } else {
                Result.failure(serverFailure(response))
            }
        } catch (th: Throwable) {
            failureOf(th)
        }
    }

    private suspend fun syncBlockingError() {
        // A blocking error whose title is null or blank counts as none, so SessionManager receives
        // null in its place.
        SessionManager.setBlockingError(blockingErrorData?.takeUnless { it.title.isNullOrBlank() })
    }

    /**
     * NoConnectivityException is passed on unchanged, so callers can test for it; any other
     * throwable is printed and wrapped in an IOException that carries errorMessage and keeps the
     * original as its cause.
     */
    private fun failureOf(th: Throwable): Result<Nothing> =
        when (th) {
            is NoConnectivityException -> Result.failure(th)
            else -> {
                th.printStackTrace()
                Result.failure(IOException(errorMessage, th))
            }
        }

    /**
     * The message starts as errorMessage and is replaced by the parsed ErrorResponse message if
     * there is one. For example, a 401 whose body has an unlisted code and no display data calls
     * requestLogout(true) in the else branch and then again below.
     */
    private suspend fun serverFailure(response: Response<*>): Throwable {
        var msg = errorMessage
        var errorResponse: ErrorResponse? = null
        var blockingErrorApplied = false
        try {
            // With no error body nothing is parsed, and only the 401 check after this block
            // applies.
            response.errorBody()?.let { responseBody ->
                errorResponse =
                    MerchantApp.instance.gson.fromJson<ErrorResponse?>(
                        responseBody.charStream(),
                        ErrorResponseTypeToken().type
                    )
                errorResponse?.message?.let { msg = it }
                when (errorResponse?.code) {
                    // This code requests logout with true, whether or not display data is present.
                    1008 -> SessionManager.requestLogout(true)

                    955, 950, 954 -> {
                        // The logout argument is true only when the error has no display data;
                        // cancelAll is then called on the dispatchers of both network clients, and
                        // an exception while doing so is logged, not thrown.
                        SessionManager.requestLogout(errorResponse?.displayData == null)
                        try {
                            val primaryClient = NetworkClientProvider.getClient("Zomato-Android-Merchant")
                            val primaryDispatcher = primaryClient.dispatcher
                            primaryDispatcher.cancelAll()

                            val secondaryClient = NetworkClientProvider.getSecondaryClient("Zomato-Android-Merchant")
                            val secondaryDispatcher = secondaryClient.dispatcher
                            secondaryDispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }

                    1020, 715 -> {
                        // These codes clear the session and the config preferences rather than
                        // requesting logout.
                        SessionManager.clearSession(SessionManager)
                        ConfigManager.clearPreferences()
                    }

                    else -> {
                        if (response.code() == 401) SessionManager.requestLogout(true)
                    }
                }
                // Publish the error's display data when present
                errorResponse?.displayData?.let {
                    SessionManager.setBlockingError(it)
                    blockingErrorApplied = true
                }
            }

            // A 401 still requests logout when no display data was published, even after a code
            // branch above has already acted.
            if (!blockingErrorApplied && response.code() == 401)
                SessionManager.requestLogout(true)
        } catch (th: JsonSyntaxException) {
            // A body that fails to parse as ErrorResponse leaves msg as errorMessage and
            // errorResponse null. It still applies the 401 logout and sends an analytics event
            // with the parser message cut to 85 characters, the request URL cut to 100 and the
            // runbookId.
            if (response.code() == 401) SessionManager.requestLogout(true)
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf(
                    ("ErrorResponse: " + th.message?.take(85)),
                    response.raw().request.url.toString().take(100),
                    AppPreferences2.runbookId,
                ),
            )
                .send()

            // The logged exception is a new JsonSyntaxException that copies the message, stack
            // trace and cause of th.
            val jsonException = JsonSyntaxException(th.message.toString())
            jsonException.stackTrace = th.stackTrace
            jsonException.initCause(th.cause)
            l0.J(TAG, "Error occured", jsonException)
        }

        // The exception carries the final message, the parsed ErrorResponse or null, and the HTTP
        // status code.
        return ServerException(
            msg, errorResponse, response.code()
        )
    }

    /**
     * A named TypeToken subclass gives Gson the ErrorResponse type for fromJson.
     */
    private class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
}
