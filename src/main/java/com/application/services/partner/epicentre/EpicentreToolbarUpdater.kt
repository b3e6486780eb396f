/*
 * Shows the toolbar only while the collected state is non-null, binding title, subtitle and
 * navigation icon from it.
 */
package com.application.services.partner.epicentre

import android.view.View
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.createIconDrawable
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the toolbar state from the view model and passes it on to the toolbar views.
 */
internal class EpicentreToolbarUpdater(
    private val activity: EpicentreActivity,
) : FlowCollector<EpicentreToolbarState?> {

    override suspend fun emit(state: EpicentreToolbarState?) {
        val activity = activity

        // ToolBar
        activity.binding?.toolbar?.visibility = if (state != null) View.VISIBLE else View.GONE
        // A null state only hides the toolbar; the text views keep their previous content.
        if (state != null) {
            activity.binding?.titleText?.bindTextView(state.title)
            activity.binding?.subtitleText?.bindTextView(state.subtitle)
            // The icon is assigned even when absent, so a state without one clears the previous
            // icon.
            activity.binding?.toolbar?.navigationIcon = (state.navigationIcon?.let {
                createIconDrawable(it, activity)
            })
        }
    }
}
