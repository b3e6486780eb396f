/*
 * Observes the result of an auto-renew toggle for one row of the campaign detail list. A loading
 * status shows the fragment's progress loader, and any other status hides it. On success it shows
 * the server's toast, rewrites that row's renew flag through the view model and resubmits the
 * adapter list, then shows the response's dialog once if it has not been consumed. On error it
 * resets the row's switch, redraws the row and shows the error message.
 */
package com.application.services.partner.ads.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.ads.models.network.ads.createads.AdsRenewUpdateData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.showToast

internal class AdsCampaignDetailRenewObserver(
        private val fragment: AdsCampaignDetailFragment,
        private val listItem: ListItem,
        private val collapsed: Boolean,
        private val position: Int,
        private val parentHolder: AutoRenewToggleListener
) : Observer<Resource<AdsRenewUpdateData?>> {
    override fun onChanged(resource: Resource<AdsRenewUpdateData?>) {
        // Visibility is set before the when, so every status updates the loader, including
        // LOADING, whose own branch is empty.
        fragment.binding?.progressLoader?.visibility =
                if (resource.status2 == Resource.Status2.LOADING) View.VISIBLE
                else View.GONE
        when (resource.status2) {
            Resource.Status2.SUCCESS -> {
                val data = resource.data
                val response = data?.adsAutoRenewUpdateResponse
                // A success with null data or a null response only hides the loader.
                if (response != null) {
                    fragment.context?.let {
                        showToast(
                                R.color.sushi_merchant_grey_800,
                                it,
                                response.toast
                        )
                    }
                    // renewed is true only when autoRenew equals 1; every other value counts as
                    // off.
                    val renewed = response.autoRenew == 1
                    fragment.viewModel?.let { vm ->
                        val UiStatus =
                                vm.applyRenewFlagToRow(
                                        position,
                                        fragment.adapter?.getCurrentList()
                                                ?: emptyList(),
                                        renewed
                                )
                        // The list built by applyRenewFlagToRow replaces the adapter's list; with
                        // no current list, an empty list is passed in.
                        fragment.adapter?.submitList(UiStatus)
                    }
                    response.dialogData?.let { dialogData ->
                        if (!dialogData.isConsumed) {
                            // Marking the dialog consumed before showing it stops a repeat
                            // delivery of the same data from opening it a second time.
                            dialogData.markConsumed()
                            dialogData.showDialog(fragment.requireContext(), parentHolder)
                        }
                    }
                }
            }
            Resource.Status2.ERROR -> {
                (listItem as SwitchIconWithTagModel).isChecked = !collapsed
                fragment.adapter?.notifyItemChanged(position)
                fragment.context?.let { showShortToast(it, resource.message) }
            }
            Resource.Status2.LOADING -> {}
        }
    }
}
