/*
 * Shows the given no-content state in the activity's no-content view, pairing it with a new retry
 * callback built on each call.
 */
package com.application.services.partner.epicentre

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

internal class EpicentreNoContentBinder(
    private val activity: EpicentreActivity,
): (NoContentViewStateData) -> Unit {

    override fun invoke(data: NoContentViewStateData) {
        activity.binding?.noContentView?.setStateData(data, EpicentreNoContentRetry(activity))
    }
}
