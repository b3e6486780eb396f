/*
 * On a header tap, passes the current toolbar state's click action to the activity's click
 * handler, then sends an epicentre_header_tap analytics event tagged with that action's label.
 */
package com.application.services.partner.epicentre

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent

internal class EpicentreHeaderClickHandler(
    private val activity: EpicentreActivity,
): (View, View) -> Unit {

    override fun invoke(viewHost: View, view: View) {
        val activity = activity

        // With no toolbar state the handler receives null and the event label is null.
        activity.clickActionHandlerLazy.value.handleClick(
            (activity.viewModel.toolbarState.value as EpicentreToolbarState?)?.clickAction
        )

        // Analytics
        AnalyticsEvent(
            "epicentre_header_tap",
            arrayOf(
                "epicentre_screen",
                (activity.viewModel.toolbarState.value as EpicentreToolbarState?)?.clickAction?.label,
            ),
        ).send()
    }
}
