/*
 * Shows or hides the offers list for each emitted list; an empty list only hides the RecyclerView,
 * leaving any earlier list in the adapter.
 */
package com.elsavo.app.v2.offers

import android.view.View

class OffersListObserver(private val fragment: HpOffersFragment) : Function1<List<Offer>, Unit> { override fun invoke(offers: List<Offer>) { if (offers.isEmpty()) {
            fragment.binding.recyclerView.visibility = View.GONE
        } else {
            fragment.binding.recyclerView.visibility = View.VISIBLE
            fragment.offersAdapter?.submitList(offers)
        } } }
