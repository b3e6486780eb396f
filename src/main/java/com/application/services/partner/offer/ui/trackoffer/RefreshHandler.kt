package com.application.services.partner.offer.ui.trackoffer

/** Reloads the track offers list; the passed index is ignored */
class RefreshHandler(
    private val offersFragment: TrackOffersFragment,
) : (Int) -> Unit {
    /**
     * Every call restarts from the fragment's current state whatever page is passed.
     */
    override fun invoke(page: Int) {
        offersFragment.viewModel.getTrackOffers()
    }
}
