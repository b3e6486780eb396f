package payments.zomato.paymentkit.common

import android.content.Context
import com.google.android.apps.nbu.paisa.inapp.client.api.PaymentsClient
import com.google.android.apps.nbu.paisa.inapp.client.api.Wallet
import com.google.android.gms.tasks.Task
import com.zomato.commons.common.CommonsLogger
import com.zomato.commons.network.NetworkConfig
import com.zomato.commons.network.NetworkInitializer
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.paymentkit.PaymentSdkCommunicator
import payments.zomato.paymentkit.cards.winecellar.wincellarservices.WinecellarServices
import payments.zomato.paymentkit.models.EnvironmentData
import payments.zomato.paymentkit.models.initializesdk.LowSrtConfig
import payments.zomato.paymentkit.network.PaymentsNetworkPreferences
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService

/**
 * Process-wide state of the payment kit: the services, the caller's identity (service type,
 * country, token), the host's tracker and communicator, and the server-driven flags of the init
 * call. Values stay until the next initializeGlobals or init* call overwrites them.
 */
object PaymentsGlobalStore {

    @JvmField
    var globalService: PaymentsService? = null

    private var globalWincellarService: WinecellarServices? = null

    @JvmField
    var globalTrackingImpl: PaymentsTracker? = null

    @JvmField
    var paymentSdkCommunicator: PaymentSdkCommunicator? = null

    @JvmField
    var globalServiceType: String? = null

    @JvmField
    var globalCountryId: String? = null

    @JvmField
    var globalAccessToken: String? = null

    @JvmField
    var globalTokenFetcher: TokenFetcher? = null

    @JvmField
    var globalEnvironmentData: EnvironmentData? = null

    @JvmField
    var globalCompanyId: String? = null

    @JvmField
    var globalAppEnv: String? = null

    @JvmField
    var mLowSrtConfig: LowSrtConfig? = null

    @JvmField
    var mBottomSheetShownCount: Int = 0

    @JvmField
    var mLastShownBottomSheetTime: Long = 0L

    @JvmField
    var firestoreTtlInDays: Int? = null

    @JvmField
    var enablePaymentsPageV5Android: Boolean? = null

    @JvmField
    var shouldEnableNewRetryPaymentsPageFlow: Boolean? = null

    @JvmField
    var retryFlowVersion: String? = null

    var amazonPayMerchantId: String? = null

    @JvmField
    var shouldUseGpayIsReadyToPay: Boolean? = null

    @JvmField
    var googlePaySDKPaymentsClient: PaymentsClient? = null

    /** Null until the Google Pay readiness check completes. */
    @JvmField
    var googlePaySdkReadyToPay: Boolean? = null

    private var retryPageTypeValue: String? = null

    /**
     * Stores the caller's identity and collaborators and builds the payments and card-vault
     * services the first time.
     */
    fun initializeGlobals(
        tokenFetcher: TokenFetcher,
        countryId: String,
        accessToken: String,
        serviceType: String,
        trackingImpl: PaymentsTracker?,
        environmentData: EnvironmentData?,
        context: Context,
        companyId: String,
        appEnv: String?
    ) {
        globalTokenFetcher = tokenFetcher
        globalCountryId = countryId
        globalAccessToken = accessToken
        globalServiceType = serviceType
        globalTrackingImpl = trackingImpl
        globalEnvironmentData = environmentData
        globalCompanyId = companyId
        globalAppEnv = appEnv
        // The kit's clients take the payments server (the debug environment's, else the kit's own).
        val server = environmentData?.paymentsBaseUrl ?: "https://payments.example/v2/sdk/"
        for (tag in listOf("payments", "winecellar")) {
            NetworkInitializer.initOnce(context, NetworkConfig(PaymentsNetworkPreferences(server)), tag, object : CommonsLogger {})
        }
        if (globalService == null) {
            globalService = RetrofitHelper.createService(PaymentsService::class.java, "payments")
        }
        if (globalWincellarService == null) {
            globalWincellarService = RetrofitHelper.createService(WinecellarServices::class.java, "winecellar")
        }
    }

    @JvmStatic
    fun getGlobalService(): PaymentsService? = globalService

    @JvmStatic
    fun getGlobalWincellarService(): WinecellarServices? = globalWincellarService

    @JvmStatic
    fun getGlobalTrackingImpl(): PaymentsTracker? = globalTrackingImpl

    @JvmStatic
    fun getGlobalEnvironmentData(): EnvironmentData? = globalEnvironmentData

    fun getRetryPageTypeValue(): String? = retryPageTypeValue

    fun setRetryPageTypeValue(value: String?) {
        retryPageTypeValue = value
    }

    fun setFirestoreTtlInDays(value: Int?) {
        firestoreTtlInDays = value
    }

    fun initShouldUseGpayIsReadyToPay(value: Boolean?) {
        shouldUseGpayIsReadyToPay = value
    }

    /**
     * Creates the Google Pay client and asks it whether it can pay with the given configuration;
     * the answer arrives in onGooglePayReadyCheckComplete. Nothing happens without a configuration.
     */
    fun initGooglePaySDK(context: Context, configurationString: String?) {
        if (configurationString.isNullOrEmpty()) return
        try {
            val client = Wallet.getPaymentsClient()
            googlePaySDKPaymentsClient = client
            client.isReadyToPay(context, configurationString).addOnCompleteListener(PaymentsTaskListener())
        } catch (e: Exception) {
            globalTrackingImpl?.trackException(e, "initGooglePaySDK")
        }
    }

    /**
     * Records whether Google Pay is ready; a failed task counts as not ready.
     */
    @JvmStatic
    fun onGooglePayReadyCheckComplete(task: Task<*>) {
        googlePaySdkReadyToPay = task.isSuccessful && task.result == true
    }

    fun initLowSrtConfig(config: LowSrtConfig?) {
        mLowSrtConfig = config
    }

    fun initEnablePaymentsV5Flow(value: Boolean?) {
        enablePaymentsPageV5Android = value
    }

    fun initEnableNewRetryPaymentsPageFlow(value: Boolean?) {
        shouldEnableNewRetryPaymentsPageFlow = value
    }

    fun initAmazonPayMerchantId(value: String?) {
        amazonPayMerchantId = value
    }

    fun initRetryFlowVersion(value: String?) {
        retryFlowVersion = value
    }
}
