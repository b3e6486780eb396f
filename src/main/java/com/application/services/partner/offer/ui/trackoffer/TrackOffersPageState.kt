package com.application.services.partner.offer.ui.trackoffer

import com.application.services.partner.ui.viewmodels.LoadState

/**
 * How the track offers list is being loaded, as its list observer (ads/view FragmentObserver 12) reads it by
 * ordinal: a pull to refresh only drives the refresh spinner, a full load reveals the list, a load more drives
 * the load-more row.
 */
enum class TrackOffersPageState {
    REFRESH,
    LOAD,
    LOAD_MORE;

    companion object {
        /** The page state of a list load started in [loadState]. */
        fun of(loadState: LoadState): TrackOffersPageState = when (loadState) {
            LoadState.LOAD_MORE -> LOAD_MORE
            LoadState.PULL_TO_REFRESH -> REFRESH
            else -> LOAD
        }
    }
}
