package com.application.services.partner.ui.fragments

/**
 * Refreshes the more screen's view model when the fragment allows it.
 */
class MoreRefreshAction(
    private val fragment: MoreFragment
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        val moreFragment = fragment
        // The Int argument is ignored; refresh depends only on canRefresh().
        val result = moreFragment.isViewActive()
        if (result) {
            moreFragment.viewModel.getMoreSettings()
        }
    }
}
