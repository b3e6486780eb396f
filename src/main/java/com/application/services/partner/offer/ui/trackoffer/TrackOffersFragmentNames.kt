package com.application.services.partner.offer.ui.trackoffer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.promos.viewmodels.PromoVerificationViewModel
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.list.LoadMoreRenderer.LoadMoreRendererData
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/*
 * The track offers page's names for its paging, filter and promo-action helpers.
 */

/** The bundle keys of a filter result handed to the track offers page ("action_track_offer_filter"). */
val FilterBottomSheetFragment.Companion.FILTER_NAME_KEY: String get() = "filter_name_key"
val FilterBottomSheetFragment.Companion.FILTER_II: String get() = "filter_ii"
val FilterBottomSheetFragment.Companion.IS_REFRESH_APPLIED: String get() = "is_refresh_applied"
val FilterBottomSheetFragment.Companion.SELECTED_FILTER_VALUES_KEY: String get() = "selected_filter_values_key"
val FilterBottomSheetFragment.Companion.FILTER_VALUES_KEY: String get() = "filter_values_key"

/**
 * Asks the page for the next page of offers once the list is scrolled down to its last
 * [PREFETCH_DISTANCE] rows, while more offers exist and no load is running.
 */
class TrackOffersPaginationListener(fragment: TrackOffersFragment) : RecyclerView.OnScrollListener() {

    // Held weakly: the page keeps this listener in a weak map keyed by the page itself.
    private val fragmentRef = WeakReference(fragment)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val fragment = fragmentRef.get() ?: return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (!fragment.canLoadMore() || fragment.viewModel.loadJob?.isActive == true) return
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - PREFETCH_DISTANCE) {
            fragment.onLoadMore()
        }
    }

    companion object {
        const val PREFETCH_DISTANCE = 3
    }
}

private val paginationListeners = WeakHashMap<TrackOffersFragment, TrackOffersPaginationListener>()

/** The page's one paging listener (the same instance on every call). */
val TrackOffersFragment.paginationListener: RecyclerView.OnScrollListener
    get() = paginationListeners.getOrPut(this) { TrackOffersPaginationListener(this) }

/** The connection-state row each list shows (see processEvent), so that clear() removes that row only. */
private val connectionStateRows = WeakHashMap<ListAdapter, NoContentViewStateData>()

/**
 * Shows the connection state (1 no internet, 2 something went wrong) as the list's only row when
 * the list holds no offers; rows kept from an earlier load stay (the failed load was told in a
 * toast). A state with no view (3: the server's empty state is in the list already) changes nothing.
 */
fun Int.processEvent(adapter: ListAdapter) {
    val state = NoContentViewStateMapper.forType(this) ?: return
    val shown = adapter.data.filterNot { it is NoContentViewStateData || it is LoadMoreRendererData }
    if (shown.isEmpty()) {
        connectionStateRows[adapter] = state
        adapter.setData(listOf(state))
    }
}

/** Content is present again: drops the connection-state row that processEvent showed, if any. */
fun ListAdapter.clear() {
    val state = connectionStateRows.remove(this) ?: return
    data.removeAll { it === state }
}

/** Selects the filter [filterValue] and reloads the offers for it from the first page. */
fun TrackOffersViewModel.setuptracker(filterValue: String?) {
    pendingFilterValue = filterValue
    selectedFilterValue = filterValue
    loadState = LoadState.FILTER
    getTrackOffers()
}

/** Starts a promo action on [promoConstruct] (the rate card's title), sent with the OTP as the construct. */
fun PromoVerificationViewModel.setup(promoConstruct: String?) {
    this.promoConstruct = promoConstruct
}

/**
 * Observes the values set after this call only: the value held now (an earlier stop's response, kept by the view
 * model when the page's view is recreated) is not handed to [observer] again.
 */
fun <T> LiveData<T>.observeNewValues(owner: LifecycleOwner, observer: Observer<in T>) {
    val held = value
    observe(owner) { if (it !== held) observer.onChanged(it) }
}
