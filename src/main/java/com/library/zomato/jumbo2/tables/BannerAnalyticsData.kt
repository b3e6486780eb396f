package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.Jumbo

/**
 * A named analytics event with up to six string values (var1..var6 on the builder, sent as
 * var1..var6 by JumboHelper.customEventToJson). Values past the sixth, set through setVar, are kept
 * in extraValues. Built only through Builder.
 */
class BannerAnalyticsData private constructor(
    @JvmField val eventName: String?,
    @JvmField val value1: String?,
    @JvmField val value2: String?,
    @JvmField val value3: String?,
    @JvmField val value4: String?,
    @JvmField val value5: String?,
    @JvmField val value6: String?,
    @JvmField val eventUid: String?,
    @JvmField val extraValues: Map<Int, String?>
) {

    /**
     * The group the event is filed under (for example "mqtt" for the MQTT client's events); sent
     * as "category" when set.
     */
    @JvmField
    var category: String? = null

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }

    /**
     * The fluent setters url (or spoorId), statusInfo (or eventValue), detailInfo and extraInfo
     * fill var1..var4; the cache-info setters use type as the event name and key, X-Cache,
     * Akamai-Cache-Status and cacheable as var1..var4.
     */
    class Builder {
        var eventName: String? = null
        var var1: String? = null
        var var2: String? = null
        var var3: String? = null
        var var4: String? = null
        var var5: String? = null
        var var6: String? = null
        var eventUid: String? = null

        /** The event's group, kept apart from var1..var6. */
        var category: String? = null
        private val extraValues = LinkedHashMap<Int, String?>()

        var type: String?
            get() = eventName
            set(value) {
                eventName = value
            }

        var key: String?
            get() = var1
            set(value) {
                var1 = value
            }

        var akamaiCacheStatus: String?
            get() = var3
            set(value) {
                var3 = value
            }

        var cacheable: String?
            get() = var4
            set(value) {
                var4 = value
            }

        var message: String?
            get() = var1
            set(value) {
                var1 = value
            }

        var config: String?
            get() = var2
            set(value) {
                var2 = value
            }

        fun setXCache(value: String?) = apply { var2 = value }

        fun eventName(value: String?) = apply { eventName = value }

        fun url(value: String?) = apply { var1 = value }

        fun statusInfo(value: String?) = apply { var2 = value }

        fun detailInfo(value: String?) = apply { var3 = value }

        fun extraInfo(value: String?) = apply { var4 = value }

        fun spoorId(value: String?) = apply { var1 = value }

        fun eventValue(value: String?) = apply { var2 = value }

        /**
         * index 1..6 sets var1..var6; any other index is kept as an extra value.
         */
        fun setVar(index: Int, value: String?) = apply {
            when (index) {
                1 -> var1 = value
                2 -> var2 = value
                3 -> var3 = value
                4 -> var4 = value
                5 -> var5 = value
                6 -> var6 = value
                else -> extraValues[index] = value
            }
        }

        /**
         * The aerobar events name their columns: category, action, label, value, extra and
         * tracking source fill var1..var6 in that order, and setCustomField continues the
         * numbering at 7 through setVar.
         */
        var eventCategory: String?
            get() = var1
            set(value) {
                var1 = value
            }

        var eventAction: String?
            get() = var2
            set(value) {
                var2 = value
            }

        var eventLabel: String?
            get() = var3
            set(value) {
                var3 = value
            }

        var eventValue: String?
            get() = var4
            set(value) {
                var4 = value
            }

        var eventExtra: String?
            get() = var5
            set(value) {
                var5 = value
            }

        var trackingSource: String?
            get() = var6
            set(value) {
                var6 = value
            }

        fun setCustomField(index: Int, value: String?) = setVar(index, value)

        /**
         * The karma device-check events: the event name, then the message (var1, as [message]),
         * info (var2), detail (var3, a later call replaces an earlier one), event sub type (var4),
         * value (var5) and tenant (var6); [send] builds the event and sends it through Jumbo.
         */
        fun setEvent(value: String?) = apply { eventName = value }

        fun setMessage(value: String?) = apply { message = value }

        fun setInfo(value: String?) = apply { var2 = value }

        fun setDetail(value: String?) = apply { var3 = value }

        fun setEventSubType(value: String?) = apply { var4 = value }

        fun setValue(value: String?) = apply { var5 = value }

        fun setTenant(value: String?) = apply { var6 = value }

        fun send() = Jumbo.sendEvent(build())

        fun build() = BannerAnalyticsData(eventName, var1, var2, var3, var4, var5, var6, eventUid, LinkedHashMap(extraValues))
            .also { it.category = category }
    }
}
