/*
 * Applies no-content state to the suggestions picker's ncv view and wires in a
 * NoContentStateObserver. Non-null state shows the view and null hides it; a missing binding or
 * ncv view skips everything.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class MenuSuggestionsStateObserver (
    val fragment: MenuInfoSuggestionsPickerFragment
): Function1<NoContentViewStateData?, Unit> {

    override fun invoke(stateData: NoContentViewStateData?) {
        fragment.binding?.let { binding ->
            binding.ncv?.apply {
                setStateData(stateData, NoContentStateObserver(fragment))
                visibility = if(stateData != null) View.VISIBLE else View.GONE
            }
        }
    }
}
