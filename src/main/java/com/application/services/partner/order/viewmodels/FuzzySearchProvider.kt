/*
 * Creates a new FuzzySearch on each call and is visible only inside this module.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.utils.FuzzySearch

internal object FuzzySearchProvider : () -> FuzzySearch {
    override fun invoke(): FuzzySearch {
        return FuzzySearch()
    }
}
