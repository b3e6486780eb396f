/*
 * Converts Retrofit responses into a result carrying status, data, error and call metadata, and
 * retries calls with capped exponential backoff. fromResponse classifies a raw response as SUCCESS
 * or ERROR and times it through buildMetadata. The retry helpers call fromResponse in a loop: they
 * return at once on success or a 400..406 error and retry anything else. One variant answers a 401
 * by refreshing tokens through a single Deferred held in the companion, so concurrent callers
 * await one refresh rather than starting their own.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.tracking.ChatJumboEventMetadata
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import java.net.HttpURLConnection
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * The status decides which fields matter: SUCCESS carries data, which may be null when the body is
 * empty, and ERROR carries error. Results built by the factory methods have null metadata.
 */
class ChatCoreBaseResponse<out T>(
    val status: ResponseStatus,
    val data: T?,
    val error: ChatCoreBaseErrorResponse?,
    val metadata: ApiCallMetaData?,
) {
    companion object {
        /**
         * The backoff waits 100, 200, 400 and 800 ms, then stays at the 1000 ms cap for every
         * later wait.
         */
        private const val MAX_DELAY_MS = 1000L
        private const val INITIAL_DELAY_MS = 100L
        private const val BACKOFF_FACTOR = 2.0

        /**
         * startTime must be taken just before the network call, because the latency is computed
         * from it when the metadata is built.
         */
        private fun <T> fromResponse(
            response: Response<T>,
            startTime: Long,
        ): ChatCoreBaseResponse<T> {
            if (response.isSuccessful) {
                return ChatCoreBaseResponse(
                    status = ResponseStatus.SUCCESS,
                    data = response.body(),
                    error = null,
                    metadata = buildMetadata(response, startTime),
                )
            }

            val metaData = buildMetadata(response, startTime)

            val zomatoBaseError =
                if (metaData.traceId != null) {
                    // The error body is read either here or in the tracking branch below, never in
                    // both, because the two branches depend on the same traceId check. A result
                    // that is not a BaseErrorResponse becomes null through the safe cast.
                    val source = response.errorBody()?.source()?.readString(Charset.forName("UTF-8"))
                    (
                        ChatJsonUtils.fromJson(
                            BaseErrorResponse::class.java,
                            source,
                        )
                    ) as? BaseErrorResponse
                } else {
                    null
                }

            // Failures without a backend trace id are tracked as non-backend failures
            if (metaData.traceId == null) {
                // Only responses without an os-trace-id header reach this point, and each one
                // posts a NON_BACKEND_API_CALL_FAILURE event with the raw error text and the
                // latency.
                val unifiedChatTable =
                    ChatEventTracker
                        .createUnifiedChatTable()
                        .apply {
                            eventName = "NON_BACKEND_API_CALL_FAILURE"
                            errorMessage = response.errorBody()?.source()?.readString(Charset.forName("UTF-8")).orEmpty()
                            httpCode = metaData.code ?: 0
                            metadata =
                                ChatJumboEventMetadata(
                                    latency = metaData.latency.toString(),
                                    akamaiRequestId = metaData.akamaiRequestId,
                                ).toMap()
                        }
                ChatEventTracker.postEventTable(unifiedChatTable = unifiedChatTable, url = metaData.path.toString())
            }

            return ChatCoreBaseResponse(
                status = ResponseStatus.ERROR,
                data = null,
                error =
                    ChatCoreBaseErrorResponse(
                        response.message(),
                        response.code(),
                        zomatoBaseError,
                    ),
                metadata = metaData,
            )
        }

        /**
         * A header lookup gives null when the header is absent. A null traceId is what routes a
         * failure into the non-backend tracking path.
         */
        private fun buildMetadata(
            response: Response<*>,
            startTime: Long,
        ): ApiCallMetaData =
            ApiCallMetaData(
                path = response.raw().request.url.toString(),
                code = response.code(),
                latency = System.currentTimeMillis() - startTime,
                traceId = response.headers()["os-trace-id"],
                akamaiRequestId = response.headers()["x-akamai-request-id"],
            )

        /**
         * Makes maxRetries calls in total. For example, with 3 the loop tries twice, waiting 100
         * ms and then 200 ms, and a third call follows the loop. If maxRetries is 1 or less, only
         * that final call runs. The final call is returned whatever its status, and its exceptions
         * reach the caller.
         */
        suspend fun <T> baseResponseTypeConverterWithRetry(
            networkCall: suspend () -> Response<T>,
            maxRetries: Int,
        ): ChatCoreBaseResponse<T> {
            var retries = 0
            var delayTime = INITIAL_DELAY_MS

            while (retries < maxRetries - 1) {
                try {
                    val startTime = System.currentTimeMillis()
                    val response = networkCall()
                    val baseResponse = fromResponse(response, startTime)

                    if (baseResponse.status == ResponseStatus.ERROR) {
                        val statusCode = response.code()
                        // Codes 400 through 406 include 401, 403 and 404. They are treated as
                        // final and are not retried. Other codes, such as 5xx, 408 or 429, fall
                        // through to a retry.
                        if (statusCode in HttpURLConnection.HTTP_BAD_REQUEST..HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
                            return baseResponse
                        } else {
                            // The exception is only a route to the catch below, which moves on to
                            // the backoff delay.
                            throw Exception(baseResponse.error?.backendErrorResponse?.toString())
                        }
                    } else {
                        return baseResponse
                    }
                } catch (e: Exception) {
                    // Retry after the backoff delay
                }
                // The delay runs outside the try, so only a failing call or a retryable status is
                // swallowed.
                delay(delayTime)
                delayTime = (delayTime * BACKOFF_FACTOR).toLong().coerceAtMost(MAX_DELAY_MS)
                retries++
            }

            // Return the result of the final network call if all retries fail
            val startTime = System.currentTimeMillis()
            val finalResponse = networkCall()
            return fromResponse(finalResponse, startTime)
        }

        /**
         * Builds a client-side failure with code -1 and the given text as productMessage. Because
         * -1 lies outside 400..406, executeWithRetry retries such a result.
         */
        fun <T> error(message: String): ChatCoreBaseResponse<T> =
            ChatCoreBaseResponse(
                status = ResponseStatus.ERROR,
                data = null,
                error =
                    ChatCoreBaseErrorResponse(
                        "Internal Error",
                        -1,
                        BaseErrorResponse(
                            ChatServerErrorResponse(
                                code = "non_backend_exception",
                                message = null,
                                productMessage = message,
                            ),
                            data = null,
                        ),
                    ),
                metadata = null,
            )

        fun <T> success(data: T?): ChatCoreBaseResponse<T> =
            ChatCoreBaseResponse(
                status = ResponseStatus.SUCCESS,
                data = data,
                error = null,
                metadata = null,
            )

        /**
         * Retries a call that already yields a ChatCoreBaseResponse, with the same backoff as the
         * converters here: a success or a 400..406 error is returned at once, any
         * other error or exception is retried. The last of the maxRetries calls is returned as it
         * is, and its exceptions reach the caller.
         */
        suspend fun <T> executeWithRetry(
            call: suspend () -> ChatCoreBaseResponse<T>,
            maxRetries: Int,
        ): ChatCoreBaseResponse<T> {
            var retries = 0
            var delayTime = INITIAL_DELAY_MS

            while (retries < maxRetries - 1) {
                try {
                    val response = call()
                    // A result with no error object gets -1, so an ERROR result of that kind
                    // counts as retryable.
                    val statusCode = response.error?.code ?: -1
                    if (response.status != ResponseStatus.ERROR ||
                        statusCode in HttpURLConnection.HTTP_BAD_REQUEST..HttpURLConnection.HTTP_NOT_ACCEPTABLE
                    ) {
                        return response
                    }
                } catch (e: Exception) {
                    // Retry after the backoff delay
                }
                delay(delayTime)
                delayTime = (delayTime * BACKOFF_FACTOR).toLong().coerceAtMost(MAX_DELAY_MS)
                retries++
            }

            // The last attempt is returned as it is, without any status check.
            return call()
        }

        fun <T> loading(): ChatCoreBaseResponse<T> =
            ChatCoreBaseResponse(
                status = ResponseStatus.LOADING,
                data = null,
                error = null,
                metadata = null,
            )

        /**
         * One refresh job is shared by every caller in the process. Reads and writes of it happen
         * inside synchronized on the companion object.
         */
        private var refreshJob: Deferred<Int>? = null

        /**
         * Follows the same loop as baseResponseTypeConverterWithRetry, but checks 401 before the
         * 400..406 range. A 401 triggers a token refresh. If the refresh itself reports 401, the
         * result becomes LOGOUT_USER_ERROR at once. Otherwise the call is retried with the new
         * tokens. The final call after the loop has no refresh handling, so a 401 there comes back
         * as a plain ERROR.
         */
        suspend fun <T> baseResponseTypeConverterWithRetryAndRefreshToken(
            networkCall: suspend () -> Response<T>,
            maxRetries: Int,
        ): ChatCoreBaseResponse<T> {
            var retries = 0
            var delayTime = INITIAL_DELAY_MS

            while (retries < maxRetries - 1) {
                try {
                    val startTime = System.currentTimeMillis()
                    val response = networkCall()
                    val baseResponse = fromResponse(response, startTime)

                    if (baseResponse.status == ResponseStatus.ERROR) {
                        // The code comes from the converted error, and is -1 when the error object
                        // is absent.
                        val statusCode = baseResponse.error?.code ?: -1
                        if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            // An exception thrown by the refresh is caught by the surrounding try,
                            // so it leads to a retry rather than a logout.
                            val logouCode = refreshTokenAndGetStatusCode()
                            if (logouCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                return ChatCoreBaseResponse(
                                    status = ResponseStatus.LOGOUT_USER_ERROR,
                                    data = null,
                                    error = baseResponse.error,
                                    metadata = baseResponse.metadata,
                                )
                            }
                            // Token was refreshed, so retry the call
                            throw Exception(baseResponse.error?.backendErrorResponse?.toString())
                        }
                        if (statusCode in HttpURLConnection.HTTP_BAD_REQUEST..HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
                            return baseResponse
                        } else {
                            throw Exception(baseResponse.error?.backendErrorResponse?.toString())
                        }
                    } else {
                        return baseResponse
                    }
                } catch (e: Exception) {
                    // Retry after the backoff delay
                }
                delay(delayTime)
                delayTime = (delayTime * BACKOFF_FACTOR).toLong().coerceAtMost(MAX_DELAY_MS)
                retries++
            }

            // Return the result of the final network call if all retries fail
            val startTime = System.currentTimeMillis()
            val finalResponse = networkCall()
            return fromResponse(finalResponse, startTime)
        }

        /**
         * Returns the status code reported by fetchAccessAndPayloadTokens, or -1 if no job exists.
         */
        private suspend fun refreshTokenAndGetStatusCode(): Int {
            // Only one token refresh runs at a time; concurrent callers await the same job
            val job =
                synchronized(this) {
                    // A new refresh starts only when none exists or the previous one has finished.
                    // Callers that arrive during a refresh share its result.
                    if (refreshJob == null || refreshJob?.isActive == false) {
                        refreshJob =
                            CoroutineScope(Dispatchers.IO).async {
                                val initData = ChatCoreManager.getChatSdk().fetchAccessAndPayloadTokens()
                                // Init data is saved only when authData is present. The status
                                // code is returned either way.
                                initData.authData?.let { ChatCoreManager.saveInitData(it) }
                                initData.statusCode
                            }
                    }
                    refreshJob
                }
            // await rethrows any failure from the refresh job, and every caller waiting on that
            // job receives the same failure.
            return job?.await() ?: -1
        }
    }
}
