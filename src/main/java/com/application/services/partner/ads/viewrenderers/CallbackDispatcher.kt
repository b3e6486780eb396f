/*
 * Routes tab setup, swipe-to-refresh and fragment results from one class to whichever screen is
 * held in owner. Each callback casts owner to the one type it serves, so an instance only works
 * for the callback that matches its owner. For fragment results, the kind given at construction
 * picks the branch and requestKey is never read. Results are read from fixed bundle keys and
 * passed to the owning fragment's view model or adapter.
 */
package com.application.services.partner.ads.viewrenderers

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.R
import com.application.services.partner.base.GrowthHomeFragment
import com.application.services.partner.offer.model.snippet.OfferConstructData
import com.application.services.partner.offer.model.snippet.OfferSegmentInputData
import com.application.services.partner.offer.ui.customoffer.CustomOffersFragment
import com.application.services.partner.offer.ui.customoffer.applyRadioSelection
import com.application.services.partner.offer.ui.offerconfig.OfferConfigFragment
import com.application.services.partner.offer.ui.offerconfig.selectItem
import com.application.services.partner.offer.ui.offertype.OfferTypeFragment
import com.application.services.partner.offer.ui.trackoffer.TrackOffersFragment
import com.application.services.partner.promos.view.PromoListFragment
import com.application.services.partner.replacementoffer.track.ReplacementOfferTrackingFragment
import com.application.services.uikit.utils.InputSelectionItem
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Shared listener for tab configuration, swipe-to-refresh and fragment results.
 * [kind] picks the fragment result handler: 1=GrowthHome, 2=CustomOffers, 3=OfferConfig,
 * 4=OfferType, 5=TrackOffers, any other value=ReplacementOfferTracking.
 */
class CallbackDispatcher(val owner: Any, val kind: Int) :
    TabLayoutMediator.TabConfigurationStrategy,
    androidx.fragment.app.FragmentResultListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Only valid when owner is a TrendsTabRvData. The title is picked by tab position, so a
     * position past the end of tabTitles leaves the text null.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val item = owner as TrendsTabRvData
        tab.setCustomView(R.layout.view_timings_tab)
        // If the inflated custom view is not a SushiTextView, the safe cast gives null and the tab
        // keeps the layout without a title.
        val view = tab.customView as? SushiTextView
        view?.text = item.tabTitles?.getOrNull(position)
    }

    /**
     * Only valid when owner is a PromoListFragment. A null viewModel makes the refresh do nothing.
     */
    override fun onRefresh() {
        val fragment = owner as PromoListFragment
        fragment.viewModel?.loadDeliveryPromos()
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            1 -> (owner as GrowthHomeFragment).handleRefreshPageAction(null)
            2 -> {
                val fragment = owner as CustomOffersFragment
                val selectedItems = bundle.getParcelableArrayList<InputSelectionItem>("selected_input_items")
                // Only the first selected item is used, and only if it is a radio selection.
                // Otherwise null is passed on.
                val selectedItem = selectedItems?.firstOrNull() as? InputSelectionItem.RadioSelectionItem
                val actionKey = bundle.getString("input_type")
                val vm = fragment.viewModel
                // The new state comes from applying the selection to the current state value, and
                // it replaces that value.
                vm.state.value = vm.useCases.applyRadioSelection(vm.state.value, selectedItem, actionKey)
            }
            3 -> {
                val fragment = owner as OfferConfigFragment
                val viewModel = fragment.viewModel
                val index = bundle.getInt("arg_radio_index")
                // selectedItemWithIndex pairs the selected item with its adapter position. Item
                // types other than these two are not updated.
                when (val selected = viewModel.selectedItemWithIndex?.first) {
                    is OfferConstructData -> viewModel.selectItem(index, selected.radioOptions)
                    is OfferSegmentInputData -> viewModel.selectItem(index, selected.radioOptions)
                }
                // The same row's position is read again so that the row is redrawn with the new
                // selection.
                fragment.viewModel.selectedItemWithIndex?.second?.let { position ->
                    fragment.adapter.notifyItemChanged(position)
                }
            }
            4 -> (owner as OfferTypeFragment).loadOffers()
            5 -> {
                val fragment = owner as TrackOffersFragment
                // The filter is stored before getTrackOffers is called. A missing bundle key sets
                // it to null.
                fragment.viewModel.selectedFilterValue = bundle.getString("track_offers_filter")
                fragment.viewModel.getTrackOffers()
            }
            else -> (owner as ReplacementOfferTrackingFragment).viewModel.getData()
        }
    }
}
