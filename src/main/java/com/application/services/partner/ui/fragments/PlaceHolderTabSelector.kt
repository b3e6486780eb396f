/*
 * Reloads the fragment's current tab when a no-content state of type 1, 2 or 8 arrives.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class PlaceHolderTabSelector(
    val fragment: PosPlaceHolderMenuFragment
) : Function1<NoContentViewStateData?, Unit>{

    override fun invoke(data: NoContentViewStateData?) {
        // These no-content states reload the current tab
        when(data?.type){
            2, 8, 1 ->{
                // If there is no tab_id argument, nothing reloads. Null data and other types are
                // also ignored.
                val tabId = fragment.arguments?.getInt("tab_id")?:return
                fragment.viewModel?.loadTabPosDetails(tabId)
            }
        }
    }
}
