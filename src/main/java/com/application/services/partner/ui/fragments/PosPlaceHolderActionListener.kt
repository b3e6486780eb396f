package com.application.services.partner.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

/**
 * The POS placeholder's no-content button: loads the tab's POS details again.
 */
internal class PosPlaceHolderActionListener(private val fragment: PosPlaceHolderMenuFragment) : (NoContentViewStateData) -> Unit {
    override fun invoke(it: NoContentViewStateData) {
        fragment.viewModel?.loadTabPosDetails(fragment.arguments?.getInt("tab_id"))
    }
}
