package com.application.services.partner.analytics

/**
 * A metric of how a live update reached the app: which event (a new order, an order status
 * change), about which entity, for which order and restaurant, and through which channel (socket
 * or push). Creating one records nothing: hand it to AnalyticsEvent, which sends it to its own
 * table.
 */
class MerchantRelayMetric(
    val eventName: EventName? = null,
    val metaData: MetaData? = null,
    val relayMode: RelayMode? = null,
    val entity: EntityModel? = null,
) {

    enum class EventName {
        EVENT_NAME_NEW_ORDER,
        EVENT_NAME_ORDER_STATUS_CHANGE,
    }

    enum class EntityType {
        ENTITY_TYPE_ORDER,
    }

    enum class RelayMode {
        RELAY_MODE_SOCKET,
        RELAY_MODE_FCM,
    }

    /** The order and restaurant the update was about (null when an id was not numeric). */
    class MetaData(val orderId: Long?, val resId: Long?)

    /** The entity the update was about, by type and id. */
    class EntityModel(val entityType: EntityType?, val entityId: Long?)

    /**
     * Builds a metric step by step, from Kotlin through the fields and from chained calls through
     * the setters.
     */
    class Builder {
        @JvmField var eventName: EventName? = null
        @JvmField var entity: EntityModel? = null
        @JvmField var metaData: MetaData? = null
        @JvmField var relayMode: RelayMode? = null

        fun setEventName(eventName: EventName?) = apply { this.eventName = eventName }
        fun setEntityModel(entity: EntityModel?) = apply { this.entity = entity }
        fun setMetaData(metaData: MetaData?) = apply { this.metaData = metaData }
        fun setRelayMode(relayMode: RelayMode?) = apply { this.relayMode = relayMode }

        fun build() = MerchantRelayMetric(eventName, metaData, relayMode, entity)
    }

    /**
     * The columns that are set, by their column names.
     */
    fun toMap(): Map<String, Any?> = linkedMapOf<String, Any?>(
        "event_name" to eventName?.name,
        "entity_type" to entity?.entityType?.name,
        "entity_id" to entity?.entityId,
        "order_id" to metaData?.orderId,
        "res_id" to metaData?.resId,
        "relay_mode" to relayMode?.name,
    ).filterValues { it != null }

    companion object {
        const val TABLE_NAME = "merchant_relay_metric"
    }
}
