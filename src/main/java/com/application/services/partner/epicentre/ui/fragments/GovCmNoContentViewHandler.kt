/*
 * Applies no-content state data to the fragment's no-content view and wires its primary button to
 * restart the search; nothing happens once the binding is null.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

internal class GovCmNoContentViewHandler(
    private val fragment: GrowthCentreGovCmFragment,
) : Function1<NoContentViewStateData, Unit> {

    override fun invoke(data: NoContentViewStateData) {
        fragment.binding?.noContentView?.setStateData(
            data = data,
            primaryBtnClickListener = GovCmNoContentStateHandler(fragment = fragment)
        )
    }

}
