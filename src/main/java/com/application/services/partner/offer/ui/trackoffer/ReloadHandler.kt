package com.application.services.partner.offer.ui.trackoffer

/** Reloads the track offers list */
class ReloadHandler(
    private val offersFragment: TrackOffersFragment,
) : () -> Unit {
    /**
     * Same reload as the refresh handler, for callers that pass no index.
     */
    override fun invoke() {
        offersFragment.viewModel.getTrackOffers()
    }
}
