/*
 * Applies no-content state data to the fragment's no-content view and wires its primary button to
 * the drive error handler; nothing happens once the binding is null.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

internal class LeadListDriveNoContentStateHandler(
    private val fragment: LeadListDriveResponseUserInputFragment,
) : Function1<NoContentViewStateData, Unit> {

    override fun invoke(data: NoContentViewStateData) {
        fragment.binding?.noContentView?.setStateData(
            data = data,
            primaryBtnClickListener = LeadListDriveErrorHandler(fragment = fragment)
        )

    }

}
