/*
 * Forwards each no-content state to the placeholder fragment's NoContentView, pairing it with a
 * fresh retry handler for that fragment. Nothing happens if the binding is null or the view is not
 * a NoContentView.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class NoContentStateObserver(
    private val fragment: PosPlaceHolderOrderFragment
) : Function1<NoContentViewStateData, Unit> {

    override fun invoke(stateData: NoContentViewStateData) {
        fragment.binding?.let { binding ->
            (binding.noContentView as? NoContentView)?.setStateData(stateData, PosPlaceHolderRetryHandler(fragment))
        }
    }
}
