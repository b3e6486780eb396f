package com.application.services.partner.ads.repos

import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo

/** The repository's log tag (its class name) under the name the ads calls log with. */
internal val BaseRepo.tag: String
    get() = TAG

/** The server's error code ("code") under the name the OTP call reads. */
internal val ErrorResponse.errorCode: Int?
    get() = code

/**
 * The session sync flag (SettingsManager.isElsaVo: setting it runs the settings sync, through
 * ElsaVo when that is on) under the name the video ads call sets it by.
 */
internal var SettingsManager.isElsavoFirstTimeSyncInProgress: Boolean
    get() = isElsaVo
    set(value) {
        isElsaVo = value
    }

/** The event [eventName] with the values [eventProps] (each sent as its text, null as null). */
internal fun AnalyticsEvent(eventName: String, eventProps: Array<out Any?>): AnalyticsEvent =
    AnalyticsEvent(eventName, eventProps.map { it?.toString() }.toTypedArray())

