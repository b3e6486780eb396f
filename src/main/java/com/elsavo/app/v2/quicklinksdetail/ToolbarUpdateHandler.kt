/*
 * Rebinds the toolbar with new data and the app bar state read from the interactor, which must be
 * a DetailState.
 */
package com.elsavo.app.v2.quicklinksdetail

import com.elsavo.app.v2.beans.QuickLinksToolbarData

class ToolbarUpdateHandler(
    private val fragment: HPQLDetailFragment
) : Function1<QuickLinksToolbarData?, Unit> {

    override fun invoke(data: QuickLinksToolbarData?) {
        val currentState = (fragment.viewModel.interactor as DetailState).appBarState
        fragment.bindToolbar(data, currentState)
    }
}
