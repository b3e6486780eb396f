/*
 * Opens the show-more page inside the bottom sheet. It does nothing for a null model, for a
 * fragment that is not added, or for a finishing or destroyed activity. Otherwise it shows the
 * container and builds a ShowMoreV2FiltersFragment with the model under "init_model". The new page
 * gets the same view model as the bottom sheet. It is added to the child fragment manager with
 * scale animations and a back stack entry.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.os.Bundle
import android.view.View
import com.application.services.partner.R
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel

class ShowMoreFragmentLauncher(
    private val fragment: V2FiltersBottomSheetFragment,
) : (ShowMoreV2FiltersInitModel?) -> Unit {
    override fun invoke(initModel: ShowMoreV2FiltersInitModel?) {
        if (initModel == null) return
        // only proceed while the fragment is added and its activity is alive
        val activity = (if (fragment.isAdded) fragment else null)?.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        fragment.apply {
            // Without the container view there is nowhere to place the page, so the launch stops
            // here.
            val showMoreView = showMoreContainer ?: return
            showMoreView.visibility = View.VISIBLE

            val showMoreFragment = ShowMoreV2FiltersFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", initModel)
                }
                // The view model is set directly because it is not read from arguments; both
                // screens then share one instance.
                viewModel = this@ShowMoreFragmentLauncher.fragment.viewModel
            }

            val transaction = childFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.scale_up, R.anim.scale_down,
                R.anim.reverse_scale_up, R.anim.reverse_scale_down
            )
            // The tag is what NitroOverlayHandler uses to find this page again.
            transaction.add(showMoreView.id, showMoreFragment, ShowMoreV2FiltersFragment.TAG)
            // The back stack entry lets popBackStack, as in NitroOverlayHandler, remove the page
            // with the reverse animations.
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }
}
