package com.zomato.ui.lib.init.providers

import android.content.Context
import android.view.View
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.lib.utils.ArSource

/**
 * Host-side hooks the UI library calls into, on top of the atomic library provider.
 */
interface UiInitProvider : AtomicLibProvider {
    fun logEvent(category: String?, action: String?, label: String?)

    fun logEvents(vararg events: String)


    fun refresh()

    fun start()

    fun stop()

    fun pause()

    fun reset()

    fun release()

    fun removeItem(id: String)

    /**
     * The report a res-card carousel sends when it leaves the screen after being swiped (the
     * [removeItem] the v2 type 3 carousel calls with its vertical), under the carousels' names.
     */
    fun trackCarouselSwipe(vertical: String) = removeItem(vertical)

    fun trackSwipeEvent(vertical: String) = removeItem(vertical)

    /**
     * A tap on a row of a rail that carries no tracking of its own (the info rail type 5's type 16
     * rows): sent as a "tap_action" event with no payload through [trackTapEvent].
     */
    fun sendTapAction(context: Context) = trackTapEvent(null, "tap_action")

    /** Sends [eventName] for a bare list of tracking payloads through the tracking helper (UiTracker.trackEvents). */
    fun trackTapEvent(trackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>?, eventName: String) =
        getTrackingHelper().trackEvents(trackingDataList, eventName)

    /** An error event [name] with its [values] (logError), in the form the video view model logs player errors. */
    fun logEvent(name: String, values: List<String?>) = logError(name, values)

    fun openUrl(url: String)

    fun setOptions(id: String, options: MutableList<String>)

    fun initialize(context: Context)

    fun attachView(view: View?)


    /**
     * Callback and page listener share the ArSource type.
     */
    fun setCallback(callback: ArSource)

    fun setPageListener(listener: ArSource)

    fun getItems() : ArrayList<*>

    fun getSource() : String

    /**
     * Declared separately from reset and release.
     */
    fun clearCache2()

    /**
     * Reports a snippet type that the library could not draw.
     */
    fun logUnsupportedSnippet(snippetType: String)

    /**
     * Called once per snippet type, the first time the library parses it.
     */
    fun trackSnippetUsed()

    /**
     * Texts of the follow and rate toggle buttons, before and after the tap.
     */
    fun getFollow(): String?

    fun getFollowing(): String?

    fun getRate(): String?

    fun getRated(): String?

    /**
     * The app's tracker that click handlers send an item's tap payloads through.
     */
    fun getPartnerAtomicTracker(): PartnerAtomicTracker = PartnerAtomicTracker

    /**
     * Reports a named error with the values that identify it (logged as a throwable).
     */
    fun logError(name: String, values: List<String?>) {
        logThrowable(Throwable(name + " " + values))
    }

    /**
     * Told each time a toast click action has shown its toast (before its impression is tracked);
     * hosts with nothing to do keep this empty default.
     */
    fun onToastShown() {}

    /** The tracker the host's UI events go through (the tracking helper). */
    fun provideTracker() = getTrackingHelper()

    /** An impression of [data] (with [extras]) tracked through the tracking helper. */
    fun trackImpression(data: com.zomato.ui.atomiclib.uitracking.UiTrackingData?, extras: Map<String, Any?>?) =
        getTrackingHelper().trackTrackingData(data, "impression", extras)

    /** A view event of [data] sent through the tracker; nothing for null data. */
    fun trackView(data: com.zomato.ui.atomiclib.uitracking.UiTrackingData?) {
        data ?: return
        getTracker()?.trackView(data, null)
    }
}
