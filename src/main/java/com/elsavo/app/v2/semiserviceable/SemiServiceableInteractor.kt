/*
 * A listing interactor bound to the given coroutine scope that adds nothing to
 * HPListingInteractor.
 */
package com.elsavo.app.v2.semiserviceable

import com.elsavo.app.v2.listing.HPListingInteractor
import kotlinx.coroutines.CoroutineScope

class SemiServiceableInteractor(scope: CoroutineScope) : HPListingInteractor(scope)
