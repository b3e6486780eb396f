/*
 * Reloads the offers list on a swipe-to-refresh gesture or on a fragment result whose
 * "offers_action_type" is "update_offers". Any other action type, or a missing one, is ignored.
 */
package com.application.services.partner.offer.ui.offertype

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class OfferTypeRefreshListener(private val fragment: OfferTypeFragment) : FragmentResultListener,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.loadOffers()
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (result.getString("offers_action_type")) {
            "update_offers" -> {
                fragment.loadOffers()
            }
        }
    }
}
