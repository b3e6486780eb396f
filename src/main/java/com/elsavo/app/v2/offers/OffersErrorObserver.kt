/*
 * Hands each possibly-null error unchanged to the fragment's handleError.
 */
package com.elsavo.app.v2.offers

import com.elsavo.app.v2.utilities.HPError

class OffersErrorObserver(private val fragment: HpOffersFragment) : Function1<HPError?, Unit> { override fun invoke(e: HPError?) { fragment.handleError(e) } }
