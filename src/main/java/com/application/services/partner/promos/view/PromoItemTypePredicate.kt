/*
 * Decides whether an index counts as the create-first-promo row by checking the type of the entry
 * at that index in the fragment adapter's current list.
 */
package com.application.services.partner.promos.view

import com.application.services.partner.promos.viewrenderers.CreateFirstPromoRvData

class PromoItemTypePredicate(private val fragment: PromoListFragment) : Function1<Int, Boolean> {
    override fun invoke(index: Int): Boolean {
        // The first position also matches when the create-first-promo item follows it
        if (index == 0) {
            if (this.fragment.mAdapter.getCurrentList().getOrNull(1) is CreateFirstPromoRvData) {
                return true
            }
        }
        // For example, with the list [header, CreateFirstPromoRvData], indices 0 and 1 give true.
        // An index past the end gives false, because getOrNull returns null.
        return this.fragment.mAdapter.getCurrentList().getOrNull(index) is CreateFirstPromoRvData
    }
}
