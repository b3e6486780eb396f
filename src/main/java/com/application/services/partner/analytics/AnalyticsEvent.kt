package com.application.services.partner.analytics

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.BannerAnalyticsData

/**
 * One analytics event of the app: a name with its ordered tag values (sent as var1, var2 …), optional
 * key values and the screen it belongs to, or a ready MerchantAppMetric. Creating the event records
 * it once (an event without a name only carries a screen view for the caller and is not recorded);
 * send() and track() record it if that has not happened yet, so both styles send it exactly once.
 */
class AnalyticsEvent(
    val eventName: String,
    val tags: Array<out String?> = emptyArray(),
    val values: Map<String, Any?>? = null,
    val screenName: String? = null,
    val isTimed: Boolean = false,
    val isCritical: Boolean = false,
    val sendImmediately: Boolean = false,
    val trackImmediately: Boolean = false,
    // Markers of the event's kind, kept on the event: a screen impression, a click, a bottom
    // navigation tap, an event that carries user data (a link) or one the callers count as an
    // analytics report.
    val impression: Boolean = false,
    val isImpression: Boolean = false,
    val isScreenEvent: Boolean = false,
    val isScreenImpression: Boolean = false,
    val isClickEvent: Boolean = false,
    val isBottomNavEvent: Boolean = false,
    val reportsAnalytics: Boolean = false,
    val highPrivacyEvent: Boolean = false,
    val hasFeedback: Boolean = false,
) {

    private var metric: MerchantAppMetric? = null
    private var sent = false

    init {
        if (eventName.isNotEmpty()) send()
    }

    /**
     * The tags given one by one, in the order they are sent.
     */
    constructor(eventName: String, vararg tags: String?, isClickEvent: Boolean = false) :
        this(eventName, tags, null, isClickEvent = isClickEvent)

    /** The tags as one array, under the name the aerobar's click handler passes them by. */
    constructor(eventName: String, vararg: Array<out String?>) : this(eventName, vararg, null)

    /** Set by the companion's invoke(eventName, tags, isReachedDaily). */
    var isReachedDaily: Boolean = false
        private set

    /**
     * An event carrying a metric; it is sent to the metric's own table.
     */
    constructor(metric: MerchantAppMetric) : this("") {
        this.metric = metric
        send()
    }

    /**
     * An event carrying a relay metric; it is sent to the metric's own table at once, so a later
     * send() or track() does nothing.
     */
    constructor(metric: MerchantRelayMetric) : this("") {
        sent = true
        Jumbo.postEvent(MerchantRelayMetric.TABLE_NAME, null, metric.toMap())
    }

    /**
     * An event the server attached to a click action, already a table row; it is sent through
     * Jumbo at once, so a later send() or track() does nothing.
     */
    constructor(data: BannerAnalyticsData) : this("") {
        sent = true
        Jumbo.sendEvent(data)
    }

    /**
     * An event carrying an app error report; it is sent to the error table through Jumbo at once,
     * so a later send() or track() does nothing.
     */
    constructor(metric: AppErrorMetric) : this("") {
        sent = true
        Jumbo.trackEvent(metric)
    }

    fun send() {
        if (sent) return
        sent = true
        val metric = metric
        if (metric != null) {
            Jumbo.postEvent(MerchantAppMetric.TABLE_NAME, null, metric.toMap())
            return
        }
        val payload = LinkedHashMap<String, Any?>()
        payload["ename"] = eventName
        tags.forEachIndexed { index, tag -> payload["var${index + 1}"] = tag }
        values?.let { payload.putAll(it) }
        screenName?.let { payload["screen_name"] = it }
        Jumbo.postEvent(TABLE_NAME, null, payload)
    }

    fun track() = send()

    /** send() under the name some callers use. */
    fun log() = send()

    /** send() under the names the login and stats screens use. */
    fun record() = send()

    fun trackEvent() = send()

    /** send() under the name the account manager card uses. */
    fun fire() = send()

    /** send() under the name the statistics home click handler uses. */
    fun shipToAnalyticsManager() = send()

    /** send() under the name the growth tips banner's impression uses. */
    fun pushEvent() = send()

    companion object {
        const val TABLE_NAME = "merchant_app_events"

        /**
         * An event [isReachedDaily] marks as one the callers expect at most once a day (the marker is kept on the
         * event). A factory, not a constructor: a (String, Array, Boolean) constructor has the JVM signature of the
         * vararg one above.
         */
        operator fun invoke(eventName: String, tags: Array<out String?>, isReachedDaily: Boolean): AnalyticsEvent =
            AnalyticsEvent(eventName, tags).also { it.isReachedDaily = isReachedDaily }
    }
}
