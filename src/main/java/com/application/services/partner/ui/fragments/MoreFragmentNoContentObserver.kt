/*
 * Shows the given number in the More screen's no-content view and passes a MoreRefreshAction for
 * the fragment as its action, with the other arguments null. The fragment's binding must be
 * non-null when this runs, because it is force-unwrapped.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.databinding.FragmentMoreBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.customviews.ncv.NoContentView.Companion.updateContent

class MoreFragmentNoContentObserver(val fragment: MoreFragment) : Function1<Int?, Unit> {
    override fun invoke(num: Int?) {
        val binding: FragmentMoreBinding = fragment.binding!!
        val ncvMore: NoContentView = binding.ncvMore
        ncvMore.updateContent(num, null, null, null, null, MoreRefreshAction(fragment))
    }
}
