package com.application.services.partner.analytics

import com.application.services.partner.data.model.login.UserData

/**
 * A structured metric of the app (impressions, taps, prints, downloads …) sent to its own table.
 * The first eight values are the common columns in their table order; the rest describe the
 * snippet, widget or operation the metric is about. Creating one records nothing: call send() or
 * track(), or hand it to AnalyticsEvent.
 */
class MerchantAppMetric(
    val eventType: EventType? = null,
    val resId: String? = null,
    val orderId: String? = null,
    val screenName: String? = null,
    val entityId: String? = null,
    val eventName: String? = null,
    val status: String? = null,
    val value: String? = null,
    val sessionId: String? = null,
    val snippetType: String? = null,
    val widgetName: String? = null,
    val subWidgetName: String? = null,
    val url: String? = null,
    val source: String? = null,
    val target: String? = null,
    val operationType: OperationType? = null,
    val action: String? = null,
    val errorMessage: String? = null,
    // The ML photo analysis result: whether the photo reads as zoomed in, and the inference time
    // in ms (columns "zoomed_in" / "duration_ms": PLACEHOLDER names).
    val zoomedIn: String? = null,
    val durationMs: String? = null,
) {

    /**
     * An order print metric: the print's status, its type (as the action) and the signed-in user
     * (as the entity).
     */
    constructor(
        eventType: EventType?,
        userData: UserData?,
        printStatus: String?,
        printType: String?,
        operationType: OperationType?
    ) : this(
        eventType = eventType,
        entityId = userData?.userId,
        status = printStatus,
        action = printType,
        operationType = operationType
    )

    enum class EventType {
        EVENT_TYPE_UNSPECIFIED,
        EVENT_TYPE_IMPRESSION,
        EVENT_TYPE_TAP,
        EVENT_TYPE_SNIPPET_ITEM_IMPRESSION,
        EVENT_TYPE_SCREENSHOT_DETECTED,
        EVENT_TYPE_ORDER_PRINT,
        EVENT_TYPE_FILE_DOWNLOAD_STATUS,
        EVENT_TYPE_FILE_DOWNLOAD_LIMIT_EXCEEDED,
        EVENT_TYPE_ML_MODEL_ANALYSIS_RESULT,
    }

    enum class OperationType {
        OPERATION_TYPE_UNSPECIFIED,
        OPERATION_TYPE_AUTO_PRINT_KOT,
        OPERATION_TYPE_ENABLE_AUTO_PRINT_KOT_DIALOG,
        OPERATION_TYPE_TEST_ORDER_PRINT,
        OPERATION_TYPE_LIVE_CUSTOMER_COMPLAINT,
    }

    /**
     * Builds a metric step by step, from Kotlin through the fields and from chained calls through
     * the setters.
     */
    class Builder {
        @JvmField var eventType: EventType? = null
        @JvmField var resId: String? = null
        @JvmField var source: String? = null
        @JvmField var operationType: OperationType? = null
        @JvmField var action: String? = null
        @JvmField var status: String? = null
        @JvmField var errorMessage: String? = null
        @JvmField var zoomedIn: String? = null
        @JvmField var durationMs: String? = null

        fun setEventType(eventType: EventType?) = apply { this.eventType = eventType }
        fun setResId(resId: String?) = apply { this.resId = resId }
        fun setSource(source: String?) = apply { this.source = source }
        fun setOperationType(operationType: OperationType?) = apply { this.operationType = operationType }
        fun setAction(action: String?) = apply { this.action = action }
        fun setStatus(status: String?) = apply { this.status = status }
        fun setErrorMessage(errorMessage: String?) = apply { this.errorMessage = errorMessage }
        fun setRestaurantId(restaurantId: String?) = setResId(restaurantId)
        fun setFailureReason(reason: String?) = setErrorMessage(reason)

        fun build() = MerchantAppMetric(
            eventType = eventType,
            resId = resId,
            status = status,
            source = source,
            operationType = operationType,
            action = action,
            errorMessage = errorMessage,
            zoomedIn = zoomedIn,
            durationMs = durationMs,
        )
    }

    /**
     * The columns that are set, by their column names.
     */
    fun toMap(): Map<String, Any?> = linkedMapOf<String, Any?>(
        "event_type" to eventType?.name,
        "res_id" to resId,
        "order_id" to orderId,
        "screen_name" to screenName,
        "entity_id" to entityId,
        "event_name" to eventName,
        "status" to status,
        "value" to value,
        "session_id" to sessionId,
        "snippet_type" to snippetType,
        "widget_name" to widgetName,
        "sub_widget_name" to subWidgetName,
        "url" to url,
        "source" to source,
        "target" to target,
        "operation_type" to operationType?.name,
        "action" to action,
        "error_message" to errorMessage,
        "zoomed_in" to zoomedIn,
        "duration_ms" to durationMs,
    ).filterValues { it != null }

    fun send() {
        AnalyticsEvent(this)
    }

    fun track() = send()

    companion object {
        const val TABLE_NAME = "merchant_app_metric"
    }
}
