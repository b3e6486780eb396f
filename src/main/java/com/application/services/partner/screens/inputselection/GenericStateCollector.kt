/*
 * Draws each GenericSnippetState onto the fragment: it toggles the progress bar for loading, shows
 * any error as a toast, submits the list to the adapter, renders the header and footer, and sets a
 * background colour when one is given.
 */
package com.application.services.partner.screens.inputselection

import android.view.View
import android.widget.ProgressBar
import com.application.services.partner.R
import com.application.services.partner.screens.generic.model.GenericSnippetState
import com.application.services.uikit.utils.genericFooter.FooterContainer
import com.application.services.uikit.utils.genericHeader.HeaderContainer
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

class GenericStateCollector(
    private val fragment: InputSelectionFragment
) : FlowCollector<GenericSnippetState> {

    /**
     * The as? casts and safe calls skip each view step when the binding is null, while the adapter
     * still gets the list.
     */
    override suspend fun emit(value: GenericSnippetState) {
        (fragment.binding?.timeHeadingView as? ProgressBar)?.visibility =
            if (value.isLoading) View.VISIBLE else View.GONE
        fragment.context?.let { showToast(R.color.sushi_merchant_grey_800, it, value.errorMessage?.getValue()) }
        fragment.adapter.submitList(value.uiList)
        (fragment.binding?.dateHeadingView as? HeaderContainer)?.render(
            data = value.genericHeader,
            listener = fragment,
        )
        (fragment.binding?.dateButton as? FooterContainer)?.bind(value.genericFooter, fragment)
        (value.background)?.let {
            fragment.binding?.rootView?.setBackgroundColor(it.resolveColor())
        }
    }
}
