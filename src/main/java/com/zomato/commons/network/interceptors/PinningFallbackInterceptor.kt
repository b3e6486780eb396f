/*
 * Keeps requests going when certificate pinning fails with an SSLException. The first proceed is
 * tried normally; on an SSLException the interceptor tracks an analytics event and records the
 * failure in PinningHelper. While certificates are not cleared, the failure threshold is not
 * reached and the URL is not excluded, it rebuilds the shared clients on a background thread,
 * waits for that to finish, and proceeds the same request again. If a NoSuchFieldException escapes
 * that path, it rebuilds the clients inline and runs the original request on a fresh pinning
 * client. When no response comes from any of these routes, it returns a local placeholder
 * response.
 */
package com.zomato.commons.network.interceptors

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.ClientEngine
import com.library.zomato.jumbo2.tables.EventKind
import com.library.zomato.jumbo2.tables.FlowType
import com.library.zomato.jumbo2.tables.ReInitClientMechanism
import com.zomato.commons.network.NetworkClientFactory
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.utils.NetworkUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.TlsVersion
import java.io.IOException
import java.util.concurrent.CountDownLatch
import javax.net.ssl.SSLException

/**
 * The tag chooses which client set in NetworkClientFactory is rebuilt, and it labels every tracked
 * event.
 */
class PinningFallbackInterceptor(val tag: String) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        val builder: Request.Builder = original.newBuilder()

        // The copy keeps the original method and body, and its URL text is the key used for the
        // failure records.
        builder.method(original.method, original.body)
        val request = builder.build()
        // A one-slot holder lets the first proceed and the NoSuchFieldException path both store a
        // response; the null check at the end decides whether the placeholder is returned.
        val responseRef = arrayOfNulls<Response>(1)
        try {
            val response = chain.proceed(request)
            responseRef[0] = response
            // A success removes any failure count stored under this exact URL string.
            PinningHelper.failureCounts.remove(request.url.toString())
        } catch (e: SSLException) {
            val url = request.url.toString()
            val pinningMechanism = FlowType.NORMAL_FLOW
            PinningHelper.logSslExceptionReceived(tag, url, pinningMechanism)

            val sslExceptionEventBuilder = PinningHelper.createEventBuilder(tag, EventKind.SSL_EXCEPTION)
            // The TLS version is a fixed value here and is not read from the failed connection.
            sslExceptionEventBuilder.tlsVersion = TlsVersion.TLS_1_2
            sslExceptionEventBuilder.pinningMechanism = pinningMechanism
            Jumbo.trackEvent(sslExceptionEventBuilder.build(), request.url.toString())

            try {
                // Once certsCleared is set, an SSLException skips the whole fallback and ends in
                // the placeholder response.
                if (!PinningHelper.certsCleared.get()) {
                    val engine = ClientEngine.OKHTTP_ENGINE_WITH_PINNING
                    PinningHelper.recordFailure(tag, url, engine)

                    // If the threshold check returns true or the URL is excluded, no retry happens
                    // and the response stays null.
                    if (!PinningHelper.checkFailureThreshold(tag, engine)
                        && !NetworkUtils.shouldSkipPinningFallback(url)) {
                        NetworkConfigHolder.logger?.logAndPrintException(e)

                        // Locking on this interceptor instance makes concurrent failing calls wait
                        // here; each one asks retryFailedUrl again after the previous rebuild has
                        // finished.
                        synchronized(this) {
                            // A rebuild starts only when retryFailedUrl returns false; a true
                            // result leaves the response null, so the placeholder is returned.
                            if (!PinningHelper.retryFailedUrl(tag, url, engine)) {
                                val reInitEventBuilder =
                                    PinningHelper.createEventBuilder(tag, EventKind.RE_INIT_CLIENT_STARTED)
                                reInitEventBuilder.pinningMechanism = pinningMechanism
                                Jumbo.trackEvent(reInitEventBuilder.build(), null)

                                // The count of one is released in the finally block of
                                // reInitClientUsingReflection, so await returns even if the
                                // rebuild throws.
                                val countDownLatch = CountDownLatch(1)
                                Thread { reInitClientUsingReflection(countDownLatch, request) }.start()

                                try {
                                    countDownLatch.await()
                                } catch (e2: InterruptedException) {
                                    e2.printStackTrace()
                                }
                                // The retry goes through the same chain; an exception it throws
                                // leaves intercept and does not become the placeholder.
                                return chain.proceed(request)
                            }
                        }
                    }
                }
            } catch (e2: NoSuchFieldException) {
                // The in-progress flag is cleared so that a later failure can start another
                // rebuild.
                PinningHelper.reinitInProgress.set(false)

                val successEvent =
                    PinningHelper.createEventBuilder(tag, EventKind.RE_INIT_CLIENT_SUCCESS)
                successEvent!!.reInitClientMechanism = (ReInitClientMechanism.REFLECTION_FAILURE_NON_PINNING_INIT)
                Jumbo.trackEvent(successEvent.build(), null)

                val sslEventBuilder = PinningHelper.createEventBuilder(tag, EventKind.SSL_EXCEPTION)
                sslEventBuilder.reInitClientMechanism = (ReInitClientMechanism.REFLECTION_INIT)
                sslEventBuilder.isReinitSuccess = (false)
                sslEventBuilder.pinningMechanism = pinningMechanism
                Jumbo.trackEvent(sslEventBuilder.build(), request.url.toString())

                // Both client caches are emptied before initClients, so the client fetched below
                // is newly built; this runs on the calling thread.
                NetworkClientFactory.pinnedClients.clear()
                NetworkClientFactory.nonPinnedClients.clear()
                NetworkClientFactory.initClients(tag)

                // The original request runs on a new call outside the remaining chain, wrapped for
                // Firebase Performance monitoring.
                val response =
                    FirebasePerfOkHttpClient.execute(NetworkClientFactory.getPinningClient(tag).newCall(original))
                responseRef[0] = response
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            // The exception is only logged; the response stays null and the placeholder follows.
            NetworkConfigHolder.logger?.logAndPrintException(e)
        }

        // no response was obtained, so answer with a local placeholder response
        if (responseRef[0] == null) {
            // The tracked event marks that a try-again prompt is shown for this URL.
            val ssl =
                PinningHelper.createEventBuilder(tag, EventKind.SSL_EXCEPTION)
            ssl!!.pinningMechanism = FlowType.NORMAL_FLOW
            ssl.isTryAgainShown = true
            Jumbo.trackEvent(ssl.build(), request.url.toString())

            // Callers can tell the placeholder apart by status code 0 and the message "local
            // object"; its body is the text "test".
            responseRef[0] = Response.Builder().request(
                Request.Builder().url("https://www.app.example").build()
            ).protocol(Protocol.HTTP_1_0).code(0).message("local object").body(
                "test".toResponseBody("text/plain".toMediaTypeOrNull())
            ).build()
        }
        return responseRef[0]!!
    }

    /**
     * This runs on the thread started in intercept, while that caller waits on the latch. It
     * tracks a success event before the rebuild itself runs, then clears both caches, rebuilds the
     * clients for the tag, and reports the URL to retryFailedUrl with the non-pinning engine.
     */
    private fun reInitClientUsingReflection(countDownLatch: CountDownLatch, request: Request) {
        try {
            val eventBuilder = PinningHelper.createEventBuilder(tag, EventKind.RE_INIT_CLIENT_SUCCESS)
            eventBuilder.reInitClientMechanism = ReInitClientMechanism.REFLECTION_INIT
            eventBuilder.pinningMechanism = FlowType.NORMAL_FLOW
            Jumbo.trackEvent(eventBuilder.build(), null)

            // re-init base client
            NetworkClientFactory.pinnedClients.clear()
            NetworkClientFactory.nonPinnedClients.clear()
            NetworkClientFactory.initClients(tag)
            PinningHelper.retryFailedUrl(tag, request.url.toString(), ClientEngine.OKHTTP_ENGINE_WITHOUT_PINNING)
        } catch (e: java.lang.Exception) {
            // Any exception is logged and not rethrown. The finally block clears the in-progress
            // flag and counts the latch down, so the waiting caller resumes in every case.
            NetworkConfigHolder.logger?.logAndPrintException(e)
        } finally {
            PinningHelper.reinitInProgress.set(false)
            countDownLatch.countDown()
        }
    }
}
