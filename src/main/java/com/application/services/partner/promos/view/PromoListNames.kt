package com.application.services.partner.promos.view

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.ads.view.ObserverDispatcher
import com.application.services.partner.data.Resource
import com.application.services.partner.promos.viewmodels.DeliveryPromoVM
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The id the promo list matches old and new rows by. */
val ListItem.itemId: String
    get() = getItemId()

/** Shows [items], letting the adapter work out what changed. */
fun ListAdapter.updateWithDiff(items: List<ListItem>) = submitList(items)

/**
 * Shows one state of the promo list (DeliveryPromoVM.promoItems): the pull-to-refresh spinner runs
 * while loading, and the rows of a success (or the rows kept through an error) are shown.
 */
fun PromoListFragment.updateAdapterItems(resource: Resource<List<ListItem>>?) {
    resource ?: return
    binding?.swipeRefresh?.isRefreshing = resource.status == Resource.Status.LOADING
    if (resource.status == Resource.Status.LOADING) return
    resource.data?.let { updateAdapterItems(it.toMutableList()) }
}

/**
 * Shows the list's empty state: null shows the promos, 1 (offline), 2 (error) and 3 (no promos)
 * show the refresh block in their place, whose no-content view the list's state observer
 * (ObserverDispatcher kind 15) fills, with a retry that loads the list again.
 */
fun PromoListFragment.refreshLayout(state: Int?) {
    binding?.swipeRefresh?.isRefreshing = false
    binding?.rvDeliveryPromo?.visibility = if (state == null) View.VISIBLE else View.GONE
    binding?.refreshLayout?.visibility = if (state == null) View.GONE else View.VISIBLE
    if (state != null) ObserverDispatcher(this, 15).onChanged(state)
}

private val bannerRotations = java.util.WeakHashMap<DeliveryPromoVM, MutableLiveData<List<ListItem>>>()

/**
 * The banner rows the promo list rotates through its carousel, one list per turn. The view model
 * has no producer of it yet (see prom23 notes), so the stream holds no value until one posts to it.
 */
val DeliveryPromoVM.bannerLiveDataAlias: LiveData<List<ListItem>>
    get() = synchronized(bannerRotations) { bannerRotations.getOrPut(this) { MutableLiveData() } }
