/*
 * Carries the optional fields of one notification tracking event, from display content such as
 * title, body and deeplink to delivery and failure details such as trackId, errorMessage and
 * stackTrace. Every property, the event name included, defaults to null, so an empty construction
 * is valid and callers fill in only what an event has.
 */
package com.library.zomato.jumbo2.tables

/**
 * toString prints all seventeen properties under the name Builder and must be extended by hand
 * when one is added; isNotificationPermissionAllowed holds a status enum, not a Boolean.
 */
data class NotificationTrackingBuilder(
    val appMetaData: AppMetaData? = null,
    val eventName: NotificationEventName? = null,
    val entityType: NotificationEntityType? = null,
    val flowType: NotificationFlowType? = null,
    val title: String? = null,
    val subtext: String? = null,
    val body: String? = null,
    val deeplink: String? = null,
    val action: String? = null,
    val trackId: String? = null,
    val notificationId: Int? = null,
    val commandType: String?  = null,
    val isNotificationDisplayed: Boolean? = null,
    val errorMessage: String? = null,
    val stackTrace: String? = null,
    val sourceType: NotificationSourceType? = null,
    val isNotificationPermissionAllowed: NotificationPermissionStatus? = null,
) {
    // Printed under the short builder name
    override fun toString(): String =
        "Builder(appMetaData=$appMetaData, eventName=$eventName, entityType=$entityType, flowType=$flowType" +
            ", title=$title, subtext=$subtext, body=$body, deeplink=$deeplink, action=$action, trackId=$trackId" +
            ", notificationId=$notificationId, commandType=$commandType" +
            ", isNotificationDisplayed=$isNotificationDisplayed, errorMessage=$errorMessage" +
            ", stackTrace=$stackTrace, sourceType=$sourceType" +
            ", isNotificationPermissionAllowed=$isNotificationPermissionAllowed)"
}
