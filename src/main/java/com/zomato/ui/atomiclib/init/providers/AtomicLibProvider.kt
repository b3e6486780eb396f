package com.zomato.ui.atomiclib.init.providers

import android.content.Context
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlaybackCallback
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.PerformanceAnalysisTrackerConfig

/**
 * Single hook the library uses for logging, Gson, configuration and lifecycle callbacks.
 */
interface AtomicLibProvider : TypeResolver, GsonProvider {
    fun onAppStart()

    fun onResume()

    fun onPause()

    fun getPerformanceConfig(): PerformanceAnalysisTrackerConfig

    fun isDebugBuild(): Boolean?

    fun onReady()

    fun onLogin()

    fun logEvent(event: String)

    fun clearCache()

    fun refreshSession()

    fun logThrowable(throwable: Throwable)

    fun showToast(context: Context?, message: String)

    fun initAnalytics()

    fun initNetwork()

    fun onBackground()

    fun logMessage(message: String)

    fun logWithTag(tag: String?, message: String)

    /**
     * Its result is returned from AtomicLibUtils.getToroCallback, which substitutes a no-op
     * callback when it is null.
     */
    fun getAppUpdateManager(): ToroPlaybackCallback?

    fun onForeground()

    fun isFeatureEnabled(): Boolean?

    fun onStart()

    fun onStop()

    fun setUserId(userId: String)

    fun getStringValue(key: String): String

    /**
     * The tracker that UI events are sent to; null when the app tracks none.
     */
    fun onDestroy(): UiTracker?

    fun getConfigValue(key: Int): Int

    /**
     * The tracker that UI events are sent to (the same one onDestroy gives); null when the app
     * tracks none.
     */
    fun getTracker(): UiTracker? = onDestroy()

    fun getUiTracker(): UiTracker? = getTracker()

    /**
     * The tracker fetch (the same one onDestroy gives), under the names the click handlers call
     * before they send a tap.
     */
    fun initTracking(): UiTracker? = onDestroy()

    fun prepareTracking(): UiTracker? = onDestroy()

    /** The same tracker fetch, under the names the toggle button's tap tracking calls. */
    fun trackToggleState(): UiTracker? = onDestroy()

    fun trackTap(): UiTracker? = onDestroy()

    fun getAtomicTracker(): UiTracker? = onDestroy()

    /** The same tracker, under the property name the type-34 click handler reads it by. */
    val standardApiService: UiTracker?
        get() = onDestroy()

    /** The same tracker, under the property name the commons snippet click handler reads it by. */
    val redesignAtomicTracker: UiTracker?
        get() = onDestroy()

    /** The same tracker, under the name the commons click handler fetches it by before a tap. */
    fun provideTrackingInterface(): UiTracker? = onDestroy()

    /** The same tracker, under the name the location handler fetches the partner helper by. */
    fun getAtomicPartnerHelper(): UiTracker? = onDestroy()

    /**
     * A tracker that is always there: it forwards to getTracker and drops events while there is none.
     */
    fun getTrackingHelper(): UiTracker = object : UiTracker {
        override fun trackEvent(
            data: UiTrackingData,
            eventName: String,
            eventParams: Map<String, String>,
            extras: Map<String, String>?,
            tags: Map<String, String>?,
        ) {
            getTracker()?.trackEvent(data, eventName, eventParams, extras, tags)
        }

        override fun trackView(data: UiTrackingData, viewParams: Map<*, *>?) {
            getTracker()?.trackView(data, viewParams)
        }
    }

    /**
     * The network helper the library checks connectivity with.
     */
    fun getNetworkUtils(): NetworkUtils = NetworkUtils

    /** The same tracker (onDestroy's), under the name the video view models send playback events by. */
    fun getPartnerTracker(): UiTracker? = onDestroy()

    /** The same tracker (onDestroy's), under the property name the mast head reads it by. */
    val trackingProvider: UiTracker?
        get() = onDestroy()

    /** The network helper (getNetworkUtils'), under the property name the mast head reads it by. */
    val networkProvider: NetworkUtils
        get() = getNetworkUtils()

    /** Reports an image url as it is loaded, the way ViewUtils2.loadImage reports its urls (getStringValue). */
    fun trackImageUrl(url: String?) {
        url?.let { getStringValue(it) }
    }

    /**
     * Asked before an image loads with an explicit size range; by default whether the app's
     * feature flag is on.
     */
    fun checkRangeSupport(): Boolean = isFeatureEnabled() == true

    /** Told when an image comes without a url; the app's provider reports it, by default nothing is done. */
    fun onImageUrlMissing() {}
}
