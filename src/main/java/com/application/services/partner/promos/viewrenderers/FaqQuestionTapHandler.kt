/*
 * Handles a tap on an FAQ question: it flips the entry's expanded flag, tells the renderer's
 * listener so the row can redraw, and then sends an analytics event with the new state and the row
 * position.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.curator.FaqEntry
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Renderer Handler for handling taps on faq questions.
 */
internal class FaqQuestionTapHandler(
    private val item: FaqEntry,
    private val renderer: FAQItemVR,
    private val holder: ViewBindingViewHolder<FaqEntry>,
) :
    Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // When expanded is null it stays null, because the safe call skips the negation.
        item.expanded = item.expanded?.not()
        // The listener runs after the flag flips, so it sees the new state.
        renderer.interactionListener?.onItemClicked(
            item,
            holder.adapterPosition,
        )
        // A null expanded flag is reported as "collapse", since only true maps to "expand".
        AnalyticsEvent(
            "faq_question_tap",
            "campaign_landing_page",
            PartnerSettings.resId,
            PartnerSettings.userId,
            item.question,
            if (item.expanded == true) "expand" else "collapse",
            holder.adapterPosition.toString()
        ).send()
    }
}
