/*
 * Carries the configuration for a timeline progress stepper snippet: its step models, the links
 * between them, the current step and animation timing, with animation off by default.
 */
package com.zomato.ui.atomiclib.data.timelineprogressstepper

import com.zomato.ui.atomiclib.data.ConnectingLink
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class TimelineProgressStepperData(
    val items: List<TimelineProgressStepperModel>,
    val connectingLinks: List<ConnectingLink>,
    val currentStep: Int?,
    val animationDuration: Long? = 1000L,
    val animationDelay: Long? = 0L,
    val progressStart: Int? = null,
    val progressEnd: Int? = null,
    val showAnimation: Boolean = false,
    val extraValue: Int? = null) : BaseSnippetData(), SnippetItem {

    companion object
}
