package com.application.services.partner.offer.ui.trackoffer

/** Reloads the track offers list */
class ReloadHandler(
    private val offersFragment: TrackOffersFragment,
) : () -> Unit {
    /**
     * Reloads from the first page (as a pull to refresh does), also after pages were loaded more.
     */
    override fun invoke() {
        offersFragment.refreshOffers()
    }
}
