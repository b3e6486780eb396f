/*
 * Makes the offer config fragment the result listener of each restaurant selection fragment
 * attached to the watched manager, and ignores other fragments.
 */
package com.application.services.partner.offer.ui.offerconfig

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.application.services.partner.offer.ui.restaurantselection.RestaurantSelectionFragment

class RestaurantSelectionAttachListener(private val fragment: OfferConfigFragment) :
    FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, childFragment: Fragment) {
        if (childFragment is RestaurantSelectionFragment) {
            // The listener is reassigned on every attach, so each new picker instance reports back
            // to this fragment.
            childFragment.listener = fragment
        }
    }
}
