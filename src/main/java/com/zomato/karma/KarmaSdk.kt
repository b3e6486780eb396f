package com.zomato.karma

import android.content.Context
import androidx.annotation.Keep
import com.fingerprintjs.android.fingerprint.Fingerprinter
import com.fingerprintjs.android.fingerprint.FingerprinterFactory
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.NetworkInitializer
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.karma.network.KarmaInfoFetcher
import com.zomato.karma.network.KarmaNetworkScope
import com.zomato.karma.playIntegrity.IntegrityCheckCoroutine
import com.zomato.karma.playIntegrity.IntegrityExceptionScope
import com.zomato.karma.playIntegrity.PlayIntegrityApiWrapper
import com.zomato.karma.playIntegrity.network.PlayIntegrityNetworkClient
import com.zomato.karma.playIntegrity.network.PlayIntegrityNetworkService
import com.zomato.karma.uniqueHash.UniqueHashCheckerProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

@Keep
object KarmaSdk {
    private lateinit var karmaSdkBridge: KarmaSdkBridge
    const val NETWORK_KIT_TAG = "KarmaNetworkKit"

    fun logAndPrintException(t: Throwable) {
        karmaSdkBridge.logAndPrintException(t)
    }

    /**
     * Must run before any other call except fetchFingerprint; the rest throw via assertInit
     * otherwise.
     */
    fun initialise(_karmaSdkBridge: KarmaSdkBridge) {
        karmaSdkBridge = _karmaSdkBridge

        // Application context is kept so a passed Activity is not held by the static network
        // setup.
        val context = karmaSdkBridge.context.applicationContext
        val appNetworkConfig = karmaSdkBridge.appNetworkConfig

        NetworkInitializer.appContext = context

        // Set up the shared holder only if nothing did so yet, then register this kit's config once
        with(NetworkConfigHolder) {
            if (configFactory == null) {
                ResourceUtils.context = context
                initialise(null)
            }
            // A config already registered under this tag is left as is, so repeated initialise
            // calls keep the first one.
            val configSet = isConfigSet(NETWORK_KIT_TAG)
            if (!configSet) setConfig(NETWORK_KIT_TAG, appNetworkConfig)
        }
        // Pinning is turned off for this tag before Retrofit is set up for it.
        PinningHelper.setPinningEnabled(NETWORK_KIT_TAG, false)
        RetrofitHelper.initialize(NETWORK_KIT_TAG)
    }

    private fun assertInit() {
        // lateinit check turns a missing initialise into a clear message instead of an
        // uninitialised-property error.
        if (!this::karmaSdkBridge.isInitialized) throw RuntimeException("KarmaSdk.initialise not called.")
    }

    fun pushDeviceInfo() {
        assertInit()
        // Fire and forget on GlobalScope; failures go to the network scope handler, not the
        // caller.
        GlobalScope.launch(Dispatchers.IO + KarmaNetworkScope.exceptionHandler) { KarmaInfoFetcher(karmaSdkBridge).fetchAndSendInfo() }
    }

    fun startIntegrityCheck(event: IntegrityEvent) {
        assertInit()
        val gatewayIdentifier = karmaSdkBridge.gatewayIdentifier
        val serviceType = karmaSdkBridge.serviceType
        val apiWrapper =
                PlayIntegrityApiWrapper(
                        PlayIntegrityNetworkClient(
                                RetrofitHelper.createService(
                                        PlayIntegrityNetworkService::class.java,
                                        NETWORK_KIT_TAG
                                ),
                                gatewayIdentifier,
                                serviceType
                        )
                )
        // With no user id the check is silently skipped, though the client was already built.
        val userId = karmaSdkBridge.userId
        val tenant = karmaSdkBridge.tenant
        if (userId != null) {
            val exceptionHandler =
                    IntegrityExceptionScope(
                            CoroutineExceptionHandler.Key,
                            karmaSdkBridge,
                            userId,
                            tenant
                    )
            // A fresh scope per call; failures are reported through the handler with this user and
            // tenant.
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                IntegrityCheckCoroutine(apiWrapper, tenant, karmaSdkBridge, userId, event)
            }
        }
    }

    fun startUniqueHashChecker() {
        assertInit()
        val uniqueHashChecker =
                UniqueHashCheckerProvider.provideUniqueHashChecker(karmaSdkBridge = karmaSdkBridge)
        uniqueHashChecker.startUniqueHashChecking()
    }

    /**
     * Does not need initialise to succeed; the catch path logs through the bridge only once it is set.
     */
    fun fetchFingerprint(context: Context, action: (String) -> Unit) {
        try {
            val fingerprinter: Fingerprinter = FingerprinterFactory.create(context)
            fingerprinter.getFingerprint { action(it) }
        } catch (e: Exception) {
            if (this::karmaSdkBridge.isInitialized) logAndPrintException(e)
            // On failure the callback still fires, with an empty string, so callers always get an
            // answer.
            action("")
        }
    }
}
