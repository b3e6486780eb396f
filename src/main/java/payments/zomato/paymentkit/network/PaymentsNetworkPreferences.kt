package payments.zomato.paymentkit.network

import android.util.Pair
import com.zomato.commons.network.NetworkPreferencesInterface
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Authenticator
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * The network preferences of the payment kit's own clients ("payments" and "winecellar"): their
 * server, and plain defaults; registered by PaymentsGlobalStore.initializeGlobals.
 */
class PaymentsNetworkPreferences(private val server: String) : NetworkPreferencesInterface {

    override val readTimeOut: Long
        get() = 30L

    override val writeTimeOut: Long
        get() = 30L

    override val connectionTimeOut: Long
        get() = 30L

    override val callTimeOut: Long
        get() = 30L

    override val source: String? = null

    override val appVersion: Int = 0

    override val betaAppVersion: Int = 0

    override val versionString: String? = null

    override val isTestBuild: Boolean = false

    override val isBetaVariant: Boolean = false

    override val isNetworkLoggingEnabled: Boolean = false

    override val networkInterceptors: MutableList<Interceptor>? = null

    override val networkLogLevel: Int = 0

    override val isStagingServerEnabled: Boolean = false

    override fun getClientId(): String? = null

    override fun getGuestAccessToken(): String? = null

    override fun getAdapters(): List<CallAdapter.Factory>? = null

    override fun getConverterFactory(): List<Converter.Factory>? = null

    override fun getApiKey(): String? = null

    override fun getOauthApiBaseUrl(): String? = null

    override fun getHasReInitClientHappenedBefore(): AtomicBoolean? = AtomicBoolean(false)

    override fun getHasProcessedCertResponse(): AtomicBoolean? = AtomicBoolean(false)

    override fun getServerWithoutVersion(): String? = getServer()

    override fun getServer(): String? = server

    override fun getHeaders(): HashMap<String, String> = HashMap()

    override fun getInterceptors(): MutableList<Interceptor> = ArrayList()

    override fun getAuthenticator(): Authenticator? = null

    override fun getZephyrEnabledState(): Boolean = false

    override fun shouldEnableLongOrDoubleObjectToNumberStrategy(): Boolean = false

    override fun shouldIncludeFieldsWithoutExposeAnnotation(): Boolean = false

    override fun getCookieName(): String? = null

    override fun getCookieValue(): String? = null

    override fun getZDEVAuth(): Pair<String, String>? = null

    override fun getSSLPinningState(): Boolean = false
}
