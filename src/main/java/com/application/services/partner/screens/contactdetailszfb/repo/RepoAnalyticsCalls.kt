package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.repos.BaseRepo

/** A missing flag counts as false. */
internal fun Boolean?.orFalse(): Boolean = this ?: false

/** Records [event] for [repo] (the event records itself once; send() makes sure it went). */
internal fun callEventAnalytics(repo: BaseRepo, event: AnalyticsEvent) {
    event.send()
}
