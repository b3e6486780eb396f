package com.zomato.android.zcommons.utils

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.BannerAnalyticsData

/**
 * Settings and running state of the animated CTA: the sliding subtext of auto-suggest cards and
 * its glow. The settings say whether the CTA runs, whether it runs once or again after
 * intervalMinutes, how often it repeats, after how many seconds it starts and how long a glow must
 * run before a tap on it is tracked. pages holds the page keys showing the CTA right now and
 * playedCount the runs of the current animation.
 */
object CtaPageTracker {
    var isEnabled: Boolean = false
    var showOnlyOnce: Boolean = false
    var intervalMinutes: Long = 0L
    var repeatCount: Int = 0
    var startDelaySeconds: Long = 0L
    var glowDelay: Long = 0L
    var glowThreshold: Long = 0L

    var playedCount: Int = 0

    val pages: MutableList<String> = mutableListOf()

    /**
     * The page no longer shows the CTA.
     */
    fun remove(page: String) {
        pages.remove(page)
    }

    /**
     * A tapped CTA has done its job: its page stops showing it and the run count starts over.
     */
    fun onCtaClicked(page: String) {
        remove(page)
        playedCount = 0
    }

    /**
     * The glow values travel as text, in the label and value of the event.
     */
    fun trackGlowEvent(eventName: String, page: String, ctaText: String?, glowDelay: String, glowThreshold: String) {
        Jumbo.sendEvent(
            BannerAnalyticsData.builder().apply {
                this.eventName = eventName
                eventCategory = page
                eventAction = ctaText
                eventLabel = glowDelay
                eventValue = glowThreshold
            }.build()
        )
    }
}
