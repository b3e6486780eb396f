package com.application.services.partner

import android.os.Looper
import com.application.services.partner.network.ZomatoNetworkKitPreferences
import com.application.services.partner.utils.PartnerSettings
import com.zomato.commons.network.NetworkConfig
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.NetworkInitializer
import com.zomato.commons.network.NetworkPreferencesInterface
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.network.PaymentsNetworkPreferences

/**
 * A MockWebServer on this machine that the app talks to. [pointAt] stores the server's URL in the setting that the
 * network client [tag] takes its server from and gives the client's preferences; the client is then set up again,
 * as a restart of the app does (the network kit reads the server once, when it starts). By default: the app's
 * "api_end_point" setting and its own client. The login kit's OAuth client ("AUTH") is pointed at it too, through the
 * app's "oauth_api_base_url" setting, and the payment kit's clients ("payments", "winecellar"). One server serves
 * every test, so services that the app keeps once built keep a valid address; each test starts with an empty queue of answers and of requests.
 */
class AppServer(
    private val tag: String = "Zomato-Android-Merchant",
    private val pointAt: (String) -> NetworkPreferencesInterface = { url ->
        PartnerSettings.putString("api_end_point", url)
        ZomatoNetworkKitPreferences()
    },
) : ExternalResource() {
    val server: MockWebServer get() = shared

    override fun before() {
        val app = RuntimeEnvironment.getApplication() as MerchantApp
        // Requests of an earlier test still waiting on its queue of answers are cut off, so they let go of the client.
        (server.dispatcher as? QueueDispatcher)?.let { queue -> repeat(64) { queue.enqueueResponse(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)) } }
        // Requests that an earlier test's screens still had on their way are answered and dropped first.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        while (server.takeRequest(100, TimeUnit.MILLISECONDS) != null) Unit
        // The chat windows that earlier tests left open poll for messages until their screen ends, which a test's end
        // doesn't bring: their polls are answered without taking an answer from the queue, and request() passes them by.
        server.dispatcher = object : QueueDispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if ("pollmessages" in request.path.orEmpty()) MockResponse().setBody("{}") else super.dispatch(request)
        }
        val url = server.url("/").toString()
        setUp(app, tag, pointAt(url))
        // The login kit's OAuth client ("AUTH") is the app's client on the "oauth_api_base_url" setting.
        PartnerSettings.putString("oauth_api_base_url", url)
        setUp(app, "AUTH", ZomatoNetworkKitPreferences())
        // The payment kit's clients take the kit's server (its debug override or payments.example; see PaymentsGlobalStore).
        for (kit in listOf("payments", "winecellar")) setUp(app, kit, PaymentsNetworkPreferences(server.url("/v2/sdk/").toString()))
    }

    /** Sets the network client [clientTag] up again on [preferences], as an app restart does. */
    private fun setUp(app: MerchantApp, clientTag: String, preferences: NetworkPreferencesInterface) {
        listOf(
            RetrofitHelper.serviceRetrofits, RetrofitHelper.normalRetrofits, RetrofitHelper.thirdPartyRetrofits,
            RetrofitHelper.oauthRetrofits,
        ).forEach { it.remove(clientTag) }
        NetworkConfigHolder.addConfig(clientTag, NetworkConfig(preferences))
        NetworkInitializer.init(app, NetworkConfigHolder.getConfig(clientTag), app, clientTag)
    }

    fun reply(json: String, code: Int = 200) = server.enqueue(MockResponse().setResponseCode(code).setBody(json))

    fun request(): RecordedRequest = generateSequence { server.takeRequest(20, TimeUnit.SECONDS) }.first { "pollmessages" !in it.path.orEmpty() }

    /** The next request, if one comes within a short while. */
    fun nextRequest(): RecordedRequest? = generateSequence { server.takeRequest(300, TimeUnit.MILLISECONDS) }.firstOrNull { "pollmessages" !in it.path.orEmpty() }

    /**
     * Runs the main looper (where view models post their state) until [done] holds, for at most 20 seconds (a loaded machine is slow); its clock
     * moves on with the time that passes, as a device's does, so that delayed work runs too.
     */
    fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private companion object {
        val shared: MockWebServer by lazy { MockWebServer().apply { start() } }
    }
}
